package app.TalviVo.main;

import android.os.Handler;
import android.os.Message;

final class BonusMessageHandler extends Handler {

    public final void handleMessage(Message msg) {
        AppBonusManagerActivity activity = (AppBonusManagerActivity) msg.obj;

        switch (msg.what) {
            case 0:
                AppBonusManagerActivity.refreshBonusView(activity);
                break;
        }

    }

}
