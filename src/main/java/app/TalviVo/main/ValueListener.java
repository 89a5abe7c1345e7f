package app.TalviVo.main;

/**
 * Live changes made on the remote screen's settings page: the control mode picked and the volume set.
 */
public interface ValueListener {
    void onValueChanged(int value);
    void onValueSelected(int value);
}
