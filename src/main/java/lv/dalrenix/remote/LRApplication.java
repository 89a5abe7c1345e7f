/*
 * Sets up process-wide state when the application starts: the default text size for pad buttons,
 * and the anonymous feedback SDK with its UI options.
 */
package lv.dalrenix.remote;

import android.app.Application;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;

import app.TalviVo.main.DensityUtil;
import app.TalviVo.main.PadButton;

import java.util.HashMap;
import java.util.Map;

public class LRApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// 14dp converted to pixels for the current screen density.
		PadButton.defaultTextSize = DensityUtil.dpToPx(this, 14.0F);
		FeedbackAPI.initAnnoy(this, "YOUR_FEEDBACK_APP_KEY");
		Map<String, String> customUI = new HashMap<>();
		customUI.put("hideLoginSuccess", "true");
		customUI.put("themeColor", "#FF9000");
		FeedbackAPI.setUICustomInfo(customUI);
		FeedbackAPI.setCustomContact("", true);
	}
}
