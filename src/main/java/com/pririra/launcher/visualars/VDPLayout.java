/*
 * Hosts a WebView in a container whose height is a percentage of the screen area left after a
 * bottom bar and the status bar, plus a bottom bar whose tap posts CLICK_CODE to an optional
 * Handler. The constructor sizes the container at 50 percent, configures the WebView, adds a
 * JavaScript interface, extends the user agent and picks a layer type from the redirect URL read
 * out of the intent. loadRequest later recomputes the height from the config's percent, resets
 * postPending and posts the URL, splitting off a body after a separator. postPending and the
 * context and intent are shared with outside helpers through static accessors, and release
 * destroys the WebView.
 */
package com.pririra.launcher.visualars;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.pririra.launcher.jsg.ImagePath;
import com.pririra.launcher.jsg.JSCallFun;
import com.pririra.util.PririraLog;
import com.pririra.util.ResourceUtil;

import app.launcher.BaseChromeClient;
import app.launcher.ConfigHolder2;
import app.launcher.IntentExtras;
import app.launcher.LaunchType2;
import app.launcher.SortKeyComparator;
import app.launcher.StringUtils;
import app.launcher.VDPWebViewClient;

@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
public class VDPLayout extends LinearLayout
implements View.OnClickListener, View.OnTouchListener {
	public static final int CLICK_CODE = 60000;
	public static final int LAYOUT_CODE = 70000;

	// Used both as the constructor's height share and as the fallback when a config percent is
	// zero or negative.
	private final int defaultWeightPercent = 50;
	private final int maxWeightPercent = 100;

	private Context context;
	private Intent intent;
	private BaseChromeClient chromeClient = null;

	private LinearLayout rootView;
	private LinearLayout webContainer;
	private LinearLayout bottomBar;
	private WebView webView;
	private boolean postPending = false;

	private int layoutHeight;
	// Bottom bar height in dp; converted to pixels with the screen density wherever a height is
	// computed.
	private int bottomBarDp = 28;

	private Handler handler = null;
	
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public VDPLayout(
		Context context,
		BaseChromeClient baseChromeClient,
		Intent intent,
		Handler handler
	) {
		super(context);
		
		// With a null context the constructor stops here, leaving every view and the handler null,
		// so later calls that touch them throw.
		if (context == null) {
			return;
		}
		this.context = context;

		// Intent
		this.intent = intent;
		// Base chrome client
		this.chromeClient = baseChromeClient;

		// Device display metrics
		DisplayMetrics displayMetrics = new DisplayMetrics();

		// Height and width
		WindowManager wm = (WindowManager) context.getSystemService(ImagePath.decodeString(""));
		wm.getDefaultDisplay().getMetrics(displayMetrics);
		int deviceWidth = displayMetrics.widthPixels;
		int deviceHeight = displayMetrics.heightPixels;
		float deviceDensity = context.getResources()
			.getDisplayMetrics()
			.density;
		// dp to pixels with truncation, e.g. 28 x 2.75 = 77 px.
		int bottomBarHeight = (int)(bottomBarDp * deviceDensity);

		// VDP Layout height
		layoutHeight = deviceHeight
			- bottomBarHeight
			- getStatusBarHeight();

		// VDP Webview height and width
		float layoutWeight = defaultWeightPercent;
		// layoutHeight is display height minus bar and status bar, e.g. 1920 - 77 - 63 = 1780; at
		// 50 percent the web container gets 890 px.
		int webHeight = (int)(
			(float)layoutHeight * (float)(layoutWeight / 100.0)
		);

		// Inflater
		LayoutInflater inflater = LayoutInflater.from(this.context);
		rootView = (LinearLayout) inflater.inflate(
			ResourceUtil.getIdentifier(this.context,
				SortKeyComparator.decodeString(""),
				ImagePath.decodeString(""))
			, this, false
		);
		// Layout
		addView(rootView);
		
		// Parts  
		webContainer = (LinearLayout) findViewById(ResourceUtil.getIdentifier(context,
			SortKeyComparator.decodeString(""),
			ImagePath.decodeString(""))
		);
		LayoutParams webParam = new LayoutParams(
			deviceWidth, webHeight
		);
		webContainer.setLayoutParams(
			webParam
		);
		
		webView = (WebView) findViewById(ResourceUtil.getIdentifier(context
			, SortKeyComparator.decodeString(""), 
			ImagePath.decodeString(""))
		);

		// Set view client
		webView.setWebViewClient(
			new VDPWebViewClient(
				this
			)
		);
		// Chrome client is optional; without it the WebView keeps its default.
		if (chromeClient != null) {
			webView.setWebChromeClient(chromeClient);
		}
				
		webView.setVerticalScrollbarOverlay(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setSupportMultipleWindows(true);
		// LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.getSettings().setDomStorageEnabled(true);

		// Exposes JSCallFun to page JavaScript under the given name; on API 17 and later only its
		// JavascriptInterface-annotated methods are callable.
		webView.addJavascriptInterface(new JSCallFun(this.context),
				SortKeyComparator.decodeString(""));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		     // Mixed-content settings exist from API 21; compatibility mode allows some insecure
		     // content on secure pages.
		     webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
	
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// Fixes page text at 100 percent so the system font scale does not enlarge it.
			webView.getSettings().setTextZoom(100);
		}

		// Check the redirect url
		IntentExtras intentExtras = new IntentExtras(
			this.intent
		);
		// parseExtras classifies the launch; only the REDIRECT type reads a redirect URL,
		// otherwise the default string set next stays in place.
		LaunchType2 launchType = intentExtras.parseExtras();

		// Parse intent base on the launch type
		String redirectURL = ImagePath.decodeString("");
		if (
			launchType == LaunchType2.REDIRECT
		) {
			redirectURL = intentExtras.getRedirect();
		}
		
		// Debug logging
		PririraLog.d(SortKeyComparator.decodeString(""), ImagePath.decodeString("") + redirectURL);
		
		// A redirect URL equal to a fixed value gets a hardware layer; any other value gets a
		// software layer.
		if (SortKeyComparator.decodeString("").equals(redirectURL)) {
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
				webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			}
		} else {
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
				webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		}
		
		// Appends a suffix to the WebView's default user agent rather than replacing it.
		final String uaString = webView.getSettings().getUserAgentString();
		webView.getSettings().setUserAgentString(
				uaString +	ImagePath.decodeString("") + SortKeyComparator.decodeString(""));
		

		webView.requestFocus(View.FOCUS_DOWN);
		// Touch listener makes taps pull focus back to the WebView; see onTouch.
		webView.setOnTouchListener(this);
		
		// Bottom bar
		bottomBar = (LinearLayout) findViewById(ResourceUtil.getIdentifier(context,
			ImagePath.decodeString(""),
			SortKeyComparator.decodeString(""))
		);
		LayoutParams barParam =
			new LayoutParams(
				deviceWidth, bottomBarHeight
			);
		bottomBar.setLayoutParams(barParam);
		bottomBar.setPadding(0, 0, 0, 0);
		bottomBar.setClickable(true);

		bottomBar.setOnClickListener(this);
		
		// A null handler argument leaves the field null, so codes are dropped until setHandler is
		// called.
		if(handler != null) this.handler = handler;
	}
	
	public void loadRequest(ConfigHolder2 configParam) {

		String url = configParam.getSecondaryConfig().getUrl();

		// Blank URLs return before any resize, leaving the earlier container height.
		if(StringUtils.isBlank(url))
			return;
		
		PririraLog.d(ImagePath.decodeString(""), SortKeyComparator.decodeString("") +configParam.getSecondaryConfig().toString());
				
		// URLs not starting with either accepted prefix are ignored in the same way.
		if(	!url.startsWith(ImagePath.decodeString("")) && 
				!url.startsWith(SortKeyComparator.decodeString("")))
			return ;
		
		int deviceWidth;
		int deviceHeight;
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context.getSystemService(ImagePath.decodeString(""));
		Display display = windowManager.getDefaultDisplay();
		display.getMetrics(displayMetrics);
		
		deviceWidth = displayMetrics.widthPixels;
		deviceHeight = displayMetrics.heightPixels;
		
		float deviceDensity = context.getResources()
				.getDisplayMetrics()
				.density;
		// Height is recomputed here, so rotation or display changes since construction are picked
		// up on each load.
		int bottomBarHeight = (int)(bottomBarDp * deviceDensity);

		// VDP Layout height
		layoutHeight = deviceHeight
				- bottomBarHeight
				- getStatusBarHeight();
		
		int heightPercent = configParam.getSecondaryConfig().getHeightPercent();
		
		// Percent is clamped to 1..100 with 0 or less meaning 50, e.g. 150 becomes 100; with
		// layoutHeight 1780 a percent of 30 gives 534 px.
		if(heightPercent <= 0)
			heightPercent = defaultWeightPercent;
		else if (heightPercent > maxWeightPercent)
			heightPercent = maxWeightPercent;
		
		float layoutWeight = heightPercent;
		int webHeight = (int)(
			(float)layoutHeight * (float)(layoutWeight / 100.0)
		);
		
		webContainer = (LinearLayout) findViewById(ResourceUtil.getIdentifier(context,
			SortKeyComparator.decodeString(""),
			ImagePath.decodeString(""))
		);
		LayoutParams webParam = new LayoutParams(
			deviceWidth, webHeight
		);
		webContainer.setLayoutParams(
			webParam
		);

		webView.requestFocus(View.FOCUS_DOWN);		
		webView.setOnTouchListener(this);
		// resumeTimers is process-wide and restarts JavaScript timers for all WebViews.
		webView.resumeTimers();
		// Cleared before each load so the flag reflects only this request.
		postPending = false;
		
		// The URL is split at the first separator: text before it is the target, and the body
		// starts one character after the match, so the separator must be one character long.
		int postStart = url.indexOf(SortKeyComparator.decodeString(""));
		
		if( postStart < 0 )
			webView.postUrl(url, null);
		else {
			String postURL = url.substring(0, postStart);
			String postData = url.substring(postStart + 1);

			// getBytes uses the platform default charset for the body.
			webView.postUrl(postURL,  postData.getBytes());
		}
	}

	// Static accessors give code holding this layout, such as the web view client, read and write
	// access to private state.
	public static Context getLayoutContext(
		VDPLayout layout
	) {
		return layout.context;
	}

	public static Intent getLayoutIntent(
		VDPLayout layout
	) {
		return layout.intent;
	}

	public static boolean isPostPending(
		VDPLayout layout
	) {
		return layout.postPending;
	}

	public static boolean setPostPending(
		VDPLayout layout, boolean pending
	) {
		layout.postPending = pending;
		// Returns the value it was given.
		return pending;
	}

	public WebView getWebview()
	{ return webView;}
	
	// destroy frees the WebView's resources; afterwards getWebview returns null and
	// setBottomBarVisible would throw.
	public void release() {
		// Handler
		this.handler = null;
		
		context = null;
		if (null != webView) {
			webView.destroy();
		}
		webView = null;
		webContainer = null;
		bottomBar = null;
		rootView = null;
	}
	
	// On screens not classed extra-large, the height comes from a dimension resource looked up by
	// name, where an id above 0 means found; extra-large screens or a missing resource give 0.
	// Needs context, so it runs only after the constructor has stored it.
	private int getStatusBarHeight() {
		if ((context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK)
				!= Configuration.SCREENLAYOUT_SIZE_XLARGE) {

			int statusBarHeightID = context.getResources()
				.getIdentifier(SortKeyComparator.decodeString(""),
					ImagePath.decodeString(""),
					SortKeyComparator.decodeString("")
				);
			if ( statusBarHeightID > 0 ) {
				return context.getResources()
					.getDimensionPixelSize(statusBarHeightID);
			}
		}

		return 0;
	}

	public void setBottomBarVisible(
		boolean visible
	) {
		if (visible) {
			bottomBar.setVisibility(View.VISIBLE);
		} else {
			bottomBar.setVisibility(View.INVISIBLE);
		}
	}

	private void sendMessage(
		int code, Object args
	) {
		if (null == handler) {
			return;
		}

		Message msg = Message.obtain(
			handler, code, args
		);
		handler.sendMessage(msg);
	}

	public void setHandler(
		Handler handler
	) {
		this.handler = handler;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:	
				// Down and up events pull focus to the touched view so it can take key input.
				if (! v.hasFocus() )
					v.requestFocus();
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_CANCEL:
				break;
			default:
				break;
		}

		// Returning false leaves the event to the WebView, so scrolling and link taps still work.
		return false;
	}

	@Override
	public void onClick(
		View view
	) {
		// Only a click whose view id matches the bottom bar's resource id posts CLICK_CODE.
		if (
			view.getId() == ResourceUtil.getIdentifier(context,
				ImagePath.decodeString(""),
				SortKeyComparator.decodeString(""))
		) {
			sendCode(CLICK_CODE);
		}
	}

	private void sendCode(
		int code
	) {
		sendMessage(code, null);
	}
}
