package com.dradalio.main;

import android.view.MotionEvent;
import android.view.View;

// Footer button "all goods".
class LeftButtonTouchListener implements View.OnTouchListener
{
    private final TheAdVirtualGoods goods;

    LeftButtonTouchListener(TheAdVirtualGoods goods)
    {
        this.goods = goods;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            goods.showMine = false;
            TheAdVirtualGoods.changeState(goods, 2);
        }
        return false;
    }
}
