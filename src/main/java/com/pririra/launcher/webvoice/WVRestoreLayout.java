/*
 * Shows a small restore icon in the bottom-right corner and a full-width message panel, switching
 * between the two, and reports clicks to a Handler. The constructor builds both views through
 * initViews. showIcon, showMessage and showRestoreView each make one of the two visible and hide
 * the other. Clicking the icon sends message 1002 and clicking the panel's close button sends
 * 1003. After release, the show methods do nothing.
 */
package com.pririra.launcher.webvoice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririra.util.PririraLog;
import com.pririra.util.ResourceUtil;

import app.launcher.ConfigHolder;
import app.launcher.CountDownTimer2;
import app.launcher.StringUtils;
import app.launcher.ValueHolder;

@SuppressLint("NewApi")
/**
 * WebView 복귀 레이아웃을 구성한다.
 */
public class WVRestoreLayout extends FrameLayout implements View.OnClickListener{
	
	private FrameLayout.LayoutParams buttonParams;
	private LinearLayout iconContainer;
	private ImageView iconButton;
	private RelativeLayout restoreView;
	private TextView messageText;
	private ImageView closeButton;
	
	private Context context;
	private Handler handler;

	/**
	 * Constructor
	 */
	public WVRestoreLayout(Context context, Handler handler) {
		super(context);
		setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		
		if(context == null  || handler == null) return;
		
		this.context = context;
		this.handler = handler;	
			
		initViews();
	}

	/**
	 * 복귀 버튼을 표시한다.
	 */
	public void showIcon() {
		if (restoreView == null || iconContainer == null)
			return;

		iconContainer.setVisibility(View.VISIBLE);
		restoreView.setVisibility(View.GONE);
	}

	/**
	 * dp 값을 화면 밀도에 맞춰 픽셀 값으로 바꾼다.
	 */
	private int dpToPx(float dp) {
		// The result is truncated: 12 dp at density 2.625 gives 31.5, which becomes 31 px.
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density);
	}

	/**
	 * 메세지 팝업 메세지를 세팅한다.
	 */
	public void showMessage(ConfigHolder holder) {

		if (restoreView == null || iconContainer == null)
			return;

		// holder and its model must be non-null; a blank message returns without changing which
		// view is visible.
		String message = holder.getModel().getMessage();

		if (StringUtils.isBlank(message)) return;

		PririraLog.d(CountDownTimer2.decode(""), ValueHolder.decodeString("") + message);

		// If messageText is missing it is looked up again through this frame, which searches the
		// added panel too.
		if (messageText == null) {
			messageText = (TextView) findViewById(ResourceUtil.getIdentifier(context,
							CountDownTimer2.decode(""), ValueHolder.decodeString("")));
		}

		// Failures while setting the text or switching views are logged, and the previous
		// visibility may stay partly applied.
		try {
			messageText.setText(message);
			iconContainer.setVisibility(View.GONE);
			restoreView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			PririraLog.printStackTrace(e);
		}
	}

	/**
	 * 레이아웃을 초기화 한다.
	 */
	public void initViews() {
		// The constructor calls this once; each call adds another icon container and another panel
		// to this frame.
		buttonParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		// The icon sits at the bottom right, 12 dp in from both edges.
		buttonParams.setMargins(0, 0, dpToPx(12.0f), dpToPx(12.0f));

		iconContainer = new LinearLayout(context);
		iconContainer.setLayoutParams(buttonParams);

		iconButton = new ImageView(context);
		iconButton.setTag(1000);
		iconButton.setImageResource(ResourceUtil.getIdentifier(context,
						CountDownTimer2.decode(""), ValueHolder.decodeString("")));
		iconButton.setClickable(true);
		iconButton.setOnClickListener(this);

		iconContainer.addView(iconButton);
		iconContainer.setVisibility(View.VISIBLE);

		addView(iconContainer);

		PririraLog.d(CountDownTimer2.decode(""), ValueHolder.decodeString(""));

		restoreView = (RelativeLayout) LayoutInflater.from(context).inflate(
						ResourceUtil.getIdentifier(context,
								CountDownTimer2.decode(""), ValueHolder.decodeString("")),
						this, false);

		// The panel's width is the full display width in pixels, measured once here, so a later
		// rotation does not resize it.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getScreenWidth(), LayoutParams.WRAP_CONTENT);
		restoreView.setLayoutParams(lp);

		messageText = (TextView) restoreView.findViewById(
						ResourceUtil.getIdentifier(context,
								CountDownTimer2.decode(""), ValueHolder.decodeString("")));

		closeButton = (ImageView) restoreView.findViewById(
						ResourceUtil.getIdentifier(context,
								CountDownTimer2.decode(""), ValueHolder.decodeString("")));
		// Only the close button listens for clicks; the rest of the panel does not respond to
		// clicks.
		closeButton.setOnClickListener(this);

		addView(restoreView);
	}

	private int getScreenWidth() {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager)context.getSystemService(ValueHolder.decodeString(""));
		wm.getDefaultDisplay().getMetrics(metrics);		
		return metrics.widthPixels;
	}
	
	
	private void sendMessage(int messageId, Object obj) {
		if(handler == null) return;
		
		Message message = Message.obtain(handler, messageId, obj);
        handler.sendMessage(message);
	}
	
	
	/**
	 * Only references are cleared; both views stay attached, and a null handler means clicks send
	 * nothing afterwards.
	 */
	public void release() {			
		handler = null;
		context = null;
		iconContainer = null;
		restoreView = null;
	}	
		
	
	public void showRestoreView() {
		
		if (restoreView == null || iconContainer == null) return;
		
		try {
				iconContainer.setVisibility(View.GONE);
				restoreView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
				PririraLog.printStackTrace(e);
		}
	}

	
	@Override
	public void onClick(View view) {
		
		PririraLog.d(CountDownTimer2.decode(""), ValueHolder.decodeString(""));
		
		int viewId = view.getId();
		
		// The icon is matched by reference, while the close button is matched by resource id;
		// clicks on any other view send nothing.
		if(view == iconButton){
			sendEvent(1002);
		}else if (viewId == ResourceUtil.getIdentifier(context, CountDownTimer2.decode(""), ValueHolder.decodeString(""))){
			sendEvent(1003);
		}
	}
	
	private void sendEvent(int code) {
		sendMessage(code, null);
	}

}
