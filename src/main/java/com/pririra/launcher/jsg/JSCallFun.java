package com.pririra.launcher.jsg;

import android.content.Context;

/**
 * The JavaScript interface object that the web layouts add to their WebView.
 */
public class JSCallFun {

	public final Context context;

	public JSCallFun(Context context) {
		this.context = context;
	}

	// Hands back its argument unchanged.
	public static String decode(String input) {
		return input;
	}

	// Hands back its argument unchanged.
	public static String decodeString(String input) {
		return input;
	}
}
