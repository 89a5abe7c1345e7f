/*
 * Supplies the launcher pager's pages directly from the activity's fragments array, so the page
 * order and count follow that array.
 */
package lv.dalrenix.remote.launcher;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class LauncherPagerAdapter extends FragmentPagerAdapter {
    final LauncherActivity activity;

    LauncherPagerAdapter(LauncherActivity activity, FragmentManager fragmentManager)
    {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(int position)
    {
        // There is no bounds check here, because the pager asks only for positions below getCount,
        // which reads the same array.
        return this.activity.fragments[position];
    }

    @Override
    public final int getCount()
    {
        return this.activity.fragments.length;
    }
}
