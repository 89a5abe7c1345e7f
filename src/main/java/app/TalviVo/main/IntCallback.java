/*
 * Callback taking one int, used to report scheduled event indices.
 */
package app.TalviVo.main;

interface IntCallback {
    void onValue(int i);
}
