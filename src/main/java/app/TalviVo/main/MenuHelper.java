package app.TalviVo.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

/**
 * The PC screens: the bar of screen icons the control screens show, the screen list of their dialogs, and the
 * launch of a screen by its index (the index of the launcher's PC grid). The Android twin is ActivityMenu.
 */
public final class MenuHelper {
	public static int[] labelIds = new int[] {
		R.string.mouse_menu,
		R.string.keyboard,
		R.string.automation_menu,
		R.string.presentation_menu,
		R.string.computersetting,
		R.string.btn_example_player,
		R.string.btn_example_joystick,
		R.string.settings_title,
		R.string.feature_dismiss_message,
		R.string.feature_toggle_display,
		R.string.feature_power_limit
	};
	public static int[] iconIds = new int[] {
		R.drawable.ic_power_settings_new_black,
		R.drawable.ic_hotel_black,
		R.drawable.ic_close_black,
		R.drawable.ic_cached_black,
		R.drawable.ic_lock_open_black,
		R.drawable.ic_lock_black,
		R.drawable.ic_brightness_5_black,
		R.drawable.ic_refresh_black,
		R.drawable.ic_flip_to_front_black,
		R.drawable.ic_desktop_windows_black,
		R.drawable.ic_power_black
	};
	static final Class<?>[] screens = new Class<?>[] {
		RemoteMouseActivity.class,
		RemoteFullKeyboardActivity.class,
		RemoteNumpadActivity.class,
		RemotePPTShowActivity.class,
		RemoteSystemManagerActivity.class,
		RemoteMediaActivity.class,
		RemoteJoystickActivity.class,
		RemoteCustomControlActivity.class,
		RemoteShortcutsActivity.class,
		RemoteFileManagerActivity.class,
		RemoteVisualActivity.class
	};

	private static MenuHelper instance;

	/** Version of the PC server, from its VERSION message. */
	public int version = 0;

	private MenuHelper() {
	}

	public static MenuHelper getInstance() {
		if (instance == null) {
			instance = new MenuHelper();
		}
		return instance;
	}

	private static final View.OnFocusChangeListener focusListener = new FocusHighlightListener();

	private static final View.OnTouchListener touchListener = new TouchUpHighlightListener();

	private static final View.OnTouchListener pressTouchListener = new TouchHighlightListener();

	private View.OnClickListener tagClickListener = new TagButtonClickListener(this);

	/** Height of the icon bar, in pixels. */
	public static int getIconSize(Activity activity) {
		return DensityUtil.dipToPx(activity, 64f);
	}

	public final View buildMenu(Activity activity, int currentLabelId, View.OnClickListener rightButton) {
		Resources res = activity.getResources();
		LayoutInflater inflater = LayoutInflater.from(activity);
		View menuContainer;
		if (currentLabelId == R.string.keyboard) {
			menuContainer = inflater.inflate(R.layout.switch_icon_bar_vertical, null);
		} else {
			menuContainer = inflater.inflate(R.layout.switch_icon_bar, null);
		}

		LinearLayout menuLayout = (LinearLayout) menuContainer.findViewById(R.id.icon_bar);
		LayoutParams btnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		int iconSize = getIconSize(activity);

		// Back button
		TextView backMenuButton = new TextView(activity);
		Drawable d = res.getDrawable(R.drawable.back_64);
		d.setBounds(0, 0, iconSize * 3 / 4, iconSize * 3 / 4);
		backMenuButton.setCompoundDrawables(d, null, null, null);
		backMenuButton.setText(R.string.dialog_back);
		backMenuButton.setTextColor(Color.WHITE);
		backMenuButton.setTag(99);
		backMenuButton.setOnClickListener(tagClickListener);
		backMenuButton.setOnFocusChangeListener(focusListener);
		backMenuButton.setOnTouchListener(touchListener);
		menuLayout.addView(backMenuButton, btnParams);

		if (null != rightButton) {
			TextView rightButtonTextView = new TextView(activity);
			Drawable rd = res.getDrawable(R.drawable.font_64);
			rd.setBounds(0, 0, iconSize * 3 / 4, iconSize * 3 / 4);
			rightButtonTextView.setCompoundDrawables(rd, null, null, null);
			rightButtonTextView.setText(R.string.menu_settings);
			rightButtonTextView.setTextColor(Color.WHITE);
			rightButtonTextView.setOnClickListener(rightButton);
			rightButtonTextView.setOnFocusChangeListener(focusListener);
			rightButtonTextView.setOnTouchListener(pressTouchListener);
			menuLayout.addView(rightButtonTextView, btnParams);
		}

		for (int i = 0; i < labelIds.length; i++) {
			if (labelIds[i] != currentLabelId) {
				TextView menuButton = new TextView(activity);
				Drawable icon = res.getDrawable(iconIds[i]);
				icon.setBounds(0, 0, iconSize, iconSize);
				menuButton.setCompoundDrawables(icon, null, null, null);
				menuButton.setText(labelIds[i]);
				menuButton.setTextColor(Color.WHITE);
				menuButton.setTag(i);
				menuButton.setOnClickListener(tagClickListener);
				menuButton.setOnTouchListener(touchListener);
				menuButton.setOnFocusChangeListener(focusListener);
				menuLayout.addView(menuButton, btnParams);
			}
		}
		menuContainer.setBackgroundColor(0xFF666666);

		return menuContainer;
	}

	/** The screen names, in index order (for the screen-switch dialogs). */
	public final String[] getLabels(Context context) {
		String[] labels = new String[labelIds.length];
		for (int i = 0; i < labelIds.length; i++) {
			labels[i] = context.getString(labelIds[i]);
		}
		return labels;
	}

	/** Starts the PC screen of that index; true once started. */
	public final boolean openScreen(Activity activity, int index) {
		activity.startActivity(new Intent(activity, screens[index]));
		return true;
	}
}
