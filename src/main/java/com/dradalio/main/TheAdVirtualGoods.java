/*
 * Shows a full-screen store of virtual goods in two views, all goods and the goods the user owns,
 * plus a detail page for one selected item. Integer states drive the screens: setState records a
 * code and sends it to a UiHandler as a Message. onCreate starts with 1, loadGoods ends with 2 on
 * success or 5 on failure, and Back off the list screen sends 2. loadGoods fills parallel arrays
 * for both lists from a decoded JSON reply, and showGoodsList and showGoodsDetail then read those
 * arrays by index. The static screen-size fields scale every view, and the static helpers take the
 * activity as a parameter.
 */
package com.dradalio.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class TheAdVirtualGoods extends Activity
{
    /**
     * Screen width, height and the larger of the two, in pixels, shared by all instances. Every
     * scaled size compares max with sh: when they are equal the screen is at least as tall as it
     * is wide, and heights are read against an 854-unit reference; otherwise they are read against
     * 480.
     */
    protected static int max;
    protected static int sh;
    protected static int sw;
    /**
     * Set to false when loadGoods starts and to true just before the activity finishes from the
     * Back key; it is static, so it outlives the instance.
     */
    protected static boolean icnplay = false;
    String tag;
    TheAdVirtualGoods context;
    /**
     * For each owned-list index, holds the same String object as ownerIds at that index when the
     * id also appears in the all-goods list, and null otherwise. loadGoods compares the two by
     * reference to decide which owned icons still need loading.
     */
    String[] ownedGoodsIds;
    /**
     * The goods arrays are parallel: each is sized goodsCount by loadGoods and shares one index.
     * The owner arrays do the same with ownerCount, and ownerCounts adds the quantity owned.
     */
    Bitmap[] goodsIcons;
    String[] goodsIds;
    String[] goodsNames;
    String[] goodsDescs;
    String[] goodsPrices;
    String[] goodsTypes;
    String[] goodsMaxNums;
    String[] ownerCounts;
    String[] goodsIconUrls;
    Bitmap[] ownerIcons;
    String[] ownerIds;
    String[] ownerNames;
    String[] ownerDescs;
    String[] ownerPrices;
    String[] ownerTypes;
    String[] ownerMaxNums;
    String[] ownerIconUrls;
    String appId;
    /**
     * Read from the foodstyle intent extra in onCreate and sent as the goodtype field of every
     * request.
     */
    private String foodStyle;
    RelativeLayout messagePanel;
    RelativeLayout progressPanel;
    /**
     * Copy of the last state set; onConfigurationChanged sends it again so the current screen is
     * rebuilt at the new size.
     */
    private int lastState;
    RelativeLayout rootLayout;
    ImageButton leftButton;
    ImageButton rightButton;
    Button winButton;
    Button buyButton;
    ListView goodsList;
    TextView titleView;
    /**
     * Both adapters are created in showGoodsList only once loading is over, and the list shows one
     * of them according to showMine.
     */
    BaseAdapter allGoodsAdapter;
    BaseAdapter myGoodsAdapter;
    RelativeLayout contentPanel;
    /**
     * Bitmaps loaded from assets, each only when the matching ThemeConfig resource id is 0. The
     * four button images load in onCreate; errorImage loads in loadGoods and is the placeholder
     * icon when goodsIconRes is 0.
     */
    ImageAsset errorImage;
    ImageAsset myBuyImage;
    ImageAsset buyImage;
    ImageAsset myBuysImage;
    ImageAsset buysImage;
    TextView messageView;
    /**
     * Starts true, and while true onCreate reads appid and foodstyle from the intent extras;
     * otherwise appId gets a fixed value and foodStyle stays null.
     */
    private boolean hasIntentExtras = true;
    LinearLayout.LayoutParams matchParams = new LinearLayout.LayoutParams(-1, -1);
    RelativeLayout.LayoutParams wrapParams;
    RelativeLayout.LayoutParams fullWidthParams;
    RelativeLayout.LayoutParams fillParams;
    /**
     * Currency name taken from the reply; it appears in the balance line, the tab header, the
     * price text and both win-button labels.
     */
    String vbName;
    /**
     * Picks which list, title, button images and arrays the views use: the owned list when true,
     * all goods when false.
     */
    boolean showMine;
    /**
     * While true, showGoodsList puts a progress spinner and a message panel in place of the list
     * and creates no adapters.
     */
    boolean isLoading;
    /**
     * Heights are in reference units, not pixels. The layout code scales them by sh/854 or sh/480,
     * so titleHeight 50 becomes 46 pixels on a portrait screen with sh 800, and 50 pixels on a
     * landscape screen with sh 480.
     */
    int titleHeight;
    int tabHeight;
    int footerHeight;
    int gapHeight;
    int detailTitleHeight;
    int detailImageHeight;
    int detailPriceHeight;
    /**
     * Current state code; onKeyDown treats 2 as the list screen.
     */
    private int state;
    int goodsCount;
    int ownerCount;
    String balance;
    /**
     * Index into the goods arrays or the owner arrays, chosen by showMine, and read by
     * showGoodsDetail. It must stay below the matching count.
     */
    int selectedIndex;
    /**
     * Each array holds eight corner-radius values in x,y pairs and is passed to ShapeDrawables.
     * zeroRadii gives square corners, roundRadii uses 5 for every pair, and topRoundRadii uses 5
     * for the first two pairs only.
     */
    float[] zeroRadii;
    float[] roundRadii;
    float[] topRoundRadii;
    /**
     * Receives the state codes from setState and the runnables posted by postMessage and
     * loadGoods.
     */
    UiHandler handler;

    /**
     * The handler is created here, in the constructor, so it already exists when onCreate makes
     * the first setState call.
     */
    public TheAdVirtualGoods()
    {
        new LinearLayout.LayoutParams(-1, -2);
        new LinearLayout.LayoutParams(-2, -2);
        this.wrapParams = new RelativeLayout.LayoutParams(-2, -2);
        this.fullWidthParams = new RelativeLayout.LayoutParams(-1, -2);
        this.fillParams = new RelativeLayout.LayoutParams(-1, -1);
        this.vbName = "";
        this.showMine = false;
        this.isLoading = true;
        this.titleHeight = 50;
        this.tabHeight = 35;
        this.footerHeight = 80;
        this.gapHeight = 14;
        this.detailTitleHeight = 65;
        this.detailImageHeight = 120;
        this.detailPriceHeight = 65;
        // State 0 holds until onCreate sends 1.
        this.state = 0;
        this.goodsCount = 0;
        this.ownerCount = 0;
        // Shown as the balance until a reply brings the real value.
        this.balance = "0";
        this.selectedIndex = 0;
        this.zeroRadii = new float[] { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F };
        this.roundRadii = new float[] { 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F };
        float[] leftRoundRadii = { 5.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F, 5.0F, 5.0F };
        this.topRoundRadii = new float[] { 5.0F, 5.0F, 5.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F };
        float[] rightRoundRadii = { 0.0F, 0.0F, 5.0F, 5.0F, 5.0F, 5.0F, 0.0F, 0.0F };
        this.handler = new UiHandler(this);
    }

    // Loads a previously downloaded icon from external storage, keyed by the last URL segment.
    private static Bitmap loadCachedBitmap(String url)
    {
        // String.split drops trailing empty strings, so a URL ending in .../a.png yields a.png,
        // and one ending in a slash yields the segment before that slash.
        String[] parts = url.split("/");
        String fileName = parts[parts.length - 1];
        Bitmap bitmap;
        // Returns null when no file of that name is in the cache folder under external storage;
        // loadGoods then falls back to the placeholder icon.
        if (!new File(new StringBuilder(String.valueOf(AppStorage.getExternalPath())).append("/Android/*").append(fileName).toString()).exists())
        {
            bitmap = null;
        }
        else
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size below 1 is treated as 1, so the cached file is decoded at full size.
            options.inSampleSize = 0;
            bitmap = BitmapFactory.decodeFile(new StringBuilder(String.valueOf(AppStorage.getExternalPath())).append("/Android/*").append(fileName)
                    .toString(), options);
        }
        return bitmap;
    }

    /**
     * Puts the app, device, goods type, user data and market ids into an inner object under the
     * key data. JSONObject.put removes a key whose value is null, so a missing foodStyle leaves
     * goodtype out. Any exception is swallowed, so the caller may receive an object without data.
     */
    final JSONObject buildRequest()
    {
        JSONObject data = new JSONObject();
        JSONObject request = new JSONObject();
        try
        {
            data.put("app_list_id", AppConfig.appListId);
            data.put("imei", AppConfig.storage.imei);
            data.put("goodtype", this.foodStyle);
            data.put("usrdata", AppConnect.usrdata);
            data.put("market_list_id", AppConfig.marketListId);
            request.put("data", data);
        }
        catch (Exception e)
        {
        }
        return request;
    }

    /**
     * Stores the code in both state and lastState, then hands it to the handler as Message.what.
     * The screen changes when the handler processes the message, not during this call.
     */
    private void setState(int newState)
    {
        this.state = newState;
        this.lastState = newState;
        Message message = new Message();
        message.what = newState;
        this.handler.sendMessage(message);
    }

    /**
     * Adds an empty row of screen width whose height is the given reference units scaled to the
     * screen; gapHeight 14 gives 13 pixels on a portrait screen with sh 800.
     */
    final void addSpacer(LinearLayout layout, int height)
    {
        LinearLayout spacer = new LinearLayout(this.context);
        spacer.setLayoutParams(new LinearLayout.LayoutParams(sw,
                max == sh ? (int) (sh * (height / 854.0)) : (int) (sh * (height / 480.0))));
        layout.addView(spacer);
    }

    // An image button with its word on top of the image
    final RelativeLayout addLabel(ImageButton button, String label)
    {
        RelativeLayout frame = new RelativeLayout(this.context);
        // The frame takes over the button's layout params so it fills the button's slot, so the
        // button's size must be set before this call, as showGoodsList does.
        frame.setLayoutParams(button.getLayoutParams());
        button.setPadding(0, 0, 0, 0);
        // The button and the label both fill the frame, and the label is added second so its text
        // draws over the image.
        frame.addView(button, new RelativeLayout.LayoutParams(-1, -1));
        TextView labelView = new TextView(this.context);
        labelView.setText(label);
        labelView.setTextSize(12.0F);
        labelView.setTextColor(ThemeConfig.buttonTextColor);
        // 17 is Gravity.CENTER, which centres the word on the image.
        labelView.setGravity(17);
        frame.addView(labelView, new RelativeLayout.LayoutParams(-1, -1));
        return frame;
    }

    static void showRefresh(TheAdVirtualGoods goods)
    {
        // Does nothing until showGoodsList has built contentPanel.
        if (goods.contentPanel != null)
        {
            RelativeLayout refreshLayout = new RelativeLayout(goods.context);
            refreshLayout.setLayoutParams(goods.matchParams);
            refreshLayout.setGravity(17);
            TextView refreshView = new TextView(goods.context);
            refreshView.setText("\u5237\u65b0\u5217\u8868");
            refreshView.setTextColor(-10197916);
            refreshLayout.addView(refreshView);
            goods.contentPanel.removeView(refreshLayout);
            // The loading message and spinner are taken out, so the refresh text is left alone in
            // the list area.
            goods.contentPanel.removeView(goods.messagePanel);
            goods.contentPanel.removeView(goods.progressPanel);
            goods.contentPanel.addView(refreshLayout);
            goods.hintBox("\u83b7\u53d6\u7269\u54c1\u5217\u8868\u5931\u8d25");
            refreshView.setOnClickListener(new RefreshClickListener(goods, refreshLayout));
        }
    }

    static void setItemTouch(TheAdVirtualGoods goods, View view, int index)
    {
        // Each row view's touch listener carries its list index, so a touch can be tied to one
        // entry.
        view.setOnTouchListener(new ItemTouchListener(goods, view, index));
    }

    static void showConfirmDialog(TheAdVirtualGoods goods, String message)
    {
        // Both dialog listeners receive the activity; the dialog shows the given message with one
        // positive and one negative button.
        new AlertDialog.Builder(goods.context).setMessage(message).setPositiveButton("\u662f", new ConfirmYesListener(goods))
                .setNegativeButton("\u5426", new ConfirmNoListener(goods)).show();
    }

    static void updateScreenSize(TheAdVirtualGoods goods)
    {
        // Example: on a 480 by 800 portrait screen, sw is 480 and sh is 800, so max equals sh and
        // sizes use the 854 reference.
        Display defaultDisplay = goods.getWindowManager().getDefaultDisplay();
        sw = defaultDisplay.getWidth();
        sh = defaultDisplay.getHeight();
        if (sw > sh)
        {
            max = sw;
        }
        else
        {
            max = sh;
        }
    }

    static void changeState(TheAdVirtualGoods goods, int newState)
    {
        // Gives code outside the class a route to the private setState.
        goods.setState(newState);
    }

    static void postMessage(TheAdVirtualGoods goods, String message)
    {
        // Handler.post queues the ToastRunnable to run on the handler's thread instead of the
        // caller's.
        goods.handler.post(new ToastRunnable(goods, message));
    }

    // Fetches the goods and owned-goods lists from the server and fills the arrays and icons.
    static void loadGoods(TheAdVirtualGoods goods)
    {
        icnplay = false;
        // A new AppStorage is made on every load, and buildRequest reads its imei just below, so
        // this order is required.
        AppConfig.storage = new AppStorage(goods.context);
        // The request JSON is encoded with Codec and added after /vgoodva/ as the last path
        // segment of the URL.
        String requestUrl = new StringBuilder(String.valueOf(AppConfig.serverUrl)).append(AppConfig.serverPath).append("/vgoodva/")
                .append(Codec.encode(goods.buildRequest().toString().getBytes())).toString();
        new StringBuilder("good=").append(requestUrl);
        Logger.logDebug();
        String response = ImageAsset.requestData(requestUrl);
        new StringBuilder("addate = ").append(response);
        Logger.logInfo();
        // A null reply or the literal text lose ends in state 5 without parsing.
        if (response != null && !"lose".equals(response))
        {
            String content;
            try
            {
                if (response != null && !response.equals(""))
                {
                    // A non-empty reply is decoded with Codec into the JSON text; a decode
                    // exception is logged and leaves content null.
                    content = new String(Codec.decode(response));
                }
                else
                {
                    content = null;
                }
            }
            catch (Exception e)
            {
                Logger.logError(e);
                content = null;
            }
            new StringBuilder("goodswall=").append(content);
            Logger.logDebug();
            try
            {
                // errorImage is loaded once per instance, and only when no theme resource takes
                // its place.
                if (goods.errorImage == null && ThemeConfig.goodsIconRes == 0)
                {
                    goods.errorImage = ImageAsset.load("adimage/error.png");
                }
            }
            catch (IOException e)
            {
                Logger.logError(e);
            }
            if (content != null)
            {
                try
                {
                    // The reply must have data, balance, vbname and owner, and each item needs
                    // every field read below. A missing key throws JSONException, which leads to
                    // state 5 with the arrays only partly rebuilt.
                    JSONObject result = new JSONObject(content);
                    JSONArray goodsArray = result.getJSONArray("data");
                    goods.balance = result.getString("balance");
                    // An empty balance is shown as 0.
                    if (goods.balance != null && goods.balance.equals(""))
                    {
                        goods.balance = "0";
                    }
                    goods.vbName = result.getString("vbname");
                    // Every goods array is reallocated at the new length, so a later load with
                    // fewer items shrinks them.
                    goods.goodsCount = goodsArray.length();
                    goods.goodsIconUrls = new String[goods.goodsCount];
                    goods.goodsIcons = new Bitmap[goods.goodsCount];
                    goods.goodsNames = new String[goods.goodsCount];
                    goods.goodsDescs = new String[goods.goodsCount];
                    goods.goodsPrices = new String[goods.goodsCount];
                    goods.goodsTypes = new String[goods.goodsCount];
                    goods.goodsMaxNums = new String[goods.goodsCount];
                    goods.goodsIds = new String[goods.goodsCount];
                    for (int i = 0; i < goods.goodsCount; i++)
                    {
                        JSONObject item = (JSONObject) goodsArray.get(i);
                        goods.goodsIds[i] = item.getString("vgid");
                        goods.goodsNames[i] = item.getString("name");
                        goods.goodsPrices[i] = item.getString("price");
                        goods.goodsIconUrls[i] = item.getString("icon");
                        goods.goodsDescs[i] = item.getString("desc");
                        goods.goodsTypes[i] = item.getString("vgtype");
                        goods.goodsMaxNums[i] = item.getString("maxnum");
                        // getString returns a JSON null as the text null, and that value is
                        // replaced with a fixed label.
                        if (goods.goodsMaxNums[i].equals("null"))
                        {
                            goods.goodsMaxNums[i] = "\u65e0\u9650\u5236";
                        }
                        // The arrays were just allocated, so every entry is null here and gets the
                        // placeholder: the errorImage bitmap, or the goodsIconRes resource when
                        // one is set.
                        if (goods.goodsIcons[i] == null)
                        {
                            if (ThemeConfig.goodsIconRes == 0)
                            {
                                goods.goodsIcons[i] = goods.errorImage.getBitmap();
                            }
                            else
                            {
                                goods.goodsIcons[i] = BitmapFactory.decodeResource(goods.getResources(), ThemeConfig.goodsIconRes);
                            }
                        }
                    }
                    // The background icon loader starts before the cache pass below and runs at
                    // the same time as it.
                    new Thread(new GoodsIconLoader(goods)).start();
                    for (int i = 0; i < goods.goodsCount; i++)
                    {
                        goodsArray.get(i);
                        // A cached file replaces the placeholder; a missing file brings the
                        // placeholder back again.
                        goods.goodsIcons[i] = loadCachedBitmap(goods.goodsIconUrls[i]);
                        if (goods.goodsIcons[i] == null)
                        {
                            if (ThemeConfig.goodsIconRes == 0)
                            {
                                goods.goodsIcons[i] = goods.errorImage.getBitmap();
                            }
                            else
                            {
                                goods.goodsIcons[i] = BitmapFactory.decodeResource(goods.getResources(), ThemeConfig.goodsIconRes);
                            }
                        }
                        // One update is posted per item, with its index, and only once
                        // showGoodsList has created messageView.
                        if (goods.messageView != null)
                        {
                            goods.handler.post(new IconUpdateRunnable(goods, i));
                        }
                    }
                    JSONArray ownerArray = result.getJSONArray("owner");
                    goods.ownerCount = ownerArray.length();
                    goods.ownerIconUrls = new String[goods.ownerCount];
                    goods.ownerIcons = new Bitmap[goods.ownerCount];
                    goods.ownerNames = new String[goods.ownerCount];
                    goods.ownerDescs = new String[goods.ownerCount];
                    goods.ownerPrices = new String[goods.ownerCount];
                    goods.ownerTypes = new String[goods.ownerCount];
                    goods.ownerMaxNums = new String[goods.ownerCount];
                    goods.ownerIds = new String[goods.ownerCount];
                    // Allocated empty, so every entry stays null unless the matching loop below
                    // fills it.
                    goods.ownedGoodsIds = new String[goods.ownerCount];
                    goods.ownerCounts = new String[goods.ownerCount];
                    for (int i = 0; i < goods.ownerCount; i++)
                    {
                        JSONObject item = (JSONObject) ownerArray.get(i);
                        goods.ownerIds[i] = item.getString("vgid");
                        goods.ownerNames[i] = item.getString("name");
                        goods.ownerPrices[i] = item.getString("price");
                        goods.ownerIconUrls[i] = item.getString("icon");
                        goods.ownerDescs[i] = item.getString("desc");
                        goods.ownerTypes[i] = item.getString("vgtype");
                        goods.ownerMaxNums[i] = item.getString("maxnum");
                        goods.ownerCounts[i] = item.getString("ownercnt");
                        if (goods.ownerMaxNums[i].equals("null"))
                        {
                            goods.ownerMaxNums[i] = "\u65e0\u9650\u5236";
                        }
                        if (goods.ownerIcons[i] == null)
                        {
                            if (ThemeConfig.goodsIconRes == 0)
                            {
                                goods.ownerIcons[i] = goods.errorImage.getBitmap();
                            }
                            else
                            {
                                goods.ownerIcons[i] = BitmapFactory.decodeResource(goods.getResources(), ThemeConfig.goodsIconRes);
                            }
                        }
                    }
                    // Reuse icons of goods that also appear in the owned list.
                    for (int i = 0; i < goods.goodsCount; i++)
                    {
                        for (int ownerIndex = 0; ownerIndex < goods.ownerCount; ownerIndex++)
                        {
                            // Matching is done on vgid strings. An owned item that matches several
                            // goods entries takes the icon of the last one. Example: goods ids [a,
                            // b] and owned ids [b, c] give ownedGoodsIds [b, null], and owner icon
                            // 0 becomes goods icon 1.
                            if (goods.goodsIds[i].equals(goods.ownerIds[ownerIndex]))
                            {
                                goods.ownedGoodsIds[ownerIndex] = goods.ownerIds[ownerIndex];
                                goods.ownerIcons[ownerIndex] = goods.goodsIcons[i];
                            }
                        }
                    }
                    // The owner icon loader starts only after matching, so shared icons are
                    // already in place.
                    new Thread(new OwnerIconLoader(goods)).start();
                    for (int i = 0; i < goods.ownerCount; i++)
                    {
                        // This is a reference comparison. Entries set by the matching loop hold
                        // the very same String as ownerIds, so they are skipped and keep the
                        // shared icon. Null entries differ and get the cached file or the
                        // placeholder; in the example only index 1 (c) is loaded here.
                        if (goods.ownedGoodsIds[i] != goods.ownerIds[i])
                        {
                            ownerArray.get(i);
                            goods.ownerIcons[i] = loadCachedBitmap(goods.ownerIconUrls[i]);
                            if (goods.ownerIcons[i] == null)
                            {
                                if (ThemeConfig.goodsIconRes == 0)
                                {
                                    goods.ownerIcons[i] = goods.errorImage.getBitmap();
                                }
                                else
                                {
                                    goods.ownerIcons[i] = BitmapFactory.decodeResource(goods.getResources(), ThemeConfig.goodsIconRes);
                                }
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    Logger.logError(e);
                    // Any parse failure returns early with state 5, so the state 2 below is
                    // skipped.
                    goods.setState(5);
                    return;
                }
            }
            else
            {
                // When decoding gave nothing, only a hint is shown, and the code still moves to
                // state 2 with the counts and arrays of any earlier load.
                goods.hintBox("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
            }
            goods.setState(2);
        }
        else
        {
            // Null or lose replies end here.
            goods.setState(5);
        }
    }

    /**
     * Rebuilds the whole list screen and sets it as the content view. It reads showMine, isLoading
     * and the loaded data, and replaces the stored contentPanel, titleView, goodsList, buttons
     * and, while loading, the message and progress panels.
     */
    static void showGoodsList(TheAdVirtualGoods goods)
    {
        goods.rootLayout = new RelativeLayout(goods.context);
        goods.rootLayout.setLayoutParams(goods.fillParams);
        goods.rootLayout.setBackgroundColor(ThemeConfig.backgroundColor);
        LinearLayout headerLayout = new LinearLayout(goods.context);
        headerLayout.setOrientation(1);
        headerLayout.setBackgroundColor(-5658455);
        LinearLayout balanceBar = new LinearLayout(goods.context);
        balanceBar.setBackgroundDrawable(ShapeDrawables.roundRect(ThemeConfig.backgroundColor, 1.0F, -16777216, goods.zeroRadii));
        balanceBar.setPadding(3, 3, 0, 3);
        balanceBar.setGravity(17);
        LinearLayout balanceBox = new LinearLayout(goods.context);
        // The balance box is 20 pixels narrower than the screen and centred, which leaves 10
        // pixels on each side.
        balanceBox.setLayoutParams(new LinearLayout.LayoutParams(sw - 20, -2));
        balanceBox.setBackgroundDrawable(ShapeDrawables.roundRect(-11382446, 1.0F, -16777216, goods.roundRadii));
        balanceBox.setPadding(5, 5, 5, 5);
        TextView balanceView = new TextView(goods.context);
        balanceView.setText("\u4f60\u62e5\u6709" + goods.vbName + "\uff1a" + goods.balance);
        balanceView.setTextColor(ThemeConfig.textColor);
        balanceView.setPadding(3, 3, 6, 3);
        balanceView.setBackgroundDrawable(ShapeDrawables.roundRect(-8684166, 0.0F, -16777216, goods.roundRadii));
        balanceBox.addView(balanceView);
        balanceBar.addView(balanceBox);
        headerLayout.addView(balanceBar);
        goods.contentPanel = new RelativeLayout(goods.context);
        goods.contentPanel.setPadding(6, 7, 6, 10);
        goods.contentPanel.setVerticalGravity(12);
        goods.contentPanel.setLayoutParams(goods.wrapParams);
        goods.contentPanel.setBackgroundColor(ThemeConfig.backgroundColor);
        RelativeLayout titleBar = new RelativeLayout(goods.context);
        titleBar.setLayoutParams(new LinearLayout.LayoutParams(sw,
                max == sh ? (int) (sh * (goods.titleHeight / 854.0)) : (int) (sh * (goods.titleHeight / 480.0))));
        titleBar.setBackgroundDrawable(ShapeDrawables.roundRect(-673710, 0.7F, -11382446, goods.topRoundRadii));
        // Id 1 is the anchor that the tab rows are placed below.
        titleBar.setId(1);
        titleBar.setGravity(17);
        goods.titleView = new TextView(goods.context);
        if (goods.showMine)
        {
            goods.titleView.setText("\u6211\u7684\u7269\u54c1");
        }
        else
        {
            goods.titleView.setText("\u6240\u6709\u7269\u54c1");
        }
        goods.titleView.setTextColor(ThemeConfig.textColor);
        titleBar.addView(goods.titleView);
        titleBar.addView(new LinearLayout(goods.context));
        goods.contentPanel.addView(titleBar);
        // One params object serves both tab rows, and 3 is RelativeLayout.BELOW with anchor 1.
        // Both rows therefore sit on the same line under the title bar: the goods label is on the
        // left (gravity 19), the currency name on the right (gravity 21).
        RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(new LinearLayout.LayoutParams(sw,
                max == sh ? (int) (sh * (goods.tabHeight / 854.0)) : (int) (sh * (goods.tabHeight / 480.0))));
        tabParams.addRule(3, 1);
        RelativeLayout tabLeft = new RelativeLayout(goods.context);
        // Id 2 is the anchor that the list or the loading panels are placed below.
        tabLeft.setId(2);
        tabLeft.setGravity(19);
        tabLeft.setBackgroundColor(-11382446);
        tabLeft.setLayoutParams(tabParams);
        TextView goodsLabel = new TextView(goods.context);
        goodsLabel.setText("\u7269\u54c1");
        goodsLabel.setTextColor(ThemeConfig.textColor);
        goodsLabel.setPadding(8, 0, 8, 0);
        tabLeft.addView(goodsLabel);
        goods.contentPanel.addView(tabLeft);
        RelativeLayout tabRight = new RelativeLayout(goods.context);
        tabRight.setGravity(21);
        tabRight.setLayoutParams(tabParams);
        TextView currencyLabel = new TextView(goods.context);
        currencyLabel.setText(goods.vbName);
        currencyLabel.setTextColor(ThemeConfig.textColor);
        currencyLabel.setPadding(8, 0, 8, 0);
        tabRight.addView(currencyLabel);
        goods.contentPanel.addView(tabRight);
        goods.goodsList = new ListView(goods.context);
        // Adapters exist only after loading, and they read the arrays that loadGoods filled.
        if (!goods.isLoading)
        {
            goods.allGoodsAdapter = new AllGoodsAdapter(goods);
            goods.myGoodsAdapter = new MyGoodsAdapter(goods);
        }
        if (goods.showMine)
        {
            goods.goodsList.setAdapter(goods.myGoodsAdapter);
        }
        else
        {
            goods.goodsList.setAdapter(goods.allGoodsAdapter);
        }
        goods.goodsList.setCacheColorHint(0);
        goods.goodsList.setDivider(ShapeDrawables.roundRect(-3750202, 0.0F, 0, goods.topRoundRadii));
        goods.goodsList.setDividerHeight(1);
        // The list height is the reference height minus the title, tab and footer heights and 65
        // more units. In portrait that is 854-50-35-80-65 = 624 units, so 624 pixels when sh is
        // 854; in landscape it is 480-230 = 250 units.
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(sw,
                max == sh ? (int) (sh * ((854 - goods.titleHeight - goods.tabHeight - goods.footerHeight - 65) / 854.0))
                : (int) (sh * ((480 - goods.titleHeight - goods.tabHeight - goods.footerHeight - 65) / 480.0)));
        listParams.addRule(3, 2);
        goods.goodsList.setLayoutParams(listParams);
        if (!goods.isLoading)
        {
            goods.contentPanel.addView(goods.goodsList);
        }
        else
        {
            // While loading, the spinner and the message panel take the list's place with the same
            // params. messagePanel is added last, so it draws over the spinner, and messageView
            // now being set lets loadGoods post icon updates.
            goods.messagePanel = new RelativeLayout(goods);
            goods.messagePanel.setLayoutParams(listParams);
            goods.messagePanel.setGravity(17);
            goods.messageView = new TextView(goods);
            goods.messageView.setGravity(17);
            goods.messageView.setText("read");
            goods.messageView.setTextColor(-16777216);
            goods.messagePanel.addView(goods.messageView);
            goods.progressPanel = new RelativeLayout(goods.context);
            goods.progressPanel.setLayoutParams(listParams);
            goods.progressPanel.setGravity(17);
            ProgressBar progressBar = new ProgressBar(goods, null, android.R.attr.progressBarStyleLarge);
            goods.progressPanel.addView(progressBar);
            goods.contentPanel.addView(goods.progressPanel);
            goods.contentPanel.addView(goods.messagePanel);
        }
        headerLayout.addView(goods.contentPanel);
        RelativeLayout footerLayout = new RelativeLayout(goods.context);
        // 80 is Gravity.BOTTOM; this full-size layer places the footer bar at the bottom edge.
        footerLayout.setGravity(80);
        footerLayout.setLayoutParams(goods.fillParams);
        LinearLayout footerBar = new LinearLayout(goods.context);
        footerBar.setLayoutParams(new LinearLayout.LayoutParams(sw,
                max == sh ? (int) (sh * (goods.footerHeight / 854.0)) : (int) (sh * (goods.footerHeight / 480.0))));
        footerBar.setBackgroundDrawable(ShapeDrawables.roundRectSized(-5658455, 53, 53, 0.0F, -4079167, false, goods.zeroRadii));
        footerBar.setGravity(19);
        goods.leftButton = new ImageButton(goods);
        // With no theme resources, the asset bitmaps are used. The left button shows the buys
        // image when showMine is false and the buy image when true, and the right button does the
        // reverse with mybuys and mybuy, so the s variant always marks the view now shown.
        if (ThemeConfig.buyImageRes == 0)
        {
            if (goods.showMine)
            {
                goods.leftButton.setImageBitmap(goods.buyImage.getBitmap());
            }
            else
            {
                goods.leftButton.setImageBitmap(goods.buysImage.getBitmap());
            }
        }
        else if (goods.showMine)
        {
            goods.leftButton.setImageResource(ThemeConfig.buyImageRes);
        }
        else
        {
            goods.leftButton.setImageResource(ThemeConfig.buysImageRes);
        }
        // Both sides come from sh alone: with sh 854 in portrait, or sh 480 in landscape, the
        // fractions give 90 by 80 pixels.
        goods.leftButton.setLayoutParams(new LinearLayout.LayoutParams(max == sh ? (int) (sh * 0.1053864168618267)
                : (int) (sh * 0.1875), max == sh ? (int) (sh * 0.0936768149882904) : (int) (sh * 0.16666666666666666)));
        goods.leftButton.setScaleType(ImageView.ScaleType.FIT_XY);
        goods.leftButton.setBackgroundColor(0);
        footerBar.addView(goods.addLabel(goods.leftButton, "\u6240\u6709\u7269\u54c1"));
        LinearLayout buttonGap = new LinearLayout(goods);
        buttonGap.setPadding(10, 0, 0, 0);
        footerBar.addView(buttonGap);
        goods.rightButton = new ImageButton(goods);
        if (ThemeConfig.myBuyImageRes == 0)
        {
            if (!goods.showMine)
            {
                goods.rightButton.setImageBitmap(goods.myBuyImage.getBitmap());
            }
            else
            {
                goods.rightButton.setImageBitmap(goods.myBuysImage.getBitmap());
            }
        }
        else if (!goods.showMine)
        {
            goods.rightButton.setImageResource(ThemeConfig.myBuyImageRes);
        }
        else
        {
            goods.rightButton.setImageResource(ThemeConfig.myBuysImageRes);
        }
        goods.rightButton.setLayoutParams(new LinearLayout.LayoutParams(max == sh ? (int) (sh * 0.1053864168618267)
                : (int) (sh * 0.1875), max == sh ? (int) (sh * 0.0936768149882904) : (int) (sh * 0.16666666666666666)));
        goods.rightButton.setScaleType(ImageView.ScaleType.FIT_XY);
        goods.rightButton.setBackgroundColor(0);
        footerBar.addView(goods.addLabel(goods.rightButton, "\u6211\u7684\u7269\u54c1"));
        footerLayout.addView(footerBar);
        // A full-screen layer with gravity 85, bottom and right, that puts the win button in the
        // lower right corner. It is added to rootLayout last, so it draws over the footer.
        LinearLayout winLayout = new LinearLayout(goods.context);
        winLayout.setLayoutParams(new LinearLayout.LayoutParams(sw, sh));
        winLayout.setGravity(85);
        goods.winButton = new Button(goods.context);
        // One third of the screen wide and 12 reference units taller than the footer, so it stands
        // above the footer bar.
        goods.winButton.setLayoutParams(new LinearLayout.LayoutParams(sw / 3,
                max == sh ? (int) (sh * ((goods.footerHeight + 12) / 854.0)) : (int) (sh * ((goods.footerHeight + 12) / 480.0))));
        goods.winButton.setText("\u8d62\u53d6" + goods.vbName);
        goods.winButton.setTextColor(ThemeConfig.textColor);
        goods.winButton.setBackgroundDrawable(ShapeDrawables.roundRectSized(-805041, 53, 53, 1.0F, -803742, false, goods.topRoundRadii));
        goods.winButton.setPadding(10, 6, 10, 6);
        winLayout.addView(goods.winButton);
        goods.rootLayout.addView(headerLayout);
        goods.rootLayout.addView(footerLayout);
        goods.rootLayout.addView(winLayout);
        goods.setContentView(goods.rootLayout);
        goods.leftButton.setOnTouchListener(new LeftButtonTouchListener(goods));
        goods.rightButton.setOnTouchListener(new RightButtonTouchListener(goods));
        goods.winButton.setOnTouchListener(new WinButtonTouchListener(goods));
    }

    /**
     * Builds the detail page for selectedIndex in the list chosen by showMine and sets it as the
     * content view. The icon, type, name and price reads sit outside any try, so selectedIndex
     * must be valid for that list.
     */
    static void showGoodsDetail(TheAdVirtualGoods goods)
    {
        // Every block is 10 pixels narrower than the screen, which leaves 5 pixels of margin on
        // each side.
        int width = sw - 10;
        LinearLayout detailLayout = new LinearLayout(goods.context);
        detailLayout.setOrientation(1);
        detailLayout.setGravity(17);
        detailLayout.setBackgroundDrawable(ShapeDrawables.roundRectSized(ThemeConfig.backgroundColor, 80, 96, 0.0F, ThemeConfig.textColor, false, goods.zeroRadii));
        goods.addSpacer(detailLayout, goods.gapHeight);
        RelativeLayout titleLayout = new RelativeLayout(goods.context);
        titleLayout.setGravity(17);
        titleLayout.setBackgroundDrawable(ShapeDrawables.roundRect(-11382446, 0.8F, -16777216, goods.roundRadii));
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(width,
                max == sh ? (int) (sh * (goods.detailTitleHeight / 854.0)) : (int) (sh * (goods.detailTitleHeight / 480.0))));
        TextView detailTitle = new TextView(goods.context);
        detailTitle.setText("\u7269\u54c1\u8be6\u60c5");
        detailTitle.setTextColor(-673710);
        detailTitle.setTextSize(18.0F);
        titleLayout.addView(detailTitle);
        detailLayout.addView(titleLayout);
        goods.addSpacer(detailLayout, goods.gapHeight);
        RelativeLayout infoLayout = new RelativeLayout(goods.context);
        infoLayout.setBackgroundDrawable(ShapeDrawables.roundRect(-673710, 1.0F, -4079167, goods.roundRadii));
        infoLayout.setLayoutParams(new LinearLayout.LayoutParams(width,
                max == sh ? (int) (sh * (goods.detailImageHeight / 854.0)) : (int) (sh * (goods.detailImageHeight / 480.0))));
        RelativeLayout infoRow = new RelativeLayout(goods.context);
        // The info row matches the block's scaled image height, so the icon and name are centred
        // vertically inside it.
        infoRow.setLayoutParams(new LinearLayout.LayoutParams(width,
                max == sh ? (int) (sh * (goods.detailImageHeight / 854.0)) : (int) (sh * (goods.detailImageHeight / 480.0))));
        infoRow.setGravity(19);
        LinearLayout iconRow = new LinearLayout(goods.context);
        iconRow.setOrientation(0);
        iconRow.setGravity(19);
        ImageView iconView = new ImageView(goods.context);
        iconView.setImageBitmap(!goods.showMine ? goods.goodsIcons[goods.selectedIndex] : goods.ownerIcons[goods.selectedIndex]);
        // The icon is a fixed 65 by 65 pixels and is not scaled like the rows.
        iconView.setLayoutParams(new LinearLayout.LayoutParams(65, 65));
        iconView.setPadding(10, 10, 10, 10);
        iconRow.addView(iconView);
        LinearLayout nameColumn = new LinearLayout(goods.context);
        nameColumn.setOrientation(1);
        TextView typeView = new TextView(goods.context);
        typeView.setTextSize(12.0F);
        typeView.setTextColor(-11382446);
        typeView.setText(!goods.showMine ? goods.goodsTypes[goods.selectedIndex] : goods.ownerTypes[goods.selectedIndex]);
        typeView.setPadding(0, 5, 0, 0);
        nameColumn.addView(typeView);
        TextView nameView = new TextView(goods.context);
        nameView.setTextSize(18.0F);
        nameView.setTextColor(-16777216);
        nameView.setText(!goods.showMine ? goods.goodsNames[goods.selectedIndex] : goods.ownerNames[goods.selectedIndex]);
        nameColumn.addView(nameView);
        iconRow.addView(nameColumn);
        infoRow.addView(iconRow);
        RelativeLayout priceLayout = new RelativeLayout(goods.context);
        priceLayout.setGravity(21);
        // The price row spans the full width with gravity 21, so the price sits at the right edge.
        priceLayout.setLayoutParams(goods.fullWidthParams);
        TextView priceView = new TextView(goods.context);
        priceView.setTextSize(14.0F);
        priceView.setTextColor(-16777216);
        priceView.setText(new StringBuilder(String.valueOf(goods.vbName)).append(":")
                .append(!goods.showMine ? goods.goodsPrices[goods.selectedIndex] : goods.ownerPrices[goods.selectedIndex]).toString());
        priceView.setPadding(0, 0, 13, 0);
        priceLayout.addView(priceView);
        infoRow.addView(priceLayout);
        infoLayout.addView(infoRow);
        RelativeLayout buyLayout = new RelativeLayout(goods.context);
        buyLayout.setLayoutParams(new LinearLayout.LayoutParams(width,
                max == sh ? (int) (sh * (goods.detailImageHeight / 854.0)) : (int) (sh * (goods.detailImageHeight / 480.0))));
        // This layer has the same size as the info row inside the same block, and gravity 85 puts
        // the buy button at its lower right, over the info row.
        buyLayout.setGravity(85);
        LinearLayout buyWrapper = new LinearLayout(goods.context);
        goods.buyButton = new Button(goods.context);
        if (goods.showMine)
        {
            // 8 is View.GONE, so owned items show no buy button and it takes no space.
            goods.buyButton.setVisibility(8);
        }
        goods.buyButton.setBackgroundDrawable(ShapeDrawables.roundRectSized(-356533, 48, 64, 1.0F, ThemeConfig.buttonStrokeColor, false, goods.roundRadii));
        goods.buyButton.setText("\u8d2d\u4e70\u7269\u54c1");
        goods.buyButton.setTextColor(ThemeConfig.buttonTextColor);
        goods.buyButton.setPadding(10, 6, 10, 6);
        buyWrapper.setPadding(0, 0, 5, 5);
        buyWrapper.addView(goods.buyButton);
        buyLayout.addView(buyWrapper);
        infoLayout.addView(buyLayout);
        detailLayout.addView(infoLayout);
        goods.addSpacer(detailLayout, goods.gapHeight);
        RelativeLayout descLayout = new RelativeLayout(goods.context);
        descLayout.setBackgroundDrawable(ShapeDrawables.roundRect(ThemeConfig.textColor, 1.0F, -4079167, goods.roundRadii));
        // The description gets the height left after four gaps (gapHeight shifted left by 2, which
        // is 56) and the title, image and price blocks: 854-56-65-65-120 = 548 units in portrait,
        // 480-306 = 174 in landscape.
        descLayout.setLayoutParams(new LinearLayout.LayoutParams(width,
                max == sh ? (int) (sh * ((854 - (goods.gapHeight << 2) - goods.detailPriceHeight - goods.detailTitleHeight - goods.detailImageHeight) / 854.0))
                : (int) (sh * ((480 - (goods.gapHeight << 2) - goods.detailPriceHeight - goods.detailTitleHeight - goods.detailImageHeight) / 480.0))));
        TextView descView = new TextView(goods.context);
        try
        {
            // A missing array or a bad index here is only logged, and the description stays empty.
            if (!goods.showMine)
            {
                descView.setText("\u6700\u5927\u4e0a\u9650 :" + goods.goodsMaxNums[goods.selectedIndex] + "\n\u8be6\u7ec6\u8bf4\u660e :\n"
                        + goods.goodsDescs[goods.selectedIndex]);
            }
            else
            {
                // Owned items also show the quantity owned, taken from ownerCounts.
                descView.setText("\u6700\u5927\u4e0a\u9650 :" + goods.ownerMaxNums[goods.selectedIndex]
                        + "\n\u5df2\u7ecf\u8d2d\u4e70\u6570\u91cf :" + goods.ownerCounts[goods.selectedIndex]
                        + "\n\u8be6\u7ec6\u8bf4\u660e :\n" + goods.ownerDescs[goods.selectedIndex]);
            }
        }
        catch (Exception e)
        {
            Logger.logError(e);
        }
        descView.setPadding(5, 5, 5, 5);
        descView.setTextColor(-16777216);
        descLayout.addView(descView);
        detailLayout.addView(descLayout);
        goods.addSpacer(detailLayout, goods.gapHeight);
        RelativeLayout bottomLayout = new RelativeLayout(goods.context);
        bottomLayout.setBackgroundDrawable(ShapeDrawables.roundRect(-803742, 0.9F, -16777216, goods.roundRadii));
        bottomLayout.setLayoutParams(new LinearLayout.LayoutParams(width,
                max == sh ? (int) (sh * (goods.detailPriceHeight / 854.0)) : (int) (sh * (goods.detailPriceHeight / 480.0))));
        RelativeLayout balanceLayout = new RelativeLayout(goods.context);
        balanceLayout.setLayoutParams(new LinearLayout.LayoutParams(sw,
                max == sh ? (int) (sh * (goods.footerHeight / 854.0)) : (int) (sh * (goods.footerHeight / 480.0))));
        // 19 is left plus centre-vertical; the balance sits at the left of the bottom bar, and the
        // win layer (21) puts its button at the right.
        balanceLayout.setGravity(19);
        TextView balanceView = new TextView(goods.context);
        balanceView.setText("\u4f60\u62e5\u6709" + goods.vbName + "\uff1a" + goods.balance);
        balanceView.setTextColor(-16777216);
        balanceView.setPadding(10, 0, 10, 0);
        balanceLayout.addView(balanceView);
        bottomLayout.addView(balanceLayout);
        RelativeLayout winLayout = new RelativeLayout(goods.context);
        winLayout.setLayoutParams(new LinearLayout.LayoutParams(sw - 15,
                max == sh ? (int) (sh * (goods.footerHeight / 854.0)) : (int) (sh * (goods.footerHeight / 480.0))));
        winLayout.setGravity(21);
        // The field now points to this page's button, replacing the list screen's button.
        goods.winButton = new Button(goods.context);
        goods.winButton.setBackgroundDrawable(ShapeDrawables.roundRectSized(-356533, 48, 64, 1.0F, ThemeConfig.buttonStrokeColor, false, goods.roundRadii));
        goods.winButton.setText("\u8d62\u53d6" + goods.vbName);
        goods.winButton.setTextColor(ThemeConfig.buttonTextColor);
        goods.winButton.setPadding(10, 6, 10, 6);
        winLayout.addView(goods.winButton);
        bottomLayout.addView(winLayout);
        detailLayout.addView(bottomLayout);
        goods.addSpacer(detailLayout, goods.gapHeight);
        goods.setContentView(detailLayout);
        goods.winButton.setOnTouchListener(new DetailWinTouchListener(goods));
        goods.buyButton.setOnTouchListener(new BuyTouchListener(goods));
    }

    public void hintBox(String message)
    {
        // Each call starts a new thread for the HintBoxRunnable, so the call returns at once.
        new Thread(new HintBoxRunnable(this, message)).start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        Display display = getWindowManager().getDefaultDisplay();
        // Only sw and sh are read here; lastState is then sent again so the handler rebuilds the
        // current screen at the new size.
        sw = display.getWidth();
        sh = display.getHeight();
        setState(this.lastState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content view is set, or it throws. 1024 is
        // FLAG_FULLSCREEN.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(1024, 1024);
        // context is used as the Context for every view, dialog and storage object this class
        // builds.
        this.context = this;
        try
        {
            // Each image is loaded only when no theme resource replaces it. An IOException is
            // logged and stops the remaining loads, leaving those fields null.
            if ((this.myBuyImage == null) && (ThemeConfig.myBuyImageRes == 0))
                this.myBuyImage = ImageAsset.load("adimage/mybuy.png");
            if ((this.buyImage == null) && (ThemeConfig.buyImageRes == 0))
                this.buyImage = ImageAsset.load("adimage/buy.png");
            if ((this.myBuysImage == null) && (ThemeConfig.myBuysImageRes == 0))
                this.myBuysImage = ImageAsset.load("adimage/mybuys.png");
            if ((this.buysImage == null) && (ThemeConfig.buysImageRes == 0))
                this.buysImage = ImageAsset.load("adimage/buys.png");
        }
        catch (IOException e)
        {
            Logger.logError(e);
        }
        if (this.hasIntentExtras)
        {
            // foodstyle feeds the goodtype field of the request; appid is only stored.
            Bundle extras = getIntent().getExtras();
            this.appId = extras.getString("appid");
            this.foodStyle = extras.getString("foodstyle");
        }
        else
            this.appId = "3";
        // State 1 is sent only after the images and extras are in place.
        setState(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the Back key is handled, and the method returns false for every key.
        switch (keyCode)
        {
        case KeyEvent.KEYCODE_BACK:
        {
            // Away from the list screen, Back returns to state 2 instead of leaving.
            if (this.state != 2)
            {
                setState(2);
                break;
            }
            // On the list screen with owned items, a non-cancelable spinner shows while
            // SyncRunnable runs on a new thread and receives the dialog.
            if (this.ownerCount != 0)
            {
                ProgressDialog progressDialog = new ProgressDialog(this.context);
                progressDialog.setProgressStyle(0);
                progressDialog.setMessage("\u6570\u636e\u540c\u6b65\u4e2d");
                progressDialog.setCancelable(false);
                progressDialog.show();
                new Thread(new SyncRunnable(this, progressDialog)).start();
                break;
            }
            // With no owned items, the activity finishes at once with AppConfig.resultCode and an
            // extras bundle, and sets icnplay first.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            for (int index = 0; index < this.ownerCount; index++)
            {
                bundle.putString("" + this.ownerIds[index], "0");
            }
            intent.putExtras(bundle);
            // The result is set before finish so the calling activity receives it.
            this.context.setResult(AppConfig.resultCode, intent);
            icnplay = true;
            finish();
            break;
        }
        default:
            break;
        }
        return false;
    }
}
