package com.dradalio.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

// Rows of "my goods": icon, name and the number owned; touching a row opens its detail.
class MyGoodsAdapter extends BaseAdapter
{
    private final TheAdVirtualGoods goods;

    MyGoodsAdapter(TheAdVirtualGoods goods)
    {
        this.goods = goods;
    }

    public int getCount()
    {
        return goods.ownerCount;
    }

    public Object getItem(int position)
    {
        return goods.ownerNames[position];
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        return AllGoodsAdapter.row(goods, position, goods.ownerIcons[position], goods.ownerNames[position],
                "\u00d7" + goods.ownerCounts[position]);
    }
}
