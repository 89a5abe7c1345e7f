package com.dradalio.main;

import android.widget.Toast;

// Shows a short message (posted to the UI thread).
class ToastRunnable implements Runnable
{
    private final TheAdVirtualGoods goods;
    private final String message;

    ToastRunnable(TheAdVirtualGoods goods, String message)
    {
        this.goods = goods;
        this.message = message;
    }

    public void run()
    {
        Toast.makeText(goods, message, Toast.LENGTH_SHORT).show();
    }
}
