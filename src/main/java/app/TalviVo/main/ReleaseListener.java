/*
 * Callback invoked on release, carrying no event data.
 */
package app.TalviVo.main;

public interface ReleaseListener {
    public void onRelease();
}
