/*
 * Shows the user's bonus count and whether ads have been removed, reading both from the
 * BonusManager singleton. onCreate loads that manager, registers a status listener and wires four
 * click listeners to the buttons, and onDestroy releases the manager. onResume copies the count
 * into bonusCount and queues a message carrying this activity to a shared handler.
 * refreshBonusView rebuilds the label from the activity's fields and shows either the two buttons
 * or the status text.
 */
package app.TalviVo.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AppBonusManagerActivity extends Activity {

	TextView bonusText;
	TextView statusText;
	Button primaryButton;
	Button secondaryButton;
	
	/**
	 * Count last read from BonusManager. A negative value means it has not been read yet, and
	 * refreshBonusView then appends a second string resource instead of a number. onCreate resets
	 * it to -1.
	 */
	int bonusCount = -1;

	/**
	 * Static, so one handler serves every instance of this activity; each message carries its
	 * target activity as obj instead of the handler holding a reference.
	 */
	private static Handler refreshHandler = new BonusMessageHandler();

	// show the bonus count and the remove-ads state
	static void refreshBonusView(AppBonusManagerActivity activity) {
		// Example: with bonusCount 3 the label is the count tag followed by "3"; with -1 the
		// number is replaced by the other resource's text.
		String bonusString = activity.bonusCount < 0
				? (String) activity.getText(R.string.bonus_count_app_tag) + (String) activity.getText(2131099738)
				: (String) activity.getText(R.string.bonus_count_app_tag) + activity.bonusCount;
		activity.bonusText.setText(bonusString);
		
		// When ads are removed, both buttons are hidden and the status line shows the purchased
		// tag plus the period text; otherwise the reverse, so only one of the two groups is
		// visible at a time.
		if (BonusManager.getInstance().removeAds) {
			activity.primaryButton.setVisibility(View.GONE);
			activity.secondaryButton.setVisibility(View.GONE);
			activity.statusText.setVisibility(View.VISIBLE);
			String statusString = (String) activity.getText(R.string.remove_ads_purchased_tag)
				+ BonusManager.getInstance().getPeriodText();
			activity.statusText.setText(statusString);
		} else {
			activity.statusText.setVisibility(View.GONE);
			activity.primaryButton.setVisibility(View.VISIBLE);
			activity.secondaryButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only copies the count; the label changes only when refreshBonusView runs.
	 */
	static void updateBonusCount(AppBonusManagerActivity activity) {
		activity.bonusCount = BonusManager.getInstance().getCount();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_bonus_manager);

		// Loaded before the listener is set and released in onDestroy, so the manager's use
		// follows this activity's lifetime.
		BonusManager.getInstance().load(this);
		BonusManager.getInstance();
		BonusManager.getInstance().setListener(statusListener);

		Button removeAdsButton = (Button) findViewById(R.id.btn_app_bonus_open_remove_ads);
		removeAdsButton.setOnClickListener(primaryClickListener);
		
		Button backButton = (Button) findViewById(R.id.bonus_btn_back);
		backButton.setOnClickListener(secondaryClickListener);
		
		bonusText = (TextView) findViewById(R.id.app_tag_bonus);
		primaryButton = (Button) findViewById(R.id.bonus_click_free);
		primaryButton.setOnClickListener(thirdClickListener);
		secondaryButton = (Button) findViewById(R.id.btn_app_bonus_buy_premium);
		secondaryButton.setOnClickListener(fourthClickListener);
		
		statusText = (TextView) findViewById(R.id.bonus_remove_status);
		bonusCount = -1;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BonusManager.getInstance().release();
	}

	
	@Override
	public void onResume() {
		super.onResume();

		// show the bonus
		String bonusString = (String) getText(R.string.bonus_count_app_tag)
				+ (String) getText(R.string.bonus_count_bonus_tag);
		bonusText.setText(bonusString);
		
		BonusManager.getInstance();
		updateBonusCount(this);
		// The count is updated first, so the message that carries this activity as obj is sent
		// only after bonusCount holds the fresh value.
		refreshHandler.obtainMessage(0, this).sendToTarget();
		if (BonusManager.getInstance().removeAds) {
			primaryButton.setVisibility(View.GONE);
			secondaryButton.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			String statusString = (String) getText(R.string.remove_ads_purchased_tag)
				+ BonusManager.getInstance().getPeriodText();
			statusText.setText(statusString);
		} else {
			statusText.setVisibility(View.GONE);
			primaryButton.setVisibility(View.VISIBLE);
			secondaryButton.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Field initializers run during construction, before onCreate, so each listener already exists
	 * when onCreate attaches it; each one receives this activity.
	 */
	private View.OnClickListener primaryClickListener = new AppBonusClickListener(this);

	// back to main screen button
	private View.OnClickListener secondaryClickListener = new BonusClickListener(this);
	
	// clicked the free bonus button
	private View.OnClickListener thirdClickListener = new BonusRedeemListener(this);

	// clicked the premium button
	private View.OnClickListener fourthClickListener = new BonusRedeemClickListener(this);

	// listener registered with the bonus manager
	private Marker statusListener = new AppBonusListener(this); 
}
