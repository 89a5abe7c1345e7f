package com.dradalio.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

// Leaving the store with owned goods: hands the caller each owned goods id with its count, then closes.
class SyncRunnable implements Runnable
{
    private final TheAdVirtualGoods goods;
    private final ProgressDialog dialog;

    SyncRunnable(TheAdVirtualGoods goods, ProgressDialog dialog)
    {
        this.goods = goods;
        this.dialog = dialog;
    }

    public void run()
    {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        for (int index = 0; index < goods.ownerCount; index++)
        {
            bundle.putString("" + goods.ownerIds[index], goods.ownerCounts[index]);
        }
        intent.putExtras(bundle);
        goods.setResult(AppConfig.resultCode, intent);
        TheAdVirtualGoods.icnplay = true;
        goods.handler.post(new Runnable()
        {
            public void run()
            {
                dialog.dismiss();
                goods.finish();
            }
        });
    }
}
