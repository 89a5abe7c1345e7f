/*
 * Binds the toolbar view to NetworkManagerActivity's mToolbar when constructed, and clears both
 * that field and the held target when unbind is called.
 */
package app.TalviVo.main;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NetworkManagerActivity_ViewBinding<T extends NetworkManagerActivity> implements Unbinder
{
    protected T target;

    public NetworkManagerActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind()
    {
        // Once unbind has run, target is null, so any later call does nothing.
        if (target != null)
        {
            target.mToolbar = null;
            target = null;
        }
    }
}
