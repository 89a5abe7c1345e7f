/*
 * Keeps the remote-visual options as static fields shared with the rest of the app and edits them
 * on a settings screen. loadSettings reads them from SharedPreferences and the static getters
 * expose them. onCreate fills the widgets from the statics, and onPause copies the widget values
 * back and commits them. launch opens the screen for a result with request code 111.
 */
package app.TalviVo.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

public class RemoteVisualSettingActivity extends Activity {
   /**
    * Set by launch; RemoteVisualActivity clears it in onDestroy.
    */
   static ValueListener callback;
   CheckBox mVideoCheck;
   CheckBox mSoundCheck;
   CheckBox mSoundSyncCheck;
   TextView mControlModeTextView;
   Spinner mControlModeSpinner;
   Spinner mSceneModeSpinner;
   SeekBar mVolumeSeekBar;
   private ArrayAdapter<CharSequence> mSceneModeAdapter;
   private ArrayAdapter<CharSequence> mControlModeAdapter;
   /**
    * Indexed by mControlMode, so the control mode must stay within 0..2.
    */
   int[] mInfo = new int[]{R.string.visual_control_info_up_down_p, R.string.visual_control_info_up_down_l, R.string.visual_control_info_normal};
   /**
    * These initial values apply only until loadSettings runs. Its defaults differ: control mode 2,
    * volume 90, sound off.
    */
   private static int mSceneMode = 0;

   static int mControlMode = 0;
   static int mVolume = 0;
   private static boolean mVideo = true;
   private static boolean mSound;
   private static boolean mSoundSync = true;
   /**
    * Assigned only in loadSettings; onPause writes through it, so loadSettings must have run
    * first.
    */
   private static SharedPreferences sharePreferences;
   private AdapterView.OnItemSelectedListener itemListener = new VisualItemSelectListener(this);
   private SeekBar.OnSeekBarChangeListener volumeBarListener = new VisualSeekBarListener(this);
   CompoundButton.OnCheckedChangeListener checkListener = new VisualCheckListener(this);

   public static int getSceneMode() {
      return mSceneMode;
   }

   public static void launch(Activity activity, ValueListener l) {
      callback = l;
      // RemoteVisualActivity.onActivityResult checks for this same 111.
      activity.startActivityForResult(new Intent(activity, RemoteVisualSettingActivity.class), 111);
   }

   public static void loadSettings(Context context) {
      // Mode 0 is Context.MODE_PRIVATE.
      sharePreferences = context.getSharedPreferences("RemoteVisualSettingPrefFile", 0);
      mControlMode = sharePreferences.getInt("RemoteVisualControlModeSaveKey", 2);
      mSceneMode = sharePreferences.getInt("RemoteVisualSceneSaveKey", 0);
      mVolume = sharePreferences.getInt("RemoteVisualVolumeSaveKey", 90);
      mVideo = sharePreferences.getBoolean("RemoteVisualVideoOnSaveKey", true);
      mSound = sharePreferences.getBoolean("RemoteVisualSoundOnSaveKey", false);
      mSoundSync = sharePreferences.getBoolean("RemoteVisualSoundSyncOnSaveKey", true);
   }

   public static boolean isVideoOn() {
      return mVideo;
   }

   public static boolean isSoundOn() {
      return mSound;
   }

   public static boolean isSoundSyncOn() {
      return mSoundSync;
   }

   public static int getVolume() {
      return mVolume;
   }

   public static int getControlMode() {
      return mControlMode;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.remote_visual_setting_layout);
      this.mControlModeTextView = (TextView)this.findViewById(R.id.remote_visual_control_mode_description);
      // Shows the description for the current mode, reading the static value loaded earlier.
      this.mControlModeTextView.setText(this.mInfo[mControlMode]);
      this.mControlModeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
      this.mControlModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      this.mControlModeAdapter.add(this.getText(R.string.remote_visual_control_mode_up_down_p));
      this.mControlModeAdapter.add(this.getText(R.string.remote_visual_control_mode_up_down_l));
      this.mControlModeAdapter.add(this.getText(R.string.remote_visual_control_mode_normal));
      this.mControlModeSpinner = (Spinner)this.findViewById(R.id.remote_visual_control_mode_spiner);
      this.mControlModeSpinner.setAdapter(this.mControlModeAdapter);
      // Only the control-mode spinner gets a selection listener. The scene-mode choice is read
      // back in onPause.
      this.mControlModeSpinner.setSelection(mControlMode, true);
      this.mControlModeSpinner.setOnItemSelectedListener(this.itemListener);
      this.mSceneModeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
      this.mSceneModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      this.mSceneModeAdapter.add(this.getText(R.string.remote_visual_scene_mode_fluency));
      this.mSceneModeAdapter.add(this.getText(R.string.remote_visual_scene_mode_normal));
      this.mSceneModeAdapter.add(this.getText(R.string.remote_visual_scene_mode_high_quality));
      this.mSceneModeSpinner = (Spinner)this.findViewById(R.id.remote_visual_scene_mode_spiner);
      this.mSceneModeSpinner.setAdapter(this.mSceneModeAdapter);
      this.mSceneModeSpinner.setSelection(mSceneMode, true);
      Button okBtn = (Button)this.findViewById(R.id.remote_visual_setting_ok);
      okBtn.setOnClickListener(new ActivityFinishListener(this));
      this.mVideoCheck = (CheckBox)this.findViewById(R.id.video_check);
      this.mVideoCheck.setChecked(mVideo);
      this.mSoundCheck = (CheckBox)this.findViewById(R.id.sound_check);
      this.mSoundCheck.setChecked(mSound);
      // Only the sound check box reports changes as they happen; the other check boxes are read in
      // onPause.
      this.mSoundCheck.setOnCheckedChangeListener(this.checkListener);
      this.mSoundSyncCheck = (CheckBox)this.findViewById(R.id.sound_sync_check);
      this.mSoundSyncCheck.setChecked(mSoundSync);
      this.mVolumeSeekBar = (SeekBar)this.findViewById(R.id.volume_seekbar);
      // The seek bar's progress value is stored directly as the volume.
      this.mVolumeSeekBar.setProgress(mVolume);
      this.mVolumeSeekBar.setOnSeekBarChangeListener(this.volumeBarListener);
   }

   @Override
   public void onPause() {
      // Saves on every pause, not only when OK is pressed. The statics are updated before the
      // commit, so the getters reflect the new values at once.
      super.onPause();
      mVideo = this.mVideoCheck.isChecked();
      mSound = this.mSoundCheck.isChecked();
      mSoundSync = this.mSoundSyncCheck.isChecked();
      mControlMode = this.mControlModeSpinner.getSelectedItemPosition();
      mSceneMode = this.mSceneModeSpinner.getSelectedItemPosition();
      mVolume = this.mVolumeSeekBar.getProgress();
      SharedPreferences.Editor editor = sharePreferences.edit();
      editor.putInt("RemoteVisualControlModeSaveKey", mControlMode);
      editor.putInt("RemoteVisualVolumeSaveKey", mVolume);
      editor.putInt("RemoteVisualSceneSaveKey", mSceneMode);
      editor.putBoolean("RemoteVisualVideoOnSaveKey", mVideo);
      editor.putBoolean("RemoteVisualSoundOnSaveKey", mSound);
      editor.putBoolean("RemoteVisualSoundSyncOnSaveKey", mSoundSync);
      // commit writes synchronously, so the values are on disk before the calling screen resumes.
      editor.commit();
   }
}
