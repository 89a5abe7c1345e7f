/*
 * Logs into a remote server over UDP with an account ID and an MD5 password hash. It first tries a
 * LAN broadcast; otherwise it asks the relay host for the server address. On success it stores the
 * credentials in preferences, sends a ConnectionOK to the relay, wraps the socket in a
 * ReliableUdpConnection and hands it to the listener. setPreferences must run before connecting,
 * because prefs and context are used there. connectToServer blocks on socket receives of up to ten
 * seconds each.
 */
package app.TalviVo.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;

public final class NetworkConnector
{
  private Context context;
  private SharedPreferences prefs;
  public ConnectionListener listener;
  private ReliableUdpConnection session;
  // Host of the relay ("agent") server, a setting (pref NetworkManagerInternetRelayHost); it is this machine unless
  // set. The relay address the code was shipped with (a documentation placeholder) is never contacted by default.
  static String relayHost = "127.0.0.1";
  
  /**
   * Returns the MD5 digest of the text's default-charset bytes as 32 lowercase hex characters, or
   * null if the MD5 algorithm is unavailable.
   */
  private static String md5(String text)
  {
    MessageDigest digest;
    try {
      digest = MessageDigest.getInstance("MD5");
    }
    catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    byte[] hash = digest.digest(text.getBytes());
    StringBuffer hex = new StringBuffer();
    for (int i = 0; i < hash.length; i++)
    {
      int value = hash[i] & 0xFF;
      // Pads single-digit values so each byte gives two characters; for example, 0x0A becomes "0a"
      // rather than "a".
      if (value < 16) {
        hex.append("0");
      }
      hex.append(Integer.toHexString(value));
    }
    return hex.toString();
  }
  
