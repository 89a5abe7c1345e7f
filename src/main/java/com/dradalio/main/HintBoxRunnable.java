package com.dradalio.main;

// hintBox runs this on a plain thread, which has no Looper for a Toast: it hands the message to the UI thread.
class HintBoxRunnable implements Runnable
{
    private final TheAdVirtualGoods goods;
    private final String message;

    HintBoxRunnable(TheAdVirtualGoods goods, String message)
    {
        this.goods = goods;
        this.message = message;
    }

    public void run()
    {
        TheAdVirtualGoods.postMessage(goods, message);
    }
}
