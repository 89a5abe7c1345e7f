package com.dradalio.main;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// Rows of "all goods": icon, name and price; touching a row opens its detail.
class AllGoodsAdapter extends BaseAdapter
{
    private final TheAdVirtualGoods goods;

    AllGoodsAdapter(TheAdVirtualGoods goods)
    {
        this.goods = goods;
    }

    public int getCount()
    {
        return goods.goodsCount;
    }

    public Object getItem(int position)
    {
        return goods.goodsNames[position];
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        return row(goods, position, goods.goodsIcons[position], goods.goodsNames[position],
                goods.vbName + ":" + goods.goodsPrices[position]);
    }

    static View row(TheAdVirtualGoods goods, int position, Bitmap icon, String name, String info)
    {
        LinearLayout row = new LinearLayout(goods);
        row.setOrientation(0);
        row.setGravity(16);
        ImageView iconView = new ImageView(goods);
        iconView.setImageBitmap(icon);
        iconView.setLayoutParams(new LinearLayout.LayoutParams(65, 65));
        iconView.setPadding(10, 10, 10, 10);
        row.addView(iconView);
        TextView nameView = new TextView(goods);
        nameView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
        nameView.setTextSize(16.0F);
        nameView.setTextColor(-16777216);
        nameView.setText(name);
        row.addView(nameView);
        TextView infoView = new TextView(goods);
        infoView.setTextSize(14.0F);
        infoView.setTextColor(-11382446);
        infoView.setText(info);
        infoView.setPadding(0, 0, 13, 0);
        row.addView(infoView);
        TheAdVirtualGoods.setItemTouch(goods, row, position);
        return row;
    }
}
