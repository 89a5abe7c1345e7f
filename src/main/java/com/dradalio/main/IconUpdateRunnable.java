package com.dradalio.main;

// An icon of the lists changed (posted to the UI thread): the lists show it.
class IconUpdateRunnable implements Runnable
{
    private final TheAdVirtualGoods goods;

    IconUpdateRunnable(TheAdVirtualGoods goods, int index)
    {
        this.goods = goods;
    }

    public void run()
    {
        if (goods.allGoodsAdapter != null)
        {
            goods.allGoodsAdapter.notifyDataSetChanged();
        }
        if (goods.myGoodsAdapter != null)
        {
            goods.myGoodsAdapter.notifyDataSetChanged();
        }
    }
}
