package com.dradalio.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Downloads the icons of all goods into the icon cache and shows them (runs on its own thread).
class GoodsIconLoader implements Runnable
{
    private final TheAdVirtualGoods goods;

    GoodsIconLoader(TheAdVirtualGoods goods)
    {
        this.goods = goods;
    }

    public void run()
    {
        for (int i = 0; i < goods.goodsCount; i++)
        {
            Bitmap icon = fetch(goods.goodsIconUrls[i]);
            if (icon != null)
            {
                goods.goodsIcons[i] = icon;
                goods.handler.post(new IconUpdateRunnable(goods, i));
            }
        }
    }

    // The icon at url, from the cache where TheAdVirtualGoods looks for it (external storage, "/Android/*" and
    // the last URL segment), downloaded there first if missing; null if it can't be had.
    static Bitmap fetch(String url)
    {
        if (url == null || !url.startsWith("http"))
        {
            return null;
        }
        String[] parts = url.split("/");
        File file = new File(AppStorage.getExternalPath() + "/Android/*" + parts[parts.length - 1]);
        if (!file.exists())
        {
            byte[] data = ImageAsset.download(url);
            if (data == null)
            {
                return null;
            }
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file))
            {
                out.write(data);
            }
            catch (IOException e)
            {
                Logger.logError(e);
                file.delete();
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        }
        return BitmapFactory.decodeFile(file.getPath());
    }
}
