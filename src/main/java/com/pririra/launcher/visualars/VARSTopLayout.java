/*
 * A fixed-height strip across the display width with an icon, a seek bar and left and right image
 * buttons, all found in one inflated layout. The seek bar listener and both button listeners are
 * constructed with this layout and reach the optional Handler through the static sendCode and
 * sendMessage, with message codes 40001 to 40003 defined here. updateState and setControlsVisible
 * both toggle the icon, seek bar and right button and swap the left button image; only
 * setControlsVisible also hides the left button. release nulls every view, after which those two
 * methods return early but setProgress would throw.
 */
package com.pririra.launcher.visualars;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pririra.util.ResourceUtil;

import app.launcher.LayoutClickListener;
import app.launcher.ProgressSeekListener;
import app.launcher.ReportBuilder;
import app.launcher.TopLayoutClickListener;
import app.launcher.ValueHolder;

public class VARSTopLayout extends LinearLayout {
	public static final int FIRST_BUTTON_CODE = 40001;
	public static final int SECOND_BUTTON_CODE = 40002;
	public static final int SEEK_CODE = 40003;
	/**
	 * Height is passed straight to LayoutParams, so it is 84 pixels, not density-independent
	 * units.
	 */
	private static final int LAYOUT_HEIGHT = 84;
	
	private ImageView iconView;
	private SeekBar seekBar;
	private ImageButton leftButton;
	private ImageButton rightButton;
	private FrameLayout rootView;
	private Context context;
	
	/**
	 * Stays null until setHandler; while null, every code sent by the listeners is dropped.
	 */
	private Handler handler = null;

	public void setHandler(
		Handler handler
	) {
		this.handler = handler;
	}

	private void sendCode(
		int code
	) {
		sendMessage(code, null);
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

	public void setProgress(
		float progress
	) {
		// Takes a fraction and scales it by 100 with truncation, e.g. 0.375 becomes 37; SeekBar
		// clamps the result to its own range.
		seekBar.setProgress(
			(int)(progress * 100)
		);
	}

	public void updateState(
		boolean visible
	) {
		// Guard makes the call a no-op after release has nulled the views.
		if (
			(null == iconView)
			|| (null == seekBar)
			|| (null == rightButton)
			|| (null == leftButton)
		) {
			return;
		}

		int visibility;
		int play;
		if (visible) {
			visibility = View.VISIBLE;
			// Both branches compute an image resource for the left button; the two lookups use the
			// same helper calls and differ only in what they return.
			play = ResourceUtil.getIdentifier(context, ReportBuilder.decodeString(""), ValueHolder.decodeString(""));
		} else {
			visibility = View.INVISIBLE;
			play = ResourceUtil.getIdentifier(context, ReportBuilder.decodeString(""), ValueHolder.decodeString(""));
		}
		iconView.setVisibility(visibility);
		seekBar.setVisibility(visibility);
		rightButton.setVisibility(visibility);
		
		// Here the left button keeps its visibility and only changes image.
		leftButton.setImageResource(play);
	}

	public void setControlsVisible(
		boolean visible
	) {
		if (
			(null == iconView)
			|| (null == seekBar)
			|| (null == rightButton)
			|| (null == leftButton)
		) {
			return;
		}

		int visibility;
		int play;
		if (visible) {
			visibility = View.VISIBLE;
			// Lookup uses the two helpers in the opposite argument order from updateState.
			play = ResourceUtil.getIdentifier(context, ValueHolder.decodeString(""), ReportBuilder.decodeString(""));
		} else {
			visibility = View.INVISIBLE;
			play = ResourceUtil.getIdentifier(context, ValueHolder.decodeString(""), ReportBuilder.decodeString(""));
		}
		iconView.setVisibility(visibility);
		seekBar.setVisibility(visibility);
		rightButton.setVisibility(visibility);
		
		leftButton.setImageResource(play);
		// Unlike updateState, the left button is hidden or shown along with the other controls.
		leftButton.setVisibility(visibility);
	}

	@SuppressLint("NewApi")
	public VARSTopLayout(
		Context context
	) {
		super(context);

		// Kept for the resource lookups in updateState and setControlsVisible, which run after
		// construction.
		this.context = context;
		
		// Device display metrics
		WindowManager wm = (WindowManager) context.getSystemService(ValueHolder.decodeString(""));
		Display display = wm.getDefaultDisplay();
		int deviceWidth = display.getWidth();

		// Layout
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
			deviceWidth, LAYOUT_HEIGHT
		);
		setLayoutParams(
			layoutParams
		);

		// Inflater
		LayoutInflater inflater = LayoutInflater.from(context);
		rootView = (FrameLayout) inflater.inflate(
			ResourceUtil.getIdentifier(context, ReportBuilder.decodeString(""), ValueHolder.decodeString("")),
			this, false
		);
		// Add root layout
		this.addView(rootView);
				
		// Icon View
		iconView = (ImageView) this.findViewById(
			ResourceUtil.getIdentifier(context, ReportBuilder.decodeString(""), ValueHolder.decodeString(""))
		);
		iconView.setVisibility(View.VISIBLE);
		
		// Seekbar
		seekBar = (SeekBar) this.findViewById(
			ResourceUtil.getIdentifier(context, ReportBuilder.decodeString(""), ValueHolder.decodeString(""))
		);
		seekBar.setVisibility(View.VISIBLE);
		// setSplitTrack exists from API 21; false draws the track continuously under the thumb
		// instead of leaving a gap.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
		    seekBar.setSplitTrack(false);
		}
		
		// The listener holds this layout so it can post SEEK_CODE or similar codes through the
		// static helpers.
		seekBar.setOnSeekBarChangeListener(
				new ProgressSeekListener(this)
		);
		
		
		// Left button
		leftButton = (ImageButton) this.findViewById(
			ResourceUtil.getIdentifier(context, ReportBuilder.decodeString(""), ValueHolder.decodeString(""))
		);
		leftButton.setImageResource(
			ResourceUtil.getIdentifier(context, ReportBuilder.decodeString(""), ValueHolder.decodeString(""))
		);

		leftButton.setOnClickListener(
			new LayoutClickListener(this)
		);

		// Right button
		rightButton = (ImageButton) this.findViewById(
			ResourceUtil.getIdentifier(context, ReportBuilder.decodeString(""), ValueHolder.decodeString(""))
		);
		rightButton.setImageResource(
			ResourceUtil.getIdentifier(context, ReportBuilder.decodeString(""), ValueHolder.decodeString(""))
		);

		rightButton.setOnClickListener(
			new TopLayoutClickListener(this)
		);
	}

	/**
	 * Static bridges let listener objects post codes through the private methods; both drop the
	 * message when no handler is set.
	 */
	public static void sendCode(
		VARSTopLayout layout, int code
	) {
		layout.sendCode(code);
	}

	public static void sendMessage(
		VARSTopLayout layout, int code, Object args
	) {
		layout.sendMessage(code, args);
	}
	
	/**
	 * Only references are cleared; listeners stay attached to the detached views.
	 */
	public void release() {
		// Handler
		this.handler = null;

		context = null;
		iconView = null;
		seekBar = null;
		leftButton = null;
		rightButton = null;
		rootView = null;
	}
}
