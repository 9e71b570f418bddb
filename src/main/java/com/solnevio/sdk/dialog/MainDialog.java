/*
 * Builds the login dialog with tabs for login, registration and a web recommendation page, plus
 * find-by-phone and modify-password layouts. The login, registration and recommend tab buttons
 * each show one of the five layouts and hide the rest. Login, one-key registration, normal
 * registration, saved-token login and third-party login all build a parameter map and start a
 * LoginTask, which gets the shared LoginListener and this dialog. The title, logo and third-party
 * login buttons come from configuration JSON cached under the "configuration" key. Saved user
 * names and tokens come from Utils. show(boolean) registers a broadcast receiver for third-party
 * login results, and dismiss unregisters it.
 */
package com.solnevio.sdk.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnevio.sdk.Consts;
import com.solnevio.sdk.H5WebViewActivity;
import com.solnevio.sdk.bean.ConfigurationBean;
import com.solnevio.sdk.http.Api;
import com.solnevio.sdk.http.response.ConfigurationResponse;
import com.solnevio.sdk.listener.LoginListener;
import com.solnevio.sdk.listener.PJWebViewDownLoadListener;
import com.solnevio.sdk.task.LoginTask;
import com.solnevio.sdk.utils.AppCacheUtils;
import com.solnevio.sdk.utils.FormVerifyUtils;
import com.solnevio.sdk.utils.ImageLoaderFactory;
import com.solnevio.sdk.utils.ResourceUtils;
import com.solnevio.sdk.utils.StringUtils;
import com.solnevio.sdk.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MainDialog extends BaseDialog implements Serializable {
	private ImageView mTitleIcon;
	private TextView mTitleText;
	private ImageButton mTitleClose;

	private RadioButton mLoginButton;
	private RadioButton mRegistButton;
	private RadioButton mRecommendButton;

	private RelativeLayout mLoginLayout;
	private TextView mLoginEntry;
	private TextView mLoginForget;
	private EditText mLoginUserName;
	private ImageView mLoginExpand;
	private EditText mLoginPassword;
	private CheckBox mLoginRemeber;
	private ListView mLoginHistory;
	private LinearLayout mThirdPartLogin;
	private TextView mThirdPartTips;
	private ArrayAdapter<String> mHistoryUserNameAdapter;
	/**
	 * Saved user names from Utils.getUserNameList; the history adapter wraps this same list
	 * object, so the login click handler's contains() check sees exactly the names the drop-down
	 * shows.
	 */
	private List<String> mHistoryUserNameList;

	private RelativeLayout mMotifyLayout;
	private EditText mMotifyPassword;
	private EditText mMotifyRepassword;
	private Button mMotifyEntry;

	private RelativeLayout mFindLayout;
	private EditText mFindPhone;
	private EditText mFindAuthcode;
	private Button mFindGetCode;
	private Button mFindCheckPhone;

	private RelativeLayout mRegistLayout;
	private EditText mRegistUserName;
	private EditText mRegistPassword;
	private EditText mRegistRePassword;
	private CheckBox mRegistAgreenment;
	private TextView mRegistProtect;
	private Button mRegistOnkey;
	private Button mRegistEntry;

	private RelativeLayout mRecommendLayout;
	private WebView mRecommendWebView;
	/**
	 * Starts true so the recommend page is requested on the first switch to that tab; the
	 * recommend tab listener clears it, so later switches keep the page already loaded.
	 */
	private boolean isFirstShowRecommend = true;
	private ProgressBar mRecommendProgressBar;

	private ImageLoader mImageLoader;

	private LoginListener mLoginListener;

	/**
	 * Non-null only between show(boolean) and dismiss; dismiss uses the null check to unregister
	 * once and to skip unregistering when the dialog was shown without registering.
	 */
	private DoThirdLoginReceiver mReceiver;

	/**
	 * Sets the layout, installs back-key handling, gets the image loader, then builds the views;
	 * loginListener may be null, and every callback site checks for that.
	 */
	public MainDialog(Context context, LoginListener loginListener) {
		super(context);
		setContentView(ResourceUtils.getLayoutId(mContext,
				"pj_dialog_main"));
		this.mLoginListener = loginListener;
		// 监听返回键
		setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Back dismisses the dialog, reports a cancel and returns true to consume the key;
				// any other key returns false so default handling goes on.
				boolean result = false;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dismiss();
					if (mLoginListener != null) {
						mLoginListener.onCancel();
					}
					result = true;
				}
				return result;
			}
		});
		// Must be assigned before initView, because configurationView inside it uses mImageLoader
		// for the logo and the third-party icons.
		mImageLoader = ImageLoaderFactory.getImageLoader(getContext());

		initView();
	}
	
	/**
	 * 初始化WebView
	 */
	private void configWebview() {
		// 启用javascript
		mRecommendWebView.getSettings().setJavaScriptEnabled(true);
		// 适应屏幕
		mRecommendWebView.getSettings().setUseWideViewPort(true);
		// 适应屏幕
		mRecommendWebView.getSettings().setLoadWithOverviewMode(true);
		// 设置缓存模式
		mRecommendWebView.getSettings().setCacheMode(
				WebSettings.LOAD_NO_CACHE);
		// 隐藏垂直滚动条
		mRecommendWebView.setVerticalScrollBarEnabled(false);
		// 全部都在WebView内打开
		mRecommendWebView.setWebViewClient(new WebViewClient() {

			// Hides the spinner when loading ends, which also covers pages whose progress callback
			// never reaches exactly 100.
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mRecommendProgressBar.setVisibility(View.GONE);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			// Loads every link in this same WebView and returns true, so navigation stays inside
			// the dialog rather than opening another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		mRecommendWebView.setWebChromeClient(new WebChromeClient() {

			// The spinner shows at any progress below 100 and hides at 100, so a page that starts
			// loading again brings it back.
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				if (newProgress == 100) {
					mRecommendProgressBar.setVisibility(View.GONE);
				} else {
					mRecommendProgressBar.setVisibility(View.VISIBLE);
				}
			}
		});
		// 添加JavaScript回调接口
		mRecommendWebView.addJavascriptInterface(new MyJavascriptInterface(),
				"pjsdk");
		// 支持WebView下载
		mRecommendWebView.setDownloadListener(new PJWebViewDownLoadListener(
				mContext));
	}

	/**
	 * 供推荐页面调用的JavaScript接口
	 */
	public class MyJavascriptInterface {
		/**
		 * Exposed to the recommend page's JavaScript under the name "pjsdk". It opens the given
		 * URL in H5WebViewActivity with url_type 5 and a fixed title; FLAG_ACTIVITY_NEW_TASK lets
		 * startActivity work when mContext is not an Activity.
		 */
		@JavascriptInterface
		public void openDetail(String url) {
			Intent intent = new Intent(mContext, H5WebViewActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("params", "?");
			intent.putExtra("url_type", 5);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("title", "推荐详情");
			mContext.startActivity(intent);
		}
	}

	/**
	 * Reads the cached configuration JSON and applies it to the title bar and the third-party
	 * login row. If the cache is empty or parses to null, nothing changes and the views keep their
	 * layout defaults.
	 */
	private void configurationView() {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .showImageOnFail(ResourceUtils.getDrawableId(mContext,
                        "pj_icon_default"))
                .build();
		//从缓存中获取配置信息
		String string = AppCacheUtils.get(mContext).getString("configuration");
		// TextUtils.isEmpty covers both a missing cache entry (null) and an empty string, so Gson
		// is never called without text.
		if(!TextUtils.isEmpty(string)){
			Gson gson = new Gson();
			ConfigurationResponse configuration = gson.fromJson(string,
					ConfigurationResponse.class);

			if(configuration != null){
				if(configuration.getData().title != null){
					String logo = configuration.getData().title.img;
					String title = configuration.getData().title.text;
					
					// A non-empty logo URL wins over the title text. The text is shown only when
					// there is no logo; with neither, the title views keep their layout
					// visibility.
					if(!TextUtils.isEmpty(logo)){
						mTitleIcon.setVisibility(View.VISIBLE);
						mTitleText.setVisibility(View.GONE);
						
						mImageLoader.displayImage(logo, mTitleIcon, options);
					}else {
						if(!TextUtils.isEmpty(title)){
							mTitleText.setVisibility(View.VISIBLE);
							mTitleIcon.setVisibility(View.GONE);
							
							mTitleText.setText(title);
						}
					}
				}
				
				final ArrayList<ConfigurationBean.ThridPartInfo> thridPartInfoList = configuration.getData().thirdPartyLogins;
				// One LayoutParams object with 20dp left and right margins is reused by every
				// icon, so all icons share the same size rules and spacing.
				final LinearLayout.LayoutParams thridPartLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				thridPartLayoutParams.rightMargin = Utils.dip2px(mContext, 20);
				thridPartLayoutParams.leftMargin = Utils.dip2px(mContext, 20);
				// A null or empty list hides both the icon row and its tip text; otherwise both
				// are shown and one icon is added per entry.
				if(thridPartInfoList != null && thridPartInfoList.size() > 0){
					mThirdPartLogin.setVisibility(View.VISIBLE);
					mThirdPartTips.setVisibility(View.VISIBLE);
					
					int thirdPartCount = thridPartInfoList.size();
					for (int i = 0; i < thirdPartCount; i++) {
						// Declared final so the click listener below can capture this entry's url
						// and name. Each icon therefore opens its own page, with url_type 6 and
						// the entry's name as the activity title.
						final ConfigurationBean.ThridPartInfo thridPartInfoBean = thridPartInfoList.get(i);
							ImageView thirdPartButton = new ImageView(mContext);
							thirdPartButton.setLayoutParams(thridPartLayoutParams);
							mImageLoader.displayImage(thridPartInfoBean.logo, thirdPartButton);
							thirdPartButton.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent intent = new Intent(mContext, H5WebViewActivity.class);
									intent.putExtra("url", thridPartInfoBean.url);
									intent.putExtra("params", "?");
									intent.putExtra("url_type", 6);
									intent.putExtra("title", thridPartInfoBean.name);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									mContext.startActivity(intent);
								}
							});
							mThirdPartLogin.addView(thirdPartButton);
					}
				}else {
					mThirdPartLogin.setVisibility(View.GONE);
					mThirdPartTips.setVisibility(View.GONE);
				}
				
			}
			
		}
	}

	/**
	 * The title-bar close button acts like the back key: it dismisses, then reports onCancel if a
	 * listener is set.
	 */
	private View.OnClickListener mTitleCloseListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			MainDialog.this.dismiss();
			if (mLoginListener != null) {
				mLoginListener.onCancel();
			}
		}
	};

	/**
	 * Login tab: shows only the login layout. initView also triggers this listener 50 ms after
	 * setup, so the dialog opens on this tab.
	 */
	private View.OnClickListener mLoginButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mLoginLayout.setVisibility(View.VISIBLE);
			mFindLayout.setVisibility(View.GONE);
			mMotifyLayout.setVisibility(View.GONE);
			mRegistLayout.setVisibility(View.GONE);
			mRecommendLayout.setVisibility(View.GONE);
		}
	};
	private View.OnClickListener mRegistButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mLoginLayout.setVisibility(View.GONE);
			mFindLayout.setVisibility(View.GONE);
			mMotifyLayout.setVisibility(View.GONE);
			mRegistLayout.setVisibility(View.VISIBLE);
			mRecommendLayout.setVisibility(View.GONE);
		}
	};
	/**
	 * Recommend tab. On the first switch only, it builds the recommend URL from
	 * Utils.getPublicParams, appends a sign parameter that Utils.getSignByParams computes over the
	 * URL built so far, and loads it.
	 */
	private View.OnClickListener mRecommendButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mLoginLayout.setVisibility(View.GONE);
			mFindLayout.setVisibility(View.GONE);
			mMotifyLayout.setVisibility(View.GONE);
			mRegistLayout.setVisibility(View.GONE);
			mRecommendLayout.setVisibility(View.VISIBLE);
			
			if(isFirstShowRecommend){
				String url = "http://ng.sdk.gamecenter.example/wap/sdk4/recomand.do?" +Utils.getPublicParams();
				url = url + "sign="+ Utils.getSignByParams(url);
				mRecommendWebView.loadUrl(url);
			}
			isFirstShowRecommend = false;
		}
	};

	/**
	 * Validates the login form, then picks token login or password login. The password is read
	 * untrimmed, so it is compared and sent exactly as typed.
	 */
	private View.OnClickListener mLoginEntryListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// 登录
			String username = mLoginUserName.getText().toString();
			String password = mLoginPassword.getText().toString();
			
			
			// The checks run in order and only the first failure shows a toast; no request starts
			// until both the user name and the password pass.
			if (!FormVerifyUtils.checkUserName(username)) {
				Toast.makeText(mContext, "请输入6-15位用户名", Toast.LENGTH_SHORT)
						.show();
			}else if(!FormVerifyUtils.checkPassword(password)){
				Toast.makeText(mContext, "请输入6-30位密码", Toast.LENGTH_SHORT).show();
			}else {
				String token = Utils.getTokenByUserName(username);
				
				// The remember-password choice is stored globally before either path, so both
				// token login and password login see the same setting.
				Consts.IS_REMEMBER_PASSWORD = mLoginRemeber.isChecked();
				// Token path only when all three hold: the name is in the saved list, the password
				// field holds the "PJSDKPWD" marker that the history and initData code write, and
				// a token is saved for that name. For example, picking a saved name with a token
				// fills in the marker, so this click verifies the token; editing the password
				// sends a normal login instead.
				if(mHistoryUserNameList.contains(username) && TextUtils.equals(password, "PJSDKPWD") && !StringUtils.isEmpty(token)){
					//如果登录的是本地列表中的用户名且填充了伪密码
					Consts.LOGIN_USERNAME = username;
					
					//用保存的Token登录
					MainDialog.this.doTokenVerify(token);
				}else {
					//否则走正常登录
					MainDialog.this.doLogin(false,username, password);
				}
			}

		}

	};

	/**
	 * Opens the find-password web page in H5WebViewActivity with url_type 4 and a fixed title.
	 */
	private View.OnClickListener mLoginForgetListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext, H5WebViewActivity.class);
			intent.putExtra("url_type", 4);
			intent.putExtra("url", "http://uc.gamecenter.example/wap/user/findPassword.do");
			intent.putExtra("title", "忘记密码");
			intent.putExtra("params", "?");
			
			mContext.startActivity(intent);
		}
	};
	
	/**
	 * Toggles the saved-names list and swaps the arrow icon to match: expand icon while the list
	 * is hidden, collapse icon while it is shown.
	 */
	private View.OnClickListener mLoginExpandListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if(mLoginHistory.getVisibility() == View.VISIBLE){
				mLoginHistory.setVisibility(View.GONE);
				mLoginExpand.setImageResource(ResourceUtils.getDrawableId(mContext, "pj_expand_large_holo_light"));
			}else {
				mLoginExpand.setImageResource(ResourceUtils.getDrawableId(mContext, "pj_collapse_large_holo_light"));
				mLoginHistory.setVisibility(View.VISIBLE);
			}
		}
	};
	
	/**
	 * Picking a saved name fills the user name field and sets the password from the saved token
	 * state, then closes the list.
	 */
	private AdapterView.OnItemClickListener mLoginItemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			String username = (String) parent.getItemAtPosition(position);
			mLoginUserName.setText(username);
			String token = Utils.getTokenByUserName(username);
			// The marker is written only when a token exists; otherwise the field is cleared, so a
			// marker from a previous choice is not kept.
			if(!TextUtils.isEmpty(token)){
				mLoginPassword.setText("PJSDKPWD");
			}else {
				mLoginPassword.setText("");
			}
			mLoginHistory.setVisibility(View.GONE);
			mLoginExpand.setImageResource(ResourceUtils.getDrawableId(mContext, "pj_expand_large_holo_light"));
		}
	};

	private View.OnClickListener mMotifyEntryListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

		}
	};

	/**
	 * Moves from the find-by-phone layout to the modify-password layout by showing only the
	 * latter.
	 */
	private View.OnClickListener mFindCheckPhoneListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mLoginLayout.setVisibility(View.GONE);
			mFindLayout.setVisibility(View.GONE);
			mMotifyLayout.setVisibility(View.VISIBLE);
			mRegistLayout.setVisibility(View.GONE);
			mRecommendLayout.setVisibility(View.GONE);
		}
	};

	private View.OnClickListener mFindGetCodeListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// 获取验证码
			String phone = mFindPhone.getText().toString().trim();

			// The phone number is trimmed first, so leading or trailing spaces do not fail
			// FormVerifyUtils.checkMobile.
			if (!FormVerifyUtils.checkMobile(phone)) {
				Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT)
						.show();
			}

		}
	};

	/**
	 * One-key registration: needs only the agreement box ticked, then starts a quick login with no
	 * user name or password.
	 */
	private View.OnClickListener mRegistOnkeyListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (!mRegistAgreenment.isChecked()) {
				Toast.makeText(mContext, "必须接受用户协议", Toast.LENGTH_SHORT).show();
			} else {
				MainDialog.this.doLogin(true, null, null);
			}

		}
	};
	/**
	 * Normal registration. Unlike login, all three fields are trimmed, and the checks run in order
	 * with only the first failure shown as a toast.
	 */
	private View.OnClickListener mRegistEntryListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 注册操作
			String username = mRegistUserName.getText().toString().trim();
			String password = mRegistPassword.getText().toString().trim();
			String repassword = mRegistRePassword.getText().toString().trim();
			
			if (!FormVerifyUtils.checkUserName(username)) {
				Toast.makeText(mContext, "请输入6-15位用户名", Toast.LENGTH_SHORT).show();
			}else if(!Pattern.compile("[A-Za-z0-9,_@\\.-]+").matcher(username).matches()){
				Toast.makeText(mContext, "账号包含不合法字符", Toast.LENGTH_SHORT).show();
			}else if(!FormVerifyUtils.checkPassword(password)){
				Toast.makeText(mContext, "请输入6-30位密码", Toast.LENGTH_SHORT).show();
			}else if(!Pattern.compile("[A-Za-z0-9]+").matcher(password).matches()){
				Toast.makeText(mContext, "密码不能包含特殊字符", Toast.LENGTH_SHORT).show();
			}else if(!TextUtils.equals(repassword, password)){
				Toast.makeText(mContext, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
			}else if(!mRegistAgreenment.isChecked()){
				Toast.makeText(mContext, "必须接受用户协议", Toast.LENGTH_SHORT).show();
			}else {
				MainDialog.this.doReg(username, password);
			}
		}
	};
	/**
	 * Opens the user agreement page in H5WebViewActivity with url_type 5 and a new-task flag.
	 */
	private View.OnClickListener mRegistProtectListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext, H5WebViewActivity.class);
			intent.putExtra("url", "http://ng.sdk.gamecenter.example/pages/agreement.htm");
			intent.putExtra("params", "?");
			intent.putExtra("url_type", 5);
			intent.putExtra("title", "用户协议");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		}
	};
	
	
	/**
	 * 登陆的方法
	 * 
	 * @param isQuick
	 *            是否快速登录
	 * @param userName
	 *            用户名
	 * @param password
	 *            密码
	 */
	private void doLogin(boolean isQuick, String userName, String password) {
		// Quick login posts to Api.QUICK_LOGIN with an empty map and sets the global login name to
		// the fixed visitor label. Normal login posts the user name and password to Api.LOGIN and
		// stores the user name.
		Map<String, String> params = new HashMap<String, String>();

		String loginUrl = Api.LOGIN;
		if (isQuick) {
			loginUrl = Api.QUICK_LOGIN;
			
			Consts.LOGIN_USERNAME = "游客";
		} else {
			Consts.LOGIN_USERNAME = userName;
			
			params.put("userName", userName);
			params.put("password", password);
		}

		new LoginTask(mContext, isQuick, loginUrl, params,
				mLoginListener, MainDialog.this).start();
	}

	/**
	 * 注册的方法
	 * 
	 * @param userName
	 *            用户名
	 * @param password
	 *            密码
	 */
	private void doReg(String userName, String password) {
		// Registration sends the user name and password to Api.REG through the LoginTask
		// constructor that takes no quick flag.
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("password", password);

		new LoginTask(mContext, Api.REG, params, mLoginListener,
				MainDialog.this).start();
	}
	
	/**
	 * 执行TokenVerify的方法
	 * @param token
	 */
	private void doTokenVerify(String token) {
		// Sends only the saved token to Api.TOKEN_VERIFY. Callers set Consts.LOGIN_USERNAME before
		// calling, so the name matches the token.
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", token);
		new LoginTask(mContext, Api.TOKEN_VERIFY,
				params, mLoginListener, MainDialog.this).start();
	}

	/**
	 * 初始化数据。
	 */
	private void initData() {
		// Prefills the first saved name, and writes the password marker when that name has a
		// token. The expand arrow shows only when at least one name is saved.
		mHistoryUserNameList = Utils.getUserNameList();
		if(mHistoryUserNameList.size() > 0){
			String userName = mHistoryUserNameList.get(0);
			mLoginExpand.setVisibility(View.VISIBLE);
			mLoginUserName.setText(userName);
			
			String token = Utils.getTokenByUserName(userName);
			if(!TextUtils.isEmpty(token)){
				mLoginPassword.setText("PJSDKPWD");
			}
			mLoginExpand.setVisibility(View.VISIBLE);
		}else {
			mLoginExpand.setVisibility(View.GONE);
		}
		
		// The adapter wraps mHistoryUserNameList itself, so the drop-down lists exactly the names
		// used by the login check.
		mHistoryUserNameAdapter = new ArrayAdapter<String>(mContext, ResourceUtils.getLayoutId(mContext, "pj_adapter_account_choose_item"), mHistoryUserNameList);
		mLoginUserName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Clearing the user name also clears the password, so a token marker is not left
				// behind for whatever name is typed next.
				if(StringUtils.isEmpty(s.toString())){
					mLoginPassword.setText("");
				}
			}
		});
		mLoginHistory.setAdapter(mHistoryUserNameAdapter);
	}

	private void initView() {
		// 标题栏
		mTitleIcon = (ImageView) findViewById(ResourceUtils.getId(mContext,
				"pj_main_title_icon"));
		mTitleText = (TextView) findViewById(ResourceUtils.getId(mContext,
				"pj_main_title_text"));
		mTitleClose = (ImageButton) findViewById(ResourceUtils.getId(mContext,
				"pj_main_title_close"));
		mLoginButton = (RadioButton) findViewById(ResourceUtils.getId(mContext,
				"pj_main_title_login"));
		mRegistButton = (RadioButton) findViewById(ResourceUtils.getId(
				mContext, "pj_main_title_regist"));
		mRecommendButton = (RadioButton) findViewById(ResourceUtils.getId(
				mContext, "pj_main_title_recommend"));

		mTitleClose.setOnClickListener(mTitleCloseListener);
		mLoginButton.setOnClickListener(mLoginButtonListener);
		mRegistButton.setOnClickListener(mRegistButtonListener);
		mRecommendButton.setOnClickListener(mRecommendButtonListener);

		// 登陆页面
		mLoginLayout = (RelativeLayout) findViewById(ResourceUtils.getId(
				mContext, "pj_main_login_layout"));
		mLoginUserName = (EditText) findViewById(ResourceUtils.getId(mContext,
				"pj_main_login_username"));
		mLoginExpand = (ImageView) findViewById(ResourceUtils.getId(mContext, "pj_main_login_expand"));
		mLoginPassword = (EditText) findViewById(ResourceUtils.getId(mContext,
				"pj_main_login_password"));
		mLoginEntry = (TextView) findViewById(ResourceUtils.getId(mContext,
				"pj_main_login_entry"));
		mLoginForget = (TextView) findViewById(ResourceUtils.getId(mContext,
				"pj_main_login_forget"));
		mLoginRemeber = (CheckBox) findViewById(ResourceUtils.getId(mContext,
				"pj_main_login_remember"));
		mLoginHistory = (ListView) findViewById(ResourceUtils.getId(mContext, "pj_main_login_userlist"));
		mThirdPartLogin = (LinearLayout) findViewById(ResourceUtils.getId(mContext, "pj_main_login_third"));
		mThirdPartTips = (TextView) findViewById(ResourceUtils.getId(mContext, "pj_main_login_third_tips"));
		
		mLoginEntry.setOnClickListener(mLoginEntryListener);
		mLoginForget.setOnClickListener(mLoginForgetListener);
		mLoginExpand.setOnClickListener(mLoginExpandListener);
		mLoginHistory.setOnItemClickListener(mLoginItemListener);

		// 修改密码页面
		mMotifyLayout = (RelativeLayout) findViewById(ResourceUtils.getId(
				mContext, "pj_main_motify_layout"));
		mMotifyPassword = (EditText) findViewById(ResourceUtils.getId(mContext,
				"pj_main_motify_password"));
		mMotifyRepassword = (EditText) findViewById(ResourceUtils.getId(
				mContext, "pj_main_motify_repassword"));
		mMotifyEntry = (Button) findViewById(ResourceUtils.getId(mContext,
				"pj_main_motify_entry"));

		mMotifyEntry.setOnClickListener(mMotifyEntryListener);

		// 通过绑定手机找回信息
		mFindLayout = (RelativeLayout) findViewById(ResourceUtils.getId(
				mContext, "pj_main_find_layout"));
		mFindPhone = (EditText) findViewById(ResourceUtils.getId(mContext,
				"pj_main_find_phone"));
		mFindAuthcode = (EditText) findViewById(ResourceUtils.getId(mContext,
				"pj_main_find_authcode"));
		mFindGetCode = (Button) findViewById(ResourceUtils.getId(mContext,
				"pj_main_find_getcode"));
		mFindCheckPhone = (Button) findViewById(ResourceUtils.getId(mContext,
				"pj_main_find_check"));

		mFindCheckPhone.setOnClickListener(mFindCheckPhoneListener);
		mFindGetCode.setOnClickListener(mFindGetCodeListener);
		// 注册页面
		mRegistLayout = (RelativeLayout) findViewById(ResourceUtils.getId(
				mContext, "pj_main_regist_layout"));
		mRegistUserName = (EditText) findViewById(ResourceUtils.getId(mContext,
				"pj_main_regist_username"));
		mRegistPassword = (EditText) findViewById(ResourceUtils.getId(mContext,
				"pj_main_regist_password"));
		mRegistRePassword = (EditText) findViewById(ResourceUtils.getId(
				mContext, "pj_main_regist_repassword"));
		mRegistAgreenment = (CheckBox) findViewById(ResourceUtils.getId(
				mContext, "pj_main_regist_agreement"));
		mRegistProtect = (TextView) findViewById(ResourceUtils.getId(mContext,
				"pj_main_regist_protect"));
		mRegistOnkey = (Button) findViewById(ResourceUtils.getId(mContext,
				"pj_main_regist_onekey"));
		mRegistEntry = (Button) findViewById(ResourceUtils.getId(mContext,
				"pj_main_regist_entry"));

		mRegistOnkey.setOnClickListener(mRegistOnkeyListener);
		mRegistEntry.setOnClickListener(mRegistEntryListener);
		mRegistProtect.setOnClickListener(mRegistProtectListener);

		// The posted click runs on the UI thread after initView returns, so the recommend views
		// assigned below are already set when the login tab listener hides them.
		mLoginButton.postDelayed(new Runnable() {
			@Override
			public void run() {
				mLoginButton.performClick();
			}
		}, 50);

		mRecommendLayout = (RelativeLayout) findViewById(ResourceUtils.getId(
				mContext, "pj_main_recommend_layout"));
		mRecommendWebView = (WebView) findViewById(ResourceUtils.getId(mContext,
				"pj_main_recommend_webview"));
		mRecommendProgressBar = (ProgressBar) findViewById(ResourceUtils.getId(mContext, "pj_main_recommend_load"));
		
		// configurationView and configWebview need the title, third-party and recommend views
		// found above. initData runs last because it fills the login fields and attaches the
		// history adapter.
		configurationView();
		configWebview();
		// 数据初始化
		initData();
	}

	/**
	 * 清空密码输入框
	 */
	public void cleanPassword() {
		// Guarded so the call is harmless if the password view was not found.
		if (null != mLoginPassword) {
			mLoginPassword.setText("");
		}
	}

	/**
	 * Unregisters the receiver before the base dismiss, then clears the field, so a later dismiss
	 * does not unregister it a second time.
	 */
	@Override
	public void dismiss() {
		//取消第三方登录广播的接收
		if (mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
			mReceiver = null;
		}
		super.dismiss();
	}

	public void hideTitleClose() {
		if (null != mTitleClose) {
			mTitleClose.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 注册第三方登录广播的接收并显示对话框
	 */
	public void show(boolean r){
		// Registers the receiver for Consts.DO_THIRD_LOGIN before showing the dialog, so a
		// broadcast sent while the dialog is visible is handled; dismiss undoes the registration.
		mReceiver = new DoThirdLoginReceiver();
		mContext.registerReceiver(mReceiver, new IntentFilter(Consts.DO_THIRD_LOGIN));
		super.show();
	}
	
	/**
	 * 处理第三方登录后的广播接收
	 */
	public class DoThirdLoginReceiver extends BroadcastReceiver{
		/**
		 * On a third-party login broadcast, it stores the intent's username extra, marks the login
		 * as third-party, and verifies the intent's token extra through the same token path as
		 * saved-account login.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			Consts.LOGIN_USERNAME = intent.getStringExtra("username");
			Consts.IS_THIRD_PART = true;
			doTokenVerify(intent.getStringExtra("token"));
		}
	}
}
