/*
 * Hosts the payment page. onCreate builds a grey title bar with a back button above a
 * ProgressWebView, configures the WebView, and installs a PayWebViewClient, a WebDownloadListener
 * and a JavascriptInterface named evvavio. It then loads the url from the start Intent when its
 * type extra is OPEN_TYPE_MSDK. The page can close the activity through evvavio.back2Game(), the
 * title button closes it directly, and the Back key walks the WebView history before closing. The
 * package-visible baseFunction field is the progress-dialog helper that PayWebViewClient and
 * HideProgressTask read through hostActivity.
 */
package com.evvavio.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.utils.phone.PhoneWindowManagerUtils;
import com.evvavio.sdk.view.ProgressWebView;

/**
 * 加载支付网页的Activity
 */
public class WebViewActivity extends Activity implements View.OnClickListener {
	/**
	 * Values carried in the type extra; only OPEN_TYPE_MSDK leads to a page load.
	 */
	public static final int OPEN_TYPE_MSDK = 10001;
	public static final int OPEN_TYPE_OTHERS = 10002;
	BaseFunction baseFunction;
	private ProgressWebView webView;

	private Integer getOpenType() {
		Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, which falls through to the error toast in
        // onCreate.
        return intent.getIntExtra("type",0);
	}
	
	//-----------button点击事件触发
	@Override
	public void onClick(View v) {
		// Only the title-bar back button registers this listener, so any click here leaves the
		// payment page.
		finish();
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		webView= new ProgressWebView(WebViewActivity.this);
		LinearLayout rootLayout = new LinearLayout(this.getApplicationContext());
		LinearLayout.LayoutParams  rootParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(rootParams);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout titleBar = new RelativeLayout(this.getApplicationContext());
		RelativeLayout.LayoutParams titleBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout backButtonLayout = new RelativeLayout(this.getApplicationContext());
		RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		//定义webview加载界面上面显示的back button
		Button backButton = new Button(this.getApplicationContext());
		backButton.setText("\t返回游戏\t");
		backButton.setTextSize(16);
		backButton.setTextColor(Color.WHITE);
		backButton.setOnClickListener(this);
		backButton.setBackgroundColor(Color.parseColor("#999999"));
		backButton.setId(38);
		backButtonParams.setMargins(5, 5, 5, 5);
		backButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		backButtonLayout.setLayoutParams(backButtonParams);
		backButtonLayout.addView(backButton);
		
		titleBar.setLayoutParams(titleBarParams);
		titleBar.setBackgroundColor(Color.parseColor("#666666"));

		titleBar.addView(backButtonLayout);
		rootLayout.addView(titleBar);
		rootLayout.addView(webView);
		rootLayout.setBackgroundColor(Color.WHITE);
		setContentView(rootLayout);

		int windowHeight = PhoneWindowManagerUtils.getInstance(this).getWindowHeight();
		// The cast works because addView on the LinearLayout root gave the WebView LinearLayout
		// params; the height then becomes the full window height.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)webView.getLayoutParams();
		layoutParams.height = windowHeight;
		webView.setLayoutParams(layoutParams);
		webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
		webView.getSettings().setTextZoom(100);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		//启用网页的内置缩放控件
		webView.getSettings().setBuiltInZoomControls(true);
		//支持js脚本
		webView.getSettings().setJavaScriptEnabled(true);	                
		// Page scripts can call evvavio.back2Game(); the same activity is passed as both
		// arguments.
		webView.addJavascriptInterface(new JavascriptInterface(this, this), "evvavio");
		//默认编码
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each load go to the network instead of the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setVerticalScrollBarEnabled(false);
        //自动打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setDownloadListener(new WebDownloadListener(this));
	    //设置默认缩放比
        DisplayMetrics dm = getResources().getDisplayMetrics();
	               int densityDpi = dm.densityDpi;
	               // Default zoom by screen density: 240 dpi uses FAR, 160 dpi MEDIUM, and every
	               // other density, such as 320 or 480, CLOSE.
	               if (densityDpi==240)
	                  webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
	               else if (densityDpi==160)
	                  webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
	               else
	                  webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);

		YHLogger.getInstance().setTesting(4086, 2,"-------------new BaseFunction()--------------");
		// Must exist before the client is installed and the url loaded, since PayWebViewClient's
		// callbacks dereference hostActivity.baseFunction.
		baseFunction = new BaseFunction();
		//当网页跳转时可以显示进度框直到新页面加载完毕后隐藏进度框
		webView.setWebViewClient(new PayWebViewClient(this));
		webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
		// A type of 10001 loads urlMSDK with surrounding whitespace trimmed, 10002 does nothing,
		// and 0 or any other value only shows a toast and leaves the page blank.
		if (getOpenType()==OPEN_TYPE_MSDK) {
			String url = getIntent().getStringExtra("urlMSDK").trim();
			webView.loadUrl(url);
		}
		else if (getOpenType()==OPEN_TYPE_OTHERS) {
			
			
		}
		else {
			Toast.makeText(getApplicationContext(), "提示：支付出错,请及时联系相关客服人员", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	//返回键：网页可后退则后退，否则关闭页面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with history goes back one page and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  
	           webView.goBack(); //goBack()表示返回WebView的上一页面  
	           return true;  
	     } else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With no history Back finishes the activity and then still falls through to
			// super.onKeyDown.
			finish(); //关闭当前页面
		}
		 return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	@Override
	protected void onPause() {
		super.onPause();	
	}

	@Override
	protected void onRestart() {
		super.onRestart();	
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 供网页Javascript调用，用于关闭支付页面返回游戏
	 */
	public static class JavascriptInterface {

		private Activity activity;

		WebViewActivity hostActivity;

		public JavascriptInterface(WebViewActivity hostActivity, Activity activity){
			this.hostActivity = hostActivity;
			this.activity = activity;
		}

		/**
		 * The annotation exposes the method to page scripts; WebView calls it on a background
		 * thread, so the finish is posted to the UI thread.
		 */
		@android.webkit.JavascriptInterface
		public void back2Game(){
			if(activity!=null){
				activity.runOnUiThread(new FinishActivityTask(this));
			}
		}

	}

}
