/*
 * Inflates a layout holding a restore bar sized to display width by 28 dp and a panel that starts
 * GONE; a click on the bar posts RESTORE_CLICK_CODE to the handler passed at construction. Both
 * context and handler are required: if either is null the constructor returns before inflating,
 * leaving an empty layout with no listener. release clears the handler, so later clicks are
 * dropped.
 */
package com.pririra.launcher.visualars;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririra.launcher.LauncherLinker;
import com.pririra.util.ResourceUtil;

import app.launcher.Report;

public class VDPRestoreLayout extends LinearLayout 
implements View.OnClickListener {
	public static final int RESTORE_CLICK_CODE = 80000;

	private Context context;
	private LinearLayout rootView;
	private LinearLayout restoreButton;
	private TextView titleView;
	private LinearLayout panel;

	/**
	 * Converted with the density, e.g. 28 dp x 3.0 = 84 px.
	 */
	private int barHeightDp = 28;

	private Handler handler = null;

	public VDPRestoreLayout(
		Context context, Handler handler
	) {
		super(context);

		if (
			(null == context)
			|| (null == handler)
		) {
			return;
		}

		this.context = context;
		this.handler = handler;
		
		// Device display metrics
		DisplayMetrics displayMetrics = new DisplayMetrics();

		// Height and width
		WindowManager wm = (WindowManager) context.getSystemService(LauncherLinker.decodeString(""));
		wm.getDefaultDisplay().getMetrics(displayMetrics);
		int deviceWidth = displayMetrics.widthPixels;
		int deviceHeight = displayMetrics.heightPixels;
		float deviceDensity = this.context.getResources()
			.getDisplayMetrics()
			.density;
		int barHeight = (int)(barHeightDp * deviceDensity);

		// Inflater
		LayoutInflater inflater = LayoutInflater.from(this.context);
		rootView = (LinearLayout) inflater.inflate(
			ResourceUtil.getIdentifier(this.context,
				Report.xorDecode(""), 
				LauncherLinker.decodeString("")),
			this, false
		);
		// Layout
		addView(rootView);

		// Restore button
		restoreButton = (LinearLayout) findViewById(ResourceUtil.getIdentifier(this.context,
			Report.xorDecode(""), 
			LauncherLinker.decodeString(""))
		);
		LinearLayout.LayoutParams linearParams = new android.widget.LinearLayout.LayoutParams(
			deviceWidth, barHeight
		);
		// Bar fills display width, with padding cleared so its content reaches the edges.
		restoreButton.setLayoutParams(linearParams);
		restoreButton.setPadding(0, 0, 0, 0);
		restoreButton.setClickable(true);
		restoreButton.setOnClickListener(this);
		
		// Panel
		panel = (LinearLayout) findViewById(ResourceUtil.getIdentifier(this.context,
			Report.xorDecode(""),
			LauncherLinker.decodeString(""))
		);
		// GONE hides the panel and removes its space from the layout.
		panel.setVisibility(View.GONE);
	}

	/**
	 * Returns the status bar height from a dimension resource on screens not classed extra-large;
	 * extra-large screens or a resource id of 0 give 0.
	 */
	private int getStatusBarHeight() {
		if ((context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK)
				!= Configuration.SCREENLAYOUT_SIZE_XLARGE) {

			int statusBarHeightID = context.getResources()
				.getIdentifier(Report.xorDecode(""),
					LauncherLinker.decodeString(""),
					Report.xorDecode("")
				);
			if ( statusBarHeightID > 0 ) {
				return context.getResources()
					.getDimensionPixelSize(statusBarHeightID);
			}
		}

		return 0;
	}

	/**
	 * Only handler, context and rootView are cleared; the bar keeps this listener, so later clicks
	 * reach sendMessage and stop at the null check.
	 */
	public void release() {
		// Handler
		this.handler = null;

		this.context = null;
		rootView = null;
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

	private void sendCode(
		int code
	) {
		sendMessage(code, null);
	}

	/**
	 * The view is not checked; only the restore bar registers this listener here, so any click
	 * means restore.
	 */
	@Override
	public void onClick(
		View view
	) {
		sendCode(
			RESTORE_CLICK_CODE
		);
	}
}
