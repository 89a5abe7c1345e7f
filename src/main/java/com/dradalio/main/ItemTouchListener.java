package com.dradalio.main;

import android.view.MotionEvent;
import android.view.View;

// A list row: shown pressed while touched; released, it opens the detail of its goods.
class ItemTouchListener implements View.OnTouchListener
{
    private final TheAdVirtualGoods goods;
    private final View row;
    private final int index;

    ItemTouchListener(TheAdVirtualGoods goods, View row, int index)
    {
        this.goods = goods;
        this.row = row;
        this.index = index;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            row.setBackgroundColor(-3750202);
            break;
        case MotionEvent.ACTION_UP:
            row.setBackgroundColor(0);
            goods.selectedIndex = index;
            TheAdVirtualGoods.changeState(goods, 3);
            break;
        case MotionEvent.ACTION_CANCEL:
            row.setBackgroundColor(0);
            break;
        default:
            break;
        }
        return true;
    }
}
