package app.TalviVo.main;

import static app.TalviVo.main.RemoteMouseActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import lv.dalrenix.remote.ServerTestBase;

public class RemoteNumpadActivityTest extends ServerTestBase {

    private RemoteNumpadActivity activity;

    private NumpadKeySoundFragment open() throws Exception {
        connect();
        activity = Robolectric.buildActivity(RemoteNumpadActivity.class).setup().get();
        draw(activity.padView);
        return (NumpadKeySoundFragment) activity.getCurrentPad();
    }

    private void pressSeven() throws Exception {
        CommonPadView pad = activity.padView;
        int key = (pad.getWidth() - 19) / 4;
        float x = 2 + key / 2f, y = pad.getHeight() / 7 + key * 4 / 5 * 1.5f;
        touch(pad, MotionEvent.ACTION_DOWN, x, y);
        touch(pad, MotionEvent.ACTION_UP, x, y);
        awaitCommand("VK_NUMPAD7;PRESSUP");
    }

    @Test
    public void keySendsItsVkNameAndIsSpoken() throws Exception {
        NumpadKeySoundFragment pad = open();
        DataSource sound = DataSource.toDataSource(activity,
                Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.sound7_en));
        ShadowMediaPlayer.addMediaInfo(sound, new ShadowMediaPlayer.MediaInfo(100, 0));
        pressSeven();
        assertEquals("[VK_NUMPAD7;PRESSDOWN;0;0;, VK_NUMPAD7;PRESSUP;0;0;]", server.received().toString());
        assertEquals(sound, shadowOf(pad.player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(pad.player).getState());
    }

    @Test
    public void volumeBarBelowTenSilencesTheKeys() throws Exception {
        NumpadKeySoundFragment pad = open();
        SeekBar bar = (SeekBar) activity.findViewById(R.id.numpadVolumeBar);
        touch(bar, MotionEvent.ACTION_DOWN, 1, bar.getHeight() / 2);
        touch(bar, MotionEvent.ACTION_UP, 1, bar.getHeight() / 2);
        assertEquals(0, activity.getSharedPreferences("MainMenuPrefsFile", 0).getInt("VolumeSeekBar", -1));
        assertEquals(Color.GRAY, ((TextView) activity.findViewById(R.id.numpadVolumeLabel)).getCurrentTextColor());
        pressSeven();
        assertNull(shadowOf(pad.player).getDataSource());
    }
}
