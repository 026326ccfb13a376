package com.pririra.launcher.view;

import android.content.Context;
import android.content.IntentFilter;
import android.webkit.WebView;

import com.pririra.util.PririraTextView;

import app.launcher.ConfigHolder;
import app.launcher.WebViewEventReceiver;

/**
 * ランチャーのWebView.
 * 設定(ConfigHolder)を保持し、ブロードキャストのコマンドでテキストの回転を開始・停止します。
 */
public class LauncherWebView extends WebView {

	private ConfigHolder result = null;

	/** 更新とコマンドの対象 */
	private final PririraTextView textView;

	private final WebViewEventReceiver receiver;

	public LauncherWebView(Context context, PririraTextView textView) {
		super(context);
		this.textView = textView;
		receiver = new WebViewEventReceiver(this);
		context.registerReceiver(receiver, new IntentFilter(receiver.actionName));
	}

	public static ConfigHolder getResult(LauncherWebView view) {
		return view.result;
	}

	public static ConfigHolder setResult(LauncherWebView view, ConfigHolder result) {
		view.result = result;
		return result;
	}

	public static PririraTextView getRefreshTarget(LauncherWebView view) {
		return view.textView;
	}

	public static PririraTextView getCommandTarget(LauncherWebView view) {
		return view.textView;
	}
}
