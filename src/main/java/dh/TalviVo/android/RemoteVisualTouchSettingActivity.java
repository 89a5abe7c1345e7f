package dh.TalviVo.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;

public class RemoteVisualTouchSettingActivity extends Activity {
    private CheckBox streamCheckBox;
    
    public static boolean enabled = true;
    
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.remote_visual_touch_setting);
        streamCheckBox = (CheckBox) this.findViewById(R.id.remote_visual_touch_setting_enabled);
        streamCheckBox.setChecked(enabled);        
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	enabled = streamCheckBox.isChecked();
    }
}
