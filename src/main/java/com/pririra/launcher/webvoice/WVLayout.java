/*
 * Builds a frame that inflates a layout with three clickable button areas and a WebView, sets the
 * WebView up for scripts, DOM storage and a script bridge, and loads pages by POST. The
 * constructor does all the setup, including the choice of hardware or software rendering from the
 * intent's app id. loadUrl then sizes the WebView from the config's height percent and the screen
 * metrics before posting the URL. A click on any of the button areas becomes message 1000 on the
 * shared Handler, which setHandler can replace. release destroys the WebView and drops most
 * references.
 */
package com.pririra.launcher.webvoice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pririra.launcher.jsg.JSCallFun;
import com.pririra.util.PririraLog;
import com.pririra.util.ResourceUtil;

import app.launcher.AlertChromeClient;
import app.launcher.ConfigHolder;
import app.launcher.ConfigStore;
import app.launcher.IntentParams;
import app.launcher.LaunchType;
import app.launcher.LayoutWebViewClient;
import app.launcher.SortKeyComparator;
import app.launcher.StringDecoder;
import app.launcher.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView 레이아웃을 구성한다.
 */
@SuppressLint({ "NewApi"})
public class WVLayout extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
	
	private static final String primaryText = StringDecoder.decode("");
	private static final String secondaryText = SortKeyComparator.decodeString("");
	private static final String auxiliaryText = StringDecoder.decode("");
	private static final String extraText = SortKeyComparator.decodeString("");
	private static final String spareText = StringDecoder.decode("");
	
	private FrameLayout rootView; //컨텐트 뷰
	private RelativeLayout overlayLayout; 
	private RelativeLayout leftButtonLayout;
	private RelativeLayout rightButtonLayout;
	private RelativeLayout centerLayout;
	private LinearLayout topBar;
	private WebView webView;
	private LinearLayout bottomBar;

	private LinearLayout wrapperLayout;

	private Context context;
	private Intent intent;

	private int availableHeight;
	private int bottomBarDp = 46; //하단바 높이(dp)
	private final String fixedText = StringDecoder.decode("");
	private final String presetText = SortKeyComparator.decodeString("");

	private final String reservedText = StringDecoder.decode("");
	private final String storedText = SortKeyComparator.decodeString("");
	private AlertChromeClient chromeClient = null;
	
	private Handler handler;
	private Boolean attached = false;
	private int attachCount = 0;
	private WindowManager windowManager = null;
	


	// Does all view and WebView setup at once, so the layout can be used right after construction;
	// handler may be null and then clicks send nothing until setHandler is called.
	public WVLayout(Context context, AlertChromeClient chromeClient, Intent intent, Handler handler) {
		super(context);
		// With a null context the constructor returns before inflating, so this frame stays empty
		// and every view field stays null.
		if(context == null) return;
		this.context = context;
		this.intent = intent;
		this.chromeClient = chromeClient;
		
		// The layout is inflated with attachToRoot false and added by hand, which keeps the
		// FrameLayout.LayoutParams from inflation that loadUrl later casts and changes.
		rootView = (FrameLayout)LayoutInflater.from(this.context).inflate(ResourceUtil.getIdentifier(this.context, StringDecoder.decode(""), SortKeyComparator.decodeString("")), this, false);
		addView(rootView);


		leftButtonLayout = (RelativeLayout)findViewById(ResourceUtil.getIdentifier(this.context, StringDecoder.decode(""), SortKeyComparator.decodeString("")));
		leftButtonLayout.setClickable(true);
		leftButtonLayout.setOnClickListener(this);
										
		rightButtonLayout = (RelativeLayout)findViewById(ResourceUtil.getIdentifier(this.context, StringDecoder.decode(""), SortKeyComparator.decodeString("")));
		rightButtonLayout.setClickable(true);
		rightButtonLayout.setOnClickListener(this);
		
		centerLayout = (RelativeLayout)findViewById(ResourceUtil.getIdentifier(this.context, StringDecoder.decode(""), SortKeyComparator.decodeString("")));
		centerLayout.setClickable(true);
		centerLayout.setOnClickListener(this);

		
		webView = (WebView)findViewById(ResourceUtil.getIdentifier(this.context, StringDecoder.decode(""), SortKeyComparator.decodeString("")));		
		// The client is given this layout, so it can reach the context, intent and WebView through
		// the static accessors below.
		webView.setWebViewClient(new LayoutWebViewClient(this));
		
		// Without a chrome client the WebView keeps its default chrome handling.
		if(chromeClient != null){
			webView.setWebChromeClient(chromeClient);
		}
		
		webView.setVerticalScrollbarOverlay(true);
		
		
		//웹세팅
		webView.getSettings().setJavaScriptEnabled(true);										//자바 스크리트 사용 ON
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false); //자동 새창 OFF
		webView.getSettings().setPluginState(WebSettings.PluginState.ON); 	//플러그인 사용 ON
		webView.getSettings().setLoadWithOverviewMode(true);							//넓이 자동 맞춤
		
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setSupportMultipleWindows(true);										//지원하는 멀티윈도우 ON
		// With caching off, every load goes to the network, including reloads of a page already
		// shown.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);		//캐시 사용 안함
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);	//초기 배율
		// Page scripts can call the JSCallFun methods under the decoded interface name.
		webView.addJavascriptInterface(new JSCallFun(this.context), StringDecoder.decode("")); //for jsg
		
		webView.getSettings().setDomStorageEnabled(true);									//localstorage
		
	    // setMixedContentMode exists only from API 21, so older devices keep their default
	    // mixed-content handling.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
	    	webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
	    }
		 
		IntentParams intentParams = new IntentParams(this.intent);
		LaunchType type = intentParams.parse();
		
		// Launch types other than APP keep this default id, so they take the branch that the
		// comparison below selects for it.
		String appId = SortKeyComparator.decodeString("");
		if(type == LaunchType.APP) {
			appId = intentParams.getAppId();
		}
		
		PririraLog.d(StringDecoder.decode(""), SortKeyComparator.decodeString("") + appId);
		// Only the matching app id gets a hardware layer; every other id is drawn with a software
		// layer.
		if(StringDecoder.decode("").equals(appId)) {
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
				webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	        }
			
		} else {
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
				webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	        }
			
		}
		
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// A text zoom of 100 keeps page text at its authored size whatever font scale the
			// system uses.
			webView.getSettings().setTextZoom(100);
		}
		
		// 기본 UA 뒤에 문자열을 덧붙인다
		String extUA = webView.getSettings().getUserAgentString()
						+ SortKeyComparator.decodeString("") + StringDecoder.decode("");
		// The suffix is added after the default user agent, so servers still see the normal
		// WebView string followed by the extra marker.
		webView.getSettings().setUserAgentString(extUA);
		
		webView.requestFocus(View.FOCUS_DOWN);
		
		webView.setOnTouchListener(this);		
		
		
		// A null handler leaves the field unchanged rather than clearing it.
		if (handler != null) {
			this.handler  = handler;
		}
		
	}
	
	
	/**
	 * 설정의 주소로 페이지를 로딩한다.
	 * @param holder 주소와 높이 비율을 담은 설정
	 */
	public void loadUrl(ConfigHolder holder) {
		// holder and its model must be non-null; a blank URL makes the whole call a no-op.
		String url = holder.getModel().getUrl();

		if (StringUtils.isBlank(url)) return;

		PririraLog.d(StringDecoder.decode(""), SortKeyComparator.decodeString("") + holder.getModel().toString());

		// URLs that start with neither prefix are silently ignored, and the layout and WebView are
		// left as they were.
		if(url.startsWith(StringDecoder.decode("")) || url.startsWith(SortKeyComparator.decodeString(""))) {
			
				DisplayMetrics metrics = new DisplayMetrics();
				WindowManager wm = (WindowManager)context.getSystemService(StringDecoder.decode(""));
				wm.getDefaultDisplay().getMetrics(metrics);
				int width = metrics.widthPixels;
				int height = metrics.heightPixels;

				float density = context.getResources().getDisplayMetrics().density;

				// Height left for content is the screen height minus the bottom bar and the status
				// bar; for example, a height of 1920 at density 3 loses 46 × 3 = 138 px, and with
				// a 72 px status bar 1710 px are left.
				availableHeight = height - (int) (bottomBarDp * density) - getStatusBarHeight();

				String strHeightPercent = holder.getModel().getHeightPercent();

				int percent = 0;
				// A blank percent falls back to a default string; a non-numeric value makes
				// parseInt throw a NumberFormatException, which is not caught here.
				if (StringUtils.isBlank(strHeightPercent)) { strHeightPercent = SortKeyComparator.decodeString(""); }

				percent = Integer.parseInt(strHeightPercent);

				// Values above the upper bound are clamped to it, and zero or negative values are
				// replaced, so percent always ends up positive.
				if(percent > Integer.parseInt(StringDecoder.decode(""))) {
					percent = Integer.parseInt(SortKeyComparator.decodeString(""));
				} else if(percent <=0 ){
					percent = Integer.parseInt(StringDecoder.decode(""));
				}

				// Dividing by 100.0 keeps the fraction: 50 percent of 1710 gives 0.5 × 1710 = 855
				// px for the WebView.
				int layoutHeight = (int) ((float) availableHeight * (float) (percent / 100.0));

				PririraLog.d(SortKeyComparator.decodeString(""), StringDecoder.decode("") + height);
				PririraLog.d(SortKeyComparator.decodeString(""), StringDecoder.decode("") + availableHeight);
				PririraLog.d(SortKeyComparator.decodeString(""), StringDecoder.decode("") + layoutHeight);
				PririraLog.d(SortKeyComparator.decodeString(""), StringDecoder.decode("") + getNavigationBarHeight());


				// Below 100 the root wraps its content and the WebView gets a fixed pixel height;
				// at exactly 100 both fill their parent.
				if(percent < 100) {
					FrameLayout.LayoutParams replaceParams = (FrameLayout.LayoutParams)rootView.getLayoutParams();
					replaceParams.height = LayoutParams.WRAP_CONTENT;
					rootView.setLayoutParams(replaceParams);

					RelativeLayout.LayoutParams webViewParams = (RelativeLayout.LayoutParams)webView.getLayoutParams();
					webViewParams.height = layoutHeight;
					webView.setLayoutParams(webViewParams);

				} else if (percent == 100) {

					FrameLayout.LayoutParams replaceParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
					replaceParams.height = LayoutParams.MATCH_PARENT;
					rootView.setLayoutParams(replaceParams);

					RelativeLayout.LayoutParams webViewParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
					webViewParams.height = LayoutParams.MATCH_PARENT;
					webView.setLayoutParams(webViewParams);



				}
				webView.setOnTouchListener(this);

				// resumeTimers acts on all WebViews in the process, so it restarts script timers
				// that an earlier pauseTimers stopped before the new page loads.
				webView.resumeTimers();

				// Everything before the first separator is the target URL; the text after it,
				// minus one character, is sent as the POST body encoded in the platform default
				// charset; with no separator the body is null.
				int idx = url.indexOf(SortKeyComparator.decodeString(""));
				if(idx < 0) {
					webView.postUrl(url, null);
				} else {
					String mainUrl = url.substring(0, idx);
					String params = url.substring(idx + 1);
					webView.postUrl(mainUrl, params.getBytes());
				}
		}
	}

	// These static accessors expose private fields to code holding the layout; after release,
	// contextOf and webViewOf return null.
	public static Context contextOf(WVLayout layout){
		return layout.context;
	}
	
	public static Intent intentOf(WVLayout layout){
		return layout.intent;
	}

	public static WebView webViewOf(WVLayout layout){
		return layout.webView;
	}
	
	public void setContentVisible(boolean visible) {
		if(visible){
			// INVISIBLE rather than GONE keeps the root's space in the layout while it is hidden.
			rootView.setVisibility(View.VISIBLE);
		}else{
			rootView.setVisibility(View.INVISIBLE);
		}		
	}
	
	
	
	// Returns 0 on extra-large screens or when the system dimension resource is not found;
	// otherwise returns its size in pixels.
	private int getStatusBarHeight() {

		// 초대형 화면이 아니면 시스템 리소스에서 높이를 읽는다
		if ((context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			int resourceId = context.getResources().getIdentifier(SortKeyComparator.decodeString(""), StringDecoder.decode(""), SortKeyComparator.decodeString(""));
			if (resourceId > 0) {
				return context.getResources().getDimensionPixelSize(resourceId);
			}
		}

		return 0;
	}
	

	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	// Messages are dropped when no handler is set, including after release.
	private void sendMessage(int messageId, Object obj) {
		if(handler == null) return;
		
		Message message = Message.obtain(handler, messageId, obj);
        handler.sendMessage(message);
	}
	
	
		
	// Removes the wrapper from the window manager only while attached, logging any failure, then
	// destroys the WebView and nulls the references; the intent and the view hierarchy itself are
	// left in place.
	public void release(){
		
		
		if(attached){
			try {
				windowManager.removeView(wrapperLayout);
				attached = false;
			} catch (Exception e) {
				PririraLog.printStackTrace(e);
			}
		}
		
		handler = null;
		context = null;
		
		if(webView != null)	webView.destroy();
		webView = null;
		overlayLayout = null;
		leftButtonLayout = null;
		rightButtonLayout = null;
		centerLayout = null;

		rootView = null;
	}
	
	
	// 설정에 저장된 기기별 목록에서 모델과 높이에 맞는 보정값을 찾는다.
	private int getAdjHeight(String model, int height) {
		int adjHeight = 0;
		
		if(StringUtils.isBlank(model)) {
			return adjHeight;
		}
		
		ConfigStore store = new ConfigStore(context);

		String json = store.getArrayJson();
		if(StringUtils.isBlank(json)) {
			return adjHeight;
		}
		
		
		try {
			PririraLog.i(SortKeyComparator.decodeString(""), StringDecoder.decode("") + json);
			
			JSONArray modelArrays = new JSONArray(json);
			for(int i = 0; i < modelArrays.length(); i ++) {
				JSONObject modelObj = modelArrays.getJSONObject(i);  
			
				String modelPrefix = getJSONData(modelObj, SortKeyComparator.decodeString(""));
				
				if(StringUtils.isBlank(modelPrefix)) continue;
				
				if(android.os.Build.MODEL.startsWith(modelPrefix)) {
					String firstHeight = getJSONData(modelObj, StringDecoder.decode(""));
					String secondHeight = getJSONData(modelObj, SortKeyComparator.decodeString(""));
					String firstAdjHeight = getJSONData(modelObj, StringDecoder.decode(""));
					String secondAdjHeight = getJSONData(modelObj, SortKeyComparator.decodeString(""));
					
					if(height == Integer.parseInt(firstHeight)) {
							return Integer.parseInt(firstAdjHeight);
					} else if(height == Integer.parseInt(secondHeight)) {
							return Integer.parseInt(secondAdjHeight);
		  			}
				}
			}
		} catch(Exception e) {
			PririraLog.printStackTrace(e);
		}
		
		return adjHeight;
	}
	
	
	// Returns null when the object is null, lacks the key, or getString throws.
	private String getJSONData(JSONObject jsonObject, String key) {
		
		String result = null;
		
		if(jsonObject == null) return result;
		
		if(!jsonObject.has(key)) return result;
		
		try {
			result = jsonObject.getString(key);
		} catch (JSONException e) {
			PririraLog.printStackTrace(e);
		}
		
		return result;
	}
	
	
	// Same lookup as the status bar: 0 on extra-large screens or when the resource is missing.
	private int getNavigationBarHeight() {
		if ((context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE) {			
			int resourceId = context.getResources().getIdentifier(
							SortKeyComparator.decodeString(""), StringDecoder.decode(""), SortKeyComparator.decodeString(""));
			if (resourceId > 0) {
				return context.getResources().getDimensionPixelSize(resourceId);
			}
		}
		return 0;
	}
		
	// On down and up, gives the touched view focus if it lacks it; returning false leaves the
	// event to the view's own handling, such as scrolling and link clicks.
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:	
		case MotionEvent.ACTION_UP:
			
			if(!v.hasFocus()) {
					v.requestFocus();
			}			
		
			break;
			
		default:
		}		
		
		return false;
	}
	
	private boolean hasNoHardwareKeys() {
		
		int hasNoHardwareKeysId = context.getResources().getIdentifier(StringDecoder.decode(""),
				SortKeyComparator.decodeString(""), StringDecoder.decode(""));

		if (hasNoHardwareKeysId > 0) {

			return context.getResources().getBoolean(hasNoHardwareKeysId);
		}

		boolean hasBackKey = KeyCharacterMap
				.deviceHasKey(KeyEvent.KEYCODE_BACK);
		boolean hasHomeKey = KeyCharacterMap
				.deviceHasKey(KeyEvent.KEYCODE_HOME);

		return !(hasBackKey && hasHomeKey);
	}
	
	// Resource ids are resolved on every click; the three button areas all send the same code
	// 1000, so the handler cannot tell them apart.
	@Override
	public void onClick(View view) {
		
		int viewId = view.getId();
		
		if(viewId == ResourceUtil.getIdentifier(context, SortKeyComparator.decodeString(""), StringDecoder.decode(""))){
			sendEvent(1000);
		}else if(viewId == ResourceUtil.getIdentifier(context, SortKeyComparator.decodeString(""), StringDecoder.decode(""))){
			sendEvent(1000);
		}else if(viewId == ResourceUtil.getIdentifier(context, SortKeyComparator.decodeString(""), StringDecoder.decode(""))){
			sendEvent(1000);
		}		
		
	}
	
	private void sendEvent(int code) {
		sendMessage(code, null);
	}


	// Returns the same WebView as webViewOf, which is null after release.
	public WebView getWebview(){
		return webView;
	}

}
