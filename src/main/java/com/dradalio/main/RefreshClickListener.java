package com.dradalio.main;

import android.view.View;
import android.widget.RelativeLayout;

// "Refresh list" after a failed load: loads the list again.
class RefreshClickListener implements View.OnClickListener
{
    private final TheAdVirtualGoods goods;
    private final RelativeLayout refreshLayout;

    RefreshClickListener(TheAdVirtualGoods goods, RelativeLayout refreshLayout)
    {
        this.goods = goods;
        this.refreshLayout = refreshLayout;
    }

    public void onClick(View view)
    {
        goods.contentPanel.removeView(refreshLayout);
        TheAdVirtualGoods.changeState(goods, 1);
    }
}
