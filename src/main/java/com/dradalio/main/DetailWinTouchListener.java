package com.dradalio.main;

// "Earn <currency>" on the detail page: opens the offer wall, as the one under the list.
class DetailWinTouchListener extends WinButtonTouchListener
{
    DetailWinTouchListener(TheAdVirtualGoods goods)
    {
        super(goods);
    }
}
