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

    Activity activity;
    TabSwitchListener listener;

    public LauncherTabBarController(Activity activity, View view, TabSwitchListener listener)
    {
        this.activity = activity;
        this.listener = listener;
        ButterKnife.bind(this, view);

        this.mWindowsBtn.setOnClickListener(this.windowsClickListener);
        this.mAndroidBtn.setOnClickListener(this.androidClickListener);
        this.mConnectBtn.setOnClickListener(new ConnectButtonListener(this));
    }

    private View.OnClickListener windowsClickListener = new WindowsTabClickListener(this);

    private View.OnClickListener androidClickListener = new AndroidTabClickListener(this);

    public final void selectWindowsTab() {

        mWindowsBtn.setBackgroundResource(2130837725);
        mAndroidBtn.setBackgroundResource(2130837724);

        mWindowsLine.setBackgroundColor(ContextCompat.getColor(this.activity, 2131361840));

        mAndroidLine.setBackgroundColor(Color.TRANSPARENT);

        if (RemoteConnection.getInstance(this.activity).getState() == 0)
            ControlModeManager.getInstance().setModeAndLevel(1, 0);
    }

    public final void selectAndroidTab() {

        mWindowsBtn.setBackgroundResource(2130837724);
        mAndroidBtn.setBackgroundResource(2130837725);

        mWindowsLine.setBackgroundColor(Color.TRANSPARENT);

        mAndroidLine.setBackgroundColor(ContextCompat.getColor(activity, 2131361840));
        if (RemoteConnection.getInstance(activity).getState() == 0)
            ControlModeManager.getInstance().setModeAndLevel(2, 0);
    }

    public final void updateConnectButton(boolean connect) {
        if (connect) {
            mConnectBtn.setText(2131099834);
            mConnectBtn.setTextColor(Color.GREEN);
            mConnectBtn.setBackgroundResource(2130837623);
        } else {
            mConnectBtn.setText(2131099833);
            mConnectBtn.setTextColor(ContextCompat.getColor(activity, 2131361838));
            mConnectBtn.setBackgroundResource(2130837621);
        }
    }
}
