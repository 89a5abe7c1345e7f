package com.dradalio.main;

import android.graphics.Bitmap;

// Downloads the icons of owned goods that the goods list doesn't hold (see GoodsIconLoader) and shows them.
class OwnerIconLoader implements Runnable
{
    private final TheAdVirtualGoods goods;

    OwnerIconLoader(TheAdVirtualGoods goods)
    {
        this.goods = goods;
    }

    public void run()
    {
        for (int i = 0; i < goods.ownerCount; i++)
        {
            if (goods.ownedGoodsIds[i] == null)
            {
                Bitmap icon = GoodsIconLoader.fetch(goods.ownerIconUrls[i]);
                if (icon != null)
                {
                    goods.ownerIcons[i] = icon;
                    goods.handler.post(new IconUpdateRunnable(goods, i));
                }
            }
        }
    }
}
