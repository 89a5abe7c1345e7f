package com.dradalio.main;

import android.content.DialogInterface;

// "No" to a buy: nothing is bought.
class ConfirmNoListener implements DialogInterface.OnClickListener
{
    ConfirmNoListener(TheAdVirtualGoods goods)
    {
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
