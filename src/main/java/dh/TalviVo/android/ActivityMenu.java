package dh.TalviVo.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import app.TalviVo.main.DensityUtil;
import app.TalviVo.main.RemoteConnection;
import app.TalviVo.main.RemoteFileManagerActivity;

public final class ActivityMenu {
	public static int[] menuLabelIds = new int[] {
		R.string.menu_label_mouse,
		R.string.menu_label_media, 
		R.string.menu_label_keyboard,
        R.string.menu_label_file, 
		R.string.menu_label_system,
		R.string.menu_label_visual_touch
        };
	public static int[] menuIconIds = new int[] {
        R.drawable.mouse_36,
        R.drawable.media_36, 
        R.drawable.keyboard_36,
        R.drawable.files_36, 
        R.drawable.system_36,
        R.drawable.visual_touch_36
    };

    private static ActivityMenu instance;
    
    private ActivityMenu() {
    }
    
    public static ActivityMenu getInstance() {
        if (instance == null) {
            instance = new ActivityMenu();
        }
        return instance;
    }
    
    private static final View.OnFocusChangeListener focusListener
        = new FocusHighlightListener();
    
    private static final OnTouchListener touchListener
        = new TouchUpHighlightListener();
    
    private static final OnTouchListener pressTouchListener
        = new TouchHighlightListener();
    
    public static final OnTouchListener pressListener
    	= new TouchResetListener();
    
    private int level = 0; 
    
    static final float[] brightenMatrix = {
        2, 0, 0, 0, 2,
        0, 2, 0, 0, 2,
        0, 0, 2, 0, 2,
        0, 0, 0, 1, 0,
    };
    static final float[] identityMatrix = {
        1, 0, 0, 0, 0,
        0, 1, 0, 0, 0,
        0, 0, 1, 0, 0,
        0, 0, 0, 1, 0,
    };
    
    public static final OnTouchListener touchHighlight
        = new TouchFilterListener();
    
    public static final OnFocusChangeListener focusHighlight
        = new FocusFilterListener();

    private boolean checkAccessLevel(Context c, int min) {
        if (RemoteConnection.getInstance(c).getState() == 1) 
        {
  		  if (level < min) {
  	            View v = (LayoutInflater.from(c))
  	                .inflate(R.layout.textview, null);
  	            TextView dialogText = (TextView) v.findViewById(R.id.textview);
  	            dialogText.setPadding(20, 20, 20, 20);
  	            dialogText.setText(R.string.text_access_low);
  	    		new AlertDialog.Builder(c)
			    .setView(v)
			    .setPositiveButton(R.string.ok, null) 
			    .show();
  		    return false;
  	    }
        }
    	return true;
    }
    
    private View.OnClickListener backClickListener
        = new ButtonTagClickListener(this);
    
    private View.OnClickListener itemClickListener
        = new ItemTagClickListener(this);
    
    public final View createMenuView(Activity activity, int currentLabelId, View.OnClickListener rightButton) {
        Resources res = activity.getResources();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View menuContainer;
        if (currentLabelId == R.string.menu_label_keyboard) {
        	menuContainer = inflater.inflate(R.layout.menu_mike, null);
        } else {	        	
        	menuContainer = inflater.inflate(R.layout.menu, null);
        }

        LinearLayout menuLayout = 
            (LinearLayout) menuContainer.findViewById(R.id.menu);
        LayoutParams btnParams = new LayoutParams(
           LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        if (currentLabelId != 0) {
            // Back button
            TextView backMenuButton = new TextView(activity);
            Drawable d = res.getDrawable(R.drawable.back_64);
            d.setBounds(0, 0, DensityUtil.dipToPx(activity, 64f) * 3/4, 
                DensityUtil.dipToPx(activity, 64f) * 3/4);
            backMenuButton.setCompoundDrawables(d, null, null, null);
            backMenuButton.setText(R.string.dialog_back);
            backMenuButton.setTextColor(Color.WHITE);
            backMenuButton.setTag(99);
            backMenuButton.setOnClickListener(backClickListener);
            backMenuButton.setOnFocusChangeListener(focusListener);
            backMenuButton.setOnTouchListener(touchListener);
            menuLayout.addView(backMenuButton, btnParams);
        }
        
        if (null != rightButton) {
            TextView rightButtonTextView = new TextView(activity);
            Drawable rd = res.getDrawable(R.drawable.font_64);
            rd.setBounds(0, 0, DensityUtil.dipToPx(activity, 64f) * 3/4,
                DensityUtil.dipToPx(activity, 64f) * 3/4);
            rightButtonTextView.setCompoundDrawables(rd, null, null, null);
            rightButtonTextView.setText(R.string.menu_settings);
            rightButtonTextView.setTextColor(Color.WHITE);
            rightButtonTextView.setOnClickListener(rightButton);
            rightButtonTextView.setOnFocusChangeListener(focusListener);
            rightButtonTextView.setOnTouchListener(pressTouchListener);
            menuLayout.addView(rightButtonTextView, btnParams);
        }
        

        for (int i = 0; i < menuLabelIds.length; i++) {
            if (menuLabelIds[i] != currentLabelId) {
                TextView menuButton = new TextView(activity);
                Drawable d = res.getDrawable(menuIconIds[i]);
                d.setBounds(0, 0, 
                    DensityUtil.dipToPx(activity, 64f), 
                    DensityUtil.dipToPx(activity, 64f)
                );
                menuButton.setCompoundDrawables(d, null, null, null);
                menuButton.setText(menuLabelIds[i]);
                menuButton.setTextColor(Color.WHITE);
                menuButton.setTag(i);
                if (currentLabelId != 0) {
                    menuButton.setOnClickListener(backClickListener);
                    menuButton.setOnTouchListener(touchListener);
                } else {
                    menuButton.setOnClickListener(itemClickListener);
                }
                menuButton.setOnFocusChangeListener(focusListener);
                menuLayout.addView(menuButton, btnParams);
            }
        }
        menuContainer.setBackgroundColor(0xFF666666);

        return menuContainer;
    }
    
    public final void setLevel(int _level) {
    	level = _level;
    }

    public final boolean launchActivity(Context context, int menuIndex) {

        boolean launched = false;
        Intent intent = null;
        if (0 == menuIndex) {
        	if (checkAccessLevel(context, 20000))
        		intent = new Intent(context, RemoteMouseActivityA.class);
        	else 
        		return launched;
        } else if (1 == menuIndex) {
            intent = new Intent(context, RemoteMediaActivityA.class);
        } else if (2 == menuIndex) {
            intent = new Intent(context, RemoteKeyboardActivityA.class);
        } else if (3 == menuIndex) {
            if (checkAccessLevel(context, 20205)) {
            	intent = new Intent(context, RemoteFileManagerActivity.class);
            } else {
            	return launched;
            }
        } else if (4 == menuIndex) {
            intent = new Intent(context, RemoteSystemManagerActivityA.class);
        } else if (5 == menuIndex) {
        	if (checkAccessLevel(context, 20000))
        		intent = new Intent(context, RemoteVisualTouchActivity.class);
        	else
        		return launched;
        }
        
        if (null != intent) {
            context.startActivity(intent);
            launched = true;
        }
        
        return launched;
    }
    
    public final int getLevel() {
    	return level;
    }
}
