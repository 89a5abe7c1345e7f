/*
 * Callback contract that hands over the Transport once a connection is made.
 */
package app.TalviVo.main;

public abstract interface ConnectionListener
{
  public abstract void onConnected(Transport paramTransport);
}
