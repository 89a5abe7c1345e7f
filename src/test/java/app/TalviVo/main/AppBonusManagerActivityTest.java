package app.TalviVo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import lv.dalrenix.remote.ServerTestBase;

public class AppBonusManagerActivityTest extends ServerTestBase {

    @Test
    public void showsZeroPointsAndRefusesToRedeem() throws Exception {
        AppMainActivity menu = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        menu.findViewById(R.id.app_main_menu_openbonus).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        AppBonusManagerActivity bonus = Robolectric.buildActivity(AppBonusManagerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView count = (TextView) bonus.findViewById(R.id.app_tag_bonus);
        assertEquals(bonus.getString(R.string.bonus_count_app_tag) + "0", count.getText().toString());

        bonus.findViewById(R.id.bonus_click_free).performClick();
        bonus.findViewById(R.id.btn_app_bonus_buy_premium).performClick();
        bonus.findViewById(R.id.btn_app_bonus_open_remove_ads).performClick();
        bonus.findViewById(R.id.bonus_btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bonus.getString(R.string.bonus_count_app_tag) + "0", count.getText().toString());
        assertFalse(BonusManager.getInstance().removeAds);
        assertFalse(bonus.getSharedPreferences("AppBonusManagerPrefFile", 0).getBoolean("IsRemoveADSaveKey", false));
        assertEquals(View.VISIBLE, bonus.findViewById(R.id.bonus_click_free).getVisibility());
        assertEquals(View.GONE, bonus.findViewById(R.id.bonus_remove_status).getVisibility());
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    private static AppBonusManagerActivity openWithRemoveAds(Calendar start, Calendar end) {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppBonusManagerPrefFile", 0).edit()
                .putBoolean("IsRemoveADSaveKey", true)
                .putInt("YearStartSaveKey", start.get(Calendar.YEAR)).putInt("MonthStartSaveKey", start.get(Calendar.MONTH))
                .putInt("DayStartSaveKey", start.get(Calendar.DAY_OF_MONTH)).putInt("YearEndSaveKey", end.get(Calendar.YEAR))
                .putInt("MonthEndSaveKey", end.get(Calendar.MONTH)).putInt("DayEndSaveKey", end.get(Calendar.DAY_OF_MONTH))
                .commit();
        AppBonusManagerActivity bonus = Robolectric.buildActivity(AppBonusManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return bonus;
    }

    @Test
    public void removeAdsStatusHoldsOnlyWithinItsPeriod() throws Exception {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -10);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 20);
        AppBonusManagerActivity bonus = openWithRemoveAds(start, end);
        assertEquals(View.GONE, bonus.findViewById(R.id.bonus_click_free).getVisibility());
        assertEquals(View.GONE, bonus.findViewById(R.id.btn_app_bonus_buy_premium).getVisibility());
        assertEquals(bonus.getString(R.string.remove_ads_purchased_tag) + BonusManager.getInstance().getPeriodText(),
                ((TextView) bonus.findViewById(R.id.bonus_remove_status)).getText().toString());

        end.add(Calendar.DAY_OF_MONTH, -21);
        bonus = openWithRemoveAds(start, end);
        assertEquals(View.VISIBLE, bonus.findViewById(R.id.bonus_click_free).getVisibility());
        assertEquals(View.GONE, bonus.findViewById(R.id.bonus_remove_status).getVisibility());
        assertFalse(bonus.getSharedPreferences("AppBonusManagerPrefFile", 0).getBoolean("IsRemoveADSaveKey", true));
    }
}
