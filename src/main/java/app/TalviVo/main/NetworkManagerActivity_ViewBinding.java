package app.TalviVo.main;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

public class NetworkManagerActivity_ViewBinding<T extends NetworkManagerActivity> implements Unbinder
{
    protected T target;

    public NetworkManagerActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        target.mToolbar = butterknife.a.a_2.a(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }
}
