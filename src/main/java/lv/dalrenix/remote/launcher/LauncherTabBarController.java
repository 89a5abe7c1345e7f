/*
 * Drives the launcher's tab bar: two tab buttons with underline views and a connect button. The
 * constructor binds the views and attaches click listeners that share this controller's activity
 * and TabSwitchListener. selectWindowsTab and selectAndroidTab restyle the tabs and, only while
 * disconnected, set control mode 1 or 2 at level 0; updateConnectButton switches between connect
 * and disconnect styling.
 */
package lv.dalrenix.remote.launcher;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.TalviVo.main.ControlModeManager;
import app.TalviVo.main.RemoteConnection;

import lv.dalrenix.remote.R;

public class LauncherTabBarController {
    @BindView(R.id.btn_windows)
    FrameLayout mWindowsBtn;
    @BindView(R.id.line_windows)
    View mWindowsLine;
    @BindView(R.id.btn_android)
    FrameLayout mAndroidBtn;
    @BindView(R.id.line_android)
    View mAndroidLine;
    @BindView(R.id.button_onoff)
    Button mConnectBtn;

    /**
     * Read by the click listeners to look up the connection, start activities and build dialogs.
     */
    Activity activity;
    TabSwitchListener listener;

    public LauncherTabBarController(Activity activity, View view, TabSwitchListener listener)
    {
        this.activity = activity;
        this.listener = listener;
        ButterKnife.bind(this, view);

        // The two listener fields below are already set here, because field initialisers run
        // before the constructor body.
        this.mWindowsBtn.setOnClickListener(this.windowsClickListener);
        this.mAndroidBtn.setOnClickListener(this.androidClickListener);
        this.mConnectBtn.setOnClickListener(new ConnectButtonListener(this));
    }

    private View.OnClickListener windowsClickListener = new WindowsTabClickListener(this);

    private View.OnClickListener androidClickListener = new AndroidTabClickListener(this);

    public final void selectWindowsTab() {

        mWindowsBtn.setBackgroundResource(R.drawable.launcher_tab_selected);
        mAndroidBtn.setBackgroundResource(R.drawable.launcher_tab_normal);

        mWindowsLine.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.launcher_tab_line));

        mAndroidLine.setBackgroundColor(Color.TRANSPARENT);

        // While connected the mode is left alone, so only the visual selection changes.
        if (RemoteConnection.getInstance(this.activity).getState() == 0)
            ControlModeManager.getInstance().setModeAndLevel(1, 0);
    }

    public final void selectAndroidTab() {

        mWindowsBtn.setBackgroundResource(R.drawable.launcher_tab_normal);
        mAndroidBtn.setBackgroundResource(R.drawable.launcher_tab_selected);

        mWindowsLine.setBackgroundColor(Color.TRANSPARENT);

        mAndroidLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.launcher_tab_line));
        if (RemoteConnection.getInstance(activity).getState() == 0)
            ControlModeManager.getInstance().setModeAndLevel(2, 0);
    }

    /**
     * connected is true for any state other than 0, as refreshTabs passes it.
     */
    public final void updateConnectButton(boolean connected) {
        if (connected) {
            mConnectBtn.setText(R.string.launcher_disconnect);
            mConnectBtn.setTextColor(Color.GREEN);
            mConnectBtn.setBackgroundResource(R.drawable.launcher_disconnect_bg);
        } else {
            mConnectBtn.setText(R.string.launcher_connect);
            mConnectBtn.setTextColor(ContextCompat.getColor(activity, R.color.launcher_connect_text));
            mConnectBtn.setBackgroundResource(R.drawable.launcher_connect_bg);
        }
    }
}
