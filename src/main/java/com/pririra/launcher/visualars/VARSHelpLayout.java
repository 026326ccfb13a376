/*
 * A full-screen LinearLayout that inflates a FrameLayout resource, finds an image view inside it
 * and attaches a HelpButtonClickListener built with this layout. Any outgoing code goes through
 * the private sendMessage to an optional Handler set with setHandler. Until that is set, or once
 * release clears it, codes are silently dropped. After release the image view is null, so
 * setHelpVisible must not be called then.
 */
package com.pririra.launcher.visualars;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pririra.util.ResourceUtil;

import app.launcher.HelpButtonClickListener;
import app.launcher.ResponseParser;
import app.launcher.Uploader;

public class VARSHelpLayout extends LinearLayout {
	/**
	 * Message code for a help tap; no method here posts it directly, so it reaches the handler
	 * only when passed to the static sendCode.
	 */
	public static final int HELP_CLICK_CODE = 50000;

	private FrameLayout layout;
	private ImageView helpImage;
	private Handler handler = null;

	private void sendCode(
		int code
	) {
		sendMessage(code, null);
	}

	private void sendMessage(
		int code, Object args
	) {
		// A missing handler is not an error: the code is dropped and nothing is queued.
		if (null == handler) {
			return;
		}

		// Message.obtain reuses a pooled Message with target set to the handler, what set to code
		// and obj set to args; delivery happens later on the handler's looper thread.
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

	public VARSHelpLayout(
		Context context
	) {
		super(context);

		// Device display metrics
		WindowManager wm = (WindowManager) context.getSystemService(ResponseParser.decodeXor(""));
		Display display; 
		int deviceHeight;
		int deviceWidth;
		
		// The layout is sized to the raw display size in pixels, e.g. a 1080x1920 display gives
		// 1080x1920 layout params.
		display = wm.getDefaultDisplay();
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();

		// Layout
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
			deviceWidth, deviceHeight
		);
		setLayoutParams(
			layoutParams
		);

		// Inflater
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with this as root but attachToRoot false gives the FrameLayout parameters
		// suited to this parent; it is then attached explicitly by addView.
		layout = (FrameLayout) inflater.inflate(ResourceUtil.getIdentifier(context, Uploader.xorDecode(""), ResponseParser.decodeXor("")), this, false);
		// Add Layout
		addView(layout);
		
		// Layout Part
		helpImage = (ImageView) findViewById(ResourceUtil.getIdentifier(context, Uploader.xorDecode(""), ResponseParser.decodeXor("")));
		// findViewById searches the children added just above, so the image must belong to the
		// inflated layout or the next calls throw.
		helpImage.setVisibility(View.VISIBLE);
		
		helpImage.setOnClickListener(
			new HelpButtonClickListener(this)
		);
	}

	public void setHelpVisible(
		boolean visible
	) {
		// INVISIBLE hides the image but keeps its space in the layout, unlike GONE.
		int visibility = View.INVISIBLE;
		if (visible) {
			visibility = View.VISIBLE;
		}
		helpImage.setVisibility(visibility);
	}

	/**
	 * After this the help image is null, so setHelpVisible would throw; the handler is cleared so
	 * any later sendCode is dropped.
	 */
	public void release() {
		// Handler
		this.handler = null;

		helpImage = null;
		layout = null;
	}

	/**
	 * Static entry that lets code holding a layout instance, such as the click listener, reach the
	 * private sendCode.
	 */
	public static void sendCode(
		VARSHelpLayout layout, int code
	) {
		layout.sendCode(code);
	}
}
