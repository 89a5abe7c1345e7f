package com.dradalio.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Carries out the goods store's states on the UI thread: 1 load the list, 2 show the list, 3 show the detail, 5 loading failed.
class UiHandler extends Handler
{
    private final TheAdVirtualGoods goods;

    UiHandler(TheAdVirtualGoods goods)
    {
        super(Looper.getMainLooper());
        this.goods = goods;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 1:
            goods.isLoading = true;
            TheAdVirtualGoods.updateScreenSize(goods);
            TheAdVirtualGoods.showGoodsList(goods);
            new Thread(new Runnable()
            {
                public void run()
                {
                    TheAdVirtualGoods.loadGoods(goods);
                }
            }).start();
            break;
        case 2:
            goods.isLoading = false;
            TheAdVirtualGoods.showGoodsList(goods);
            break;
        case 3:
            TheAdVirtualGoods.showGoodsDetail(goods);
            break;
        case 5:
            TheAdVirtualGoods.showRefresh(goods);
            break;
        default:
            break;
        }
    }
}
