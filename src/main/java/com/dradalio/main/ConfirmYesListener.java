package com.dradalio.main;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

// "Yes" to a buy: sends the buy of the selected goods to the server (off the UI thread) and tells the result;
// the server answers "lose" when it refuses. A done buy reloads the list (balance and owned goods).
class ConfirmYesListener implements DialogInterface.OnClickListener, Runnable
{
    private final TheAdVirtualGoods goods;

    ConfirmYesListener(TheAdVirtualGoods goods)
    {
        this.goods = goods;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        new Thread(this).start();
    }

    public void run()
    {
        String response = null;
        try
        {
            JSONObject request = goods.buildRequest();
            request.getJSONObject("data").put("vgid", goods.goodsIds[goods.selectedIndex]);
            response = ImageAsset.requestData(new StringBuilder(String.valueOf(AppConfig.serverUrl)).append(AppConfig.serverPath)
                    .append("/vgoodbuy/").append(Codec.encode(request.toString().getBytes())).toString());
        }
        catch (JSONException e)
        {
            Logger.logError(e);
        }
        if (response == null || response.equals("") || response.equals("lose"))
        {
            goods.hintBox("\u8d2d\u4e70\u5931\u8d25");
        }
        else
        {
            goods.hintBox("\u8d2d\u4e70\u6210\u529f");
            TheAdVirtualGoods.changeState(goods, 1);
        }
    }
}
