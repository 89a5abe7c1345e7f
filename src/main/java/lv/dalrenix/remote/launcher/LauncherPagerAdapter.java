package lv.dalrenix.remote.launcher;

import android.support.v4.app.Fragment;
import android.support.v4.app.ac;
import android.support.v4.app.an;

final class LauncherPagerAdapter extends an {
    final LauncherActivity activity;

    LauncherPagerAdapter(LauncherActivity activity, ac fragmentManager)
    {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final Fragment a(int position)
    {
        return this.activity.fragments[position];
    }

    @Override
    public final int b()
    {
        return this.activity.fragments.length;
    }
}
