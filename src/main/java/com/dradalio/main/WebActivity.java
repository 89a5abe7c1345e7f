/*
 * Full-screen activity that loads a page into a WebView taken from the "responseURL" extra, where
 * "wall" selects the server's wall page. The page gets a JavaScript object named "juziwall" plus
 * custom page, chrome and download handlers, all given this activity. A loading view sits on top
 * of the WebView. When PackageReceiver.packageChanged is set, onResume clears the cache and
 * reloads; the back key closes the activity.
 */
package com.dradalio.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrovia.Util.LoadingView;

@SuppressLint("SetJavaScriptEnabled")
public class WebActivity extends Activity {
	/**
	 * Set in onCreate before setupContent, which passes it to the bridge and loads it.
	 */
	private String url;
	String extraUrl;

	WebView webView;

	protected DownloadManager downloader;

	private LinearLayout.LayoutParams matchParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT,
			LinearLayout.LayoutParams.FILL_PARENT);

	LoadingView loadingView;

	WebActivity activity = null;

	protected PageLoader pageLoader;

	private RelativeLayout.LayoutParams fillParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.FILL_PARENT,
			RelativeLayout.LayoutParams.FILL_PARENT);
	private LinearLayout.LayoutParams gifParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
	/**
	 * Children of a RelativeLayout drawn later sit on top, so adding webView, loadingView, then
	 * overlay leaves the loading view covering the page and the empty overlay above both.
	 */
	@SuppressWarnings("static-access")
	private void setupContent(boolean hasMenu) {

		RelativeLayout layout = new RelativeLayout(this);
		layout.setLayoutParams(fillParams);
		layout.setGravity(Gravity.CENTER);
		
		RelativeLayout overlay = new RelativeLayout(this);
		overlay.setLayoutParams(fillParams);
		overlay.setGravity(Gravity.CENTER);
		

		if (loadingView == null) {
			loadingView = new LoadingView(WebActivity.this);
			// 设置LoadingView的布局的样式
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			loadingView.setLayoutParams(lp);
		}

		webView = new WebView(this);
		// Builds new params from matchParams on each call, so the shared field itself is not
		// attached to the view.
		webView.setLayoutParams(new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) matchParams));
		webView.setBackgroundColor(ThemeConfig.backgroundColor);

		
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptEnabled(true);

		webView.getSettings().setSupportZoom(false);

		// The bridge takes downloader and url, so onCreate must create the downloader and set url
		// before this runs.
		JuZiUrl bridge = new JuZiUrl(webView, this,downloader,url);
		webView.addJavascriptInterface(bridge, "juziwall");
		new StringBuilder("getDowned").append(bridge.getDowned());
		Logger.debug();

		webView.loadUrl(url);
		new StringBuilder("weburl = ").append(url);
		Logger.info();
		webView.setVerticalScrollbarOverlay(true);
		webView.setWebViewClient(new JuZiWebViewClient(this));
		
		webView.setWebChromeClient(new JuZiChromeClient(this));
		webView.setDownloadListener(new JuZiDownloadListener(this));
		
		layout.addView(webView);
		layout.addView(loadingView);
		layout.addView(overlay);
		setContentView(layout);
		
	}

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resetting the flag means package changes made before this screen opened do not force a
		// reload on the first onResume.
		PackageReceiver.packageChanged = false;
		if (downloader == null) {
			downloader = new DownloadManager(this);
		}
		pageLoader = new PageLoader(this);
		
		Bundle extras = getIntent().getExtras();
		// With no extras the activity finishes without content, leaving url and webView null.
		if (extras == null) {
			finish();
		} else {
			// The extra must be present; the literal "wall" builds the server wall address, any
			// other value is loaded as given.
			String responseUrl = extras.getString("responseURL");
			// Must come before setContentView, which setupContent calls.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			activity = this;
			
			if(responseUrl.equals("wall")){
				// serverUrl and wallPath are joined directly with no separator added between them.
				url = new StringBuilder(String.valueOf(AppConfig.serverUrl)).append(AppConfig.wallPath).append("/tpl?2012072010").toString();
				setupContent(false);
			}
			else{
				url = responseUrl;
				setupContent(false);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds one refresh item with id Menu.FIRST + 1 and order 5, handled by
		// RefreshMenuListener.
		menu.add(Menu.NONE, Menu.FIRST + 1, 5, "刷新").setIcon(
				android.R.drawable.ic_input_get).setOnMenuItemClickListener(
				new RefreshMenuListener(this));
		return super.onCreateOptionsMenu(menu);
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.destroy();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();		
		// Both are null when onCreate finished early for missing extras.
		if(url!=null&&webView!=null){
			if(PackageReceiver.packageChanged){
				// The flag is cleared after reloading, so each package change causes one reload.
				webView.clearCache(true);
				webView.reload();
				PackageReceiver.packageChanged = false;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (webView == null) {
			return super.onKeyDown(keyCode, event);
		} else {
			// Back closes the screen instead of going back in the WebView's history.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			} else
				return super.onKeyDown(keyCode, event);
		}
	}

	
}