  /**
   * Tells the relay at relayHost, port 17763, that the connection was made, sending from the
   * session socket itself; send failures are only printed.
   */
  private static void sendConnectionOk(DatagramSocket socket, int accountId, String passwordHash) {
    InetSocketAddress relayAddress = new InetSocketAddress(relayHost, 17763);
    String message = "<DHCC_SIMPLE><Role>Client</Role><Action>ConnectionOK</Action><AccountID>" + accountId + "</AccountID><Password>" + passwordHash + "</Password>";
    
    try
    {
      DatagramPacket packet = new DatagramPacket(message.getBytes(), message.getBytes().length, relayAddress);
      packet.setLength(message.getBytes().length);
      socket.send(packet);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Broadcasts a LocalUDPConnect request to port 16764 and waits one second on port 16765 for a
   * ConnectionAccept. It returns true only if the request is accepted and a listener is set; in
   * that case the reply socket becomes the session.
   */
  private boolean tryLocalConnect(int accountId, String password)
  {
    DatagramSocket socket = null;
    try {
      socket = new DatagramSocket();
      InetAddress broadcastAddress = InetAddress.getByName("255.255.255.255");
      socket.setBroadcast(true);
      socket.connect(broadcastAddress, 16764);
      String passwordHash = md5(password);
      String request = "<DHCC_SIMPLE><Role>LocalClient</Role><Action>LocalUDPConnect</Action><AccountID>" + accountId + "</AccountID><UDPINFO>" + passwordHash + "</UDPINFO></DHCC_SIMPLE>";
      DatagramPacket requestPacket = new DatagramPacket(request.getBytes(), request.getBytes().length);
      requestPacket.setLength(request.getBytes().length);
      socket.send(requestPacket);
      // The reply is read on a fresh socket bound to the fixed port 16765, not on the sending
      // socket.
      socket.close();
      
      socket = new DatagramSocket(16765);
      socket.setSoTimeout(1000);
      
      byte[] replyBytes = new byte[4096];
      DatagramPacket replyPacket = new DatagramPacket(replyBytes, 4096);
      // If no reply arrives within 1000 ms, this throws SocketTimeoutException, which falls to the
      // catch and yields false.
      socket.receive(replyPacket);
      Log.v("NetworkManagerInternet", "recv from local server len " + replyPacket.getLength() + " max 4096");
      
      Log.v("NetworkManagerInternet", "recv " + new String(replyPacket.getData(), 0, replyPacket.getLength()));
      
      ReceiveBuffer received = new ReceiveBuffer();
      received.mBuffer = replyBytes;
      received.mLength = replyPacket.getLength();
      String reply = TagParser.extractFromBuffer(received, "DHCC_SIMPLE");
      if ((reply != null) && (TagParser.extractTag(reply, "Action").equals("ConnectionAccept"))) {
        saveCredentials(accountId, password);
        if (listener != null) {
          // Clears the timeout so later reads on the session socket block without limit.
          socket.setSoTimeout(0);
          sendConnectionOk(socket, accountId, passwordHash);
          // The server endpoint is taken from the reply's source address and port.
          InetSocketAddress serverAddress = new InetSocketAddress(replyPacket.getAddress(), replyPacket.getPort());
          session = new ReliableUdpConnection(socket, serverAddress);
          listener.onConnected(session);
          return true;
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Reached on every failure, including an accepted reply with no listener. Closing the socket
    // frees port 16765 for the next attempt.
    if (socket != null) {
      socket.close();
    }
    return false;
  }
  
  private void saveCredentials(int accountId, String password) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("NetworkManagerInternetAccountSaveKey", accountId);
    editor.putString("NetworkManagerInternetPasswordSaveKey", password);
    editor.commit();
  }
  
  /**
   * Returns 0 when no account has been saved.
   */
  public final int getSavedAccount() {
    return prefs.getInt("NetworkManagerInternetAccountSaveKey", 0);
  }
  
  /**
   * Returns a user-facing status string instead of throwing: connected, wrong account, wrong
   * password or connect failed. The local broadcast is tried first, and the relay is asked only if
   * that fails.
   */
  public final String connectToServer(int accountId, String password) {
    String serverHost = null;
    DatagramSocket socket = null;
    try {
      if (tryLocalConnect(accountId, password)) {
        return context.getString(R.string.relay_connected);
      }
      socket = new DatagramSocket();
      InetSocketAddress relayAddress = new InetSocketAddress(relayHost, 17763);
      
      String passwordHash = md5(password);
      String request = "<DHCC_SIMPLE><Role>Client</Role><Action>RequestServerToConnect</Action><AccountID>" + accountId + "</AccountID><Password>" + passwordHash + "</Password></DHCC_SIMPLE>";
      DatagramPacket requestPacket = new DatagramPacket(request.getBytes(), request.getBytes().length, relayAddress);
      requestPacket.setLength(request.getBytes().length);
      socket.send(requestPacket);
      
      // Each receive below waits at most 10 seconds.
      socket.setSoTimeout(10000);
      
      byte[] replyBytes = new byte[4096];
      DatagramPacket replyPacket = new DatagramPacket(replyBytes, 4096);
      String serverPort = null;
      // Reads at most two relay replies and stops at the first that carries ServerAddr. A Failed
      // tag ends the attempt with a matching message.
      for (int m = 0; m < 2; m++) {
        socket.receive(replyPacket);
        Log.v("NetworkManagerInternet", "recv from agent len " + replyPacket.getLength() + " max 4096");
        
        ReceiveBuffer received = new ReceiveBuffer();
        received.mBuffer = replyBytes;
        received.mLength = replyPacket.getLength();
        String reply = TagParser.extractFromBuffer(received, "DHCC_SIMPLE");
        if (reply != null) {
          String failure = TagParser.extractTag(reply, "Failed");
          if (failure != null) {
            socket.close();
            if (failure.equals("WrongAccount"))
            {
              return context.getString(R.string.relay_wrong_account);
            }

            // Failed values are matched exactly as spelled here; any other value maps to the
            // generic failure message.
            if (failure.equals("WrongPasswrod")) {
              return context.getString(R.string.relay_wrong_password);
            }
            
            return context.getString(R.string.relay_connect_failed);
          }
          serverHost = TagParser.extractTag(reply, "ServerAddr");
          serverPort = TagParser.extractTag(reply, "ServerPort");
          if (serverHost != null) {
            break;
          }
        }
      }
      // If neither reply held ServerPort, parseInt(null) throws NumberFormatException, and the
      // catch turns it into the failure message.
      int port = Integer.parseInt(serverPort);
      
      InetSocketAddress serverAddress = new InetSocketAddress(serverHost, port);
      // The ConnectionRequest goes straight to the server address given by the relay, on the same
      // socket that spoke to the relay.
      String connectRequest = "<DHCC_SIMPLE><Role>Client</Role><Action>ConnectionRequest</Action><AccountID>" + accountId + "</AccountID></DHCC_SIMPLE>";
      DatagramPacket connectPacket = new DatagramPacket(connectRequest.getBytes(), connectRequest.getBytes().length, serverAddress);
      connectPacket.setLength(connectRequest.getBytes().length);
      socket.send(connectPacket);
      
      // Any reply within the timeout counts as success; its content is not checked.
      socket.receive(replyPacket);
      Log.v("NetworkManagerInternet", "recv from server len " + replyPacket.getLength() + " max 4096");

      // Credentials are saved even when no listener is set. In that case the method falls through,
      // closes the socket and reports failure.
      sendConnectionOk(socket, accountId, passwordHash);
      saveCredentials(accountId, password);
      if (listener != null) {
        socket.setSoTimeout(0);
        session = new ReliableUdpConnection(socket, serverAddress);
        listener.onConnected(session);
        
        return context.getString(R.string.relay_connected);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      Log.v("NetworkManagerInternet", "start err");
    }
    if (socket != null) {
      socket.close();
    }
    return context.getString(R.string.relay_connect_failed);
  }
  
  public final void setPreferences(Context ctx, SharedPreferences preferences) {
    prefs = preferences;
    context = ctx;
    // A stored relay host overrides the current one; if none is stored, relayHost keeps its value.
    relayHost = prefs.getString("NetworkManagerInternetRelayHost", relayHost);
  }
  
  /**
   * Returns the empty string when no password is saved.
   */
  public final String getSavedPassword() {
    return prefs.getString("NetworkManagerInternetPasswordSaveKey", "");
  }
}
