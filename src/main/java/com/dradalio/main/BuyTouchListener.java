package com.dradalio.main;

import android.view.MotionEvent;
import android.view.View;

// "Buy" on the detail page: asks to confirm the price.
class BuyTouchListener implements View.OnTouchListener
{
    private final TheAdVirtualGoods goods;

    BuyTouchListener(TheAdVirtualGoods goods)
    {
        this.goods = goods;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            TheAdVirtualGoods.showConfirmDialog(goods, "\u786e\u5b9a\u82b1\u8d39" + goods.goodsPrices[goods.selectedIndex] + goods.vbName
                    + "\u8d2d\u4e70" + goods.goodsNames[goods.selectedIndex] + "\u5417\uff1f");
        }
        return false;
    }
}
