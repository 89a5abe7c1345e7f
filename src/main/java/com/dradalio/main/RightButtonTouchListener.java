package com.dradalio.main;

import android.view.MotionEvent;
import android.view.View;

// Footer button "my goods".
class RightButtonTouchListener implements View.OnTouchListener
{
    private final TheAdVirtualGoods goods;

    RightButtonTouchListener(TheAdVirtualGoods goods)
    {
        this.goods = goods;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            goods.showMine = true;
            TheAdVirtualGoods.changeState(goods, 2);
        }
        return false;
    }
}
