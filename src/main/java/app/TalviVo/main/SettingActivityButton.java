/*
 * Builds and refreshes a list row for a ButtonSetting and hosts the screen that edits it.
 * inflateView picks a text or icon layout and labels the row with the setting's key names joined
 * by " + ". launch stores the setting in a static field before starting the activity. onCreate
 * reads that field and the KeyMapper last given to inflateView, so both calls must come before the
 * activity is created. Save and cancel are handled by separate listener classes that receive this
 * activity.
 */
package app.TalviVo.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.keymap.KeyMapper;

public class SettingActivityButton extends Activity {

	EditText nameEdit;
	boolean enabled = false;
	Spinner[] spinners = new Spinner[4];
	/**
	 * Passed through a static field because launch's Intent carries no extras; onCreate reads
	 * whatever launch stored last.
	 */
	static ButtonSetting buttonData;
	/**
	 * Overwritten by each inflateView call; onCreate lists the names of the most recently passed
	 * mapper.
	 */
	static KeyMapper keyMapper;
	private ArrayAdapter<CharSequence> spinnerAdapter;
	
	/**
	 * One listener instance serves every view, and each view it is attached to carries its
	 * ButtonSetting as the tag.
	 */
	private static View.OnClickListener sharedClickListener = new TagClickListener();
	
    public static View inflateView(Context context, ButtonSetting buttonSetting, KeyMapper keyMapper) {
    	SettingActivityButton.keyMapper = keyMapper;
        LayoutInflater myInflate = LayoutInflater.from(context);
        View result = null;
        Bitmap bImage = buttonSetting.getIcon();
        // Without an icon the text layout shows the name in green; with one, the icon layout shows
        // the bitmap instead.
        if (null == bImage) {
	        result = myInflate.inflate(R.layout.module_view5, null);
	        TextView buttonText = (TextView)result.findViewById(R.id.ButtonText5);
	        buttonText.setTag(buttonSetting);
	        buttonText.setOnClickListener(sharedClickListener);
	        buttonText.setText(buttonSetting.getName());
	        buttonText.setTextColor(Color.GREEN);
        } else {
	        result = myInflate.inflate(R.layout.module_view4, null);
	        ImageView buttonImage = (ImageView)result.findViewById(R.id.ImageIcon4);
	        buttonImage.setImageBitmap(bImage);
	        buttonImage.setTag(buttonSetting);
	        buttonImage.setOnClickListener(sharedClickListener);
        }
        // The root view gets the same tag and listener, so a click outside the label or icon
        // reaches the same handler.
        result.setTag(buttonSetting);
        result.setOnClickListener(sharedClickListener);
        
        TextView buttonTextKeys = (TextView)result.findViewById(R.id.ButtonTextKeys);
        buttonTextKeys.setTag(buttonSetting);
        buttonTextKeys.setOnClickListener(sharedClickListener);
        int count = buttonSetting.getCount();
        String buttonText = "";
        // Joins the normalized key names, e.g. two items normalizing to A and B give "A + B";
        // items whose normalized name is null are skipped.
        for (int k=0; k<count; k++) {
	        String VKName = keyMapper.normalizeName(buttonSetting.getItemName(k));
	        if (null != VKName) {
	        	if (k > 0) {
	        		buttonText += " + ";
	        	}
	        	buttonText += VKName;
	        }
        }
        buttonTextKeys.setText(buttonText);
        
        return result;
    }
    
    public static void launch(Context context, ButtonSetting buttonSetting) {    		
		buttonData = buttonSetting;
		context.startActivity(new Intent(context, SettingActivityButton.class));
    }
    
    public static void refreshView(View result, ButtonSetting buttonSetting, KeyMapper keyMapper) {
        // Only the text layout contains ButtonText5, so the name is refreshed only when the
        // setting has no icon. The setting's icon state must match the one the view was inflated
        // with.
        if (null == buttonSetting.getIcon()) {
	        TextView buttonText = (TextView)result.findViewById(R.id.ButtonText5);
	        buttonText.setText(buttonSetting.getName());
	        buttonText.invalidate();
        } 
        
        TextView buttonTextKeys = (TextView)result.findViewById(R.id.ButtonTextKeys);
        int count = buttonSetting.getCount();
        String buttonText = "";
        // Same label building as in inflateView; the two loops must stay in step or refreshed
        // labels will differ from new ones.
        for (int k=0; k<count; k++) {
	        String VKName = keyMapper.normalizeName(buttonSetting.getItemName(k));
	        if (null != VKName) {
	        	if (k > 0) {
	        		buttonText += " + ";
	        	}
	        	buttonText += VKName;
	        }
        }
        buttonTextKeys.setText(buttonText);
        buttonTextKeys.invalidate();
    }

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.setting_default);
	
		nameEdit = (EditText)findViewById(R.id.SETTING_default_enter_name);
		nameEdit.setText(buttonData.getName());
		// The name field can be edited only when the setting is enabled.
		enabled = buttonData.isEnabled();
		nameEdit.setEnabled(enabled);

		Button okButton = (Button)findViewById(R.id.SettingEnterButton);
		okButton.setOnClickListener(okListener);
		Button cancelButton = (Button)findViewById(R.id.SettingCancelButton);
		cancelButton.setOnClickListener(cancelListener);
		
		spinners[0] = (Spinner)findViewById(R.id.SpinnerA);
		spinners[1] = (Spinner)findViewById(R.id.SpinnerB);
		spinners[2] = (Spinner)findViewById(R.id.SpinnerC);
		spinners[3] = (Spinner)findViewById(R.id.SpinnerD);
		spinnerAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item);
		// A blank first entry stands for no key, so each adapter position is the mapper index plus
		// one.
		spinnerAdapter.add("    ");
        for (int k=0; k<keyMapper.size(); k++) {
        	spinnerAdapter.add(keyMapper.nameAt(k));
        }
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		for (int k=0; k<4; k++) {
			// The tag holds the slot index, 0 to 3.
			spinners[k].setTag(k);
			spinners[k].setAdapter(spinnerAdapter);
	        String keyName = buttonData.getItemName(k);
	        if (null != keyName) {
	        	// Offset by one for the blank entry, e.g. a key at mapper index 4 selects position
	        	// 5; an unset item leaves the blank at position 0 selected.
	        	spinners[k].setSelection(1+keyMapper.indexOfVk(keyName));
	        }
		}
		
		findViewById(R.id.button_hotkey_0);
		LinearLayout radioB = (LinearLayout)findViewById(R.id.LinearLayoutRadioB);
		LinearLayout radioC = (LinearLayout)findViewById(R.id.LinearLayoutRadioC);
		LinearLayout radioD = (LinearLayout)findViewById(R.id.LinearLayoutRadioD);
		// Rows B to D are hidden when the setting has fewer items, e.g. a count of 2 hides C and D
		// and keeps A and B.
		if (2 > buttonData.getCount()) {
			radioB.setVisibility(View.GONE);
		}
		if (3 > buttonData.getCount()) {
			radioC.setVisibility(View.GONE);
		}
		if (4 > buttonData.getCount()) {
			radioD.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() 
	{
		super.onDestroy();
	}	
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	@Override     
	public void onPause() 
	{
		super.onPause();
	}

	/**
	 * Field initializers run before onCreate, so these listeners already exist when onCreate
	 * attaches them to the buttons.
	 */
	private View.OnClickListener okListener = new SaveButtonClickListener(this);
	private View.OnClickListener cancelListener = new CancelButtonClickListener(this);
}
