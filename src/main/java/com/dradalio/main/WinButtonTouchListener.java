package com.dradalio.main;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

// "Earn <currency>" under the list: opens the offer wall.
class WinButtonTouchListener implements View.OnTouchListener
{
    final TheAdVirtualGoods goods;

    WinButtonTouchListener(TheAdVirtualGoods goods)
    {
        this.goods = goods;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            Intent intent = new Intent(goods, WebActivity.class);
            intent.putExtra("responseURL", "wall");
            goods.startActivity(intent);
        }
        return false;
    }
}
