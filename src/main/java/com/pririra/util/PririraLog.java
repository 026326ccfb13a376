/*
 * Static debug logging switched by a shared enable flag, plus a message buffer guarded by the
 * class lock. debugOn sets enable from its argument unless forcedEnable is already set, so
 * setForcedEnable must run before debugOn to matter. verbose and the two-argument d, i and e
 * overloads read enable, while the flag-taking overloads ignore it.
 */
package com.pririra.util;

import android.util.Log;

import com.pririra.launcher.jsg.ImagePath;

import app.launcher.ConfigHolder2;

//==============================================================================
//
// システム
//
//==============================================================================
public final class PririraLog {
	
	//==============================================================================
	//
	// 定数
	//
	//==============================================================================
    private static final String DEBUG_LAUNCHER_VERSION = ConfigHolder2.decodeString("");

	//==============================================================================
	//
	// フィールド
	//
	//==============================================================================
	
	/** メッセージ蓄積用文字列バッファ */
	private static StringBuffer debugBuffer;
	
	/** ログ出力可能フラグ */
	private static boolean enable = false;
	
	/** ログ出力強制可能フラグ */
	private static boolean forcedEnable = false;
	
	
	//==============================================================================
	//
	// メソッド
	//
	//==============================================================================
	// -------------------------------------------------------------------------
	// 以下は通常のログ出力
	// -------------------------------------------------------------------------
	
	public static void verbose(String msg) {
		if (!enable) return;
		Log.v(ImagePath.decode(""), ConfigHolder2.decodeString("") + getCallerInfo() + ImagePath.decode("") + msg);
	}
	
	/**
	 * Logs only when flg is true, whatever enable holds; the two-argument overload passes enable
	 * as flg.
	 */
	public static void d(boolean flg, String logTag, String msg) {
		if (!flg) return;
		Log.d(logTag, msg);
	}
	
	public static void d(String logTag, String msg) {
		d(enable, logTag, msg);
	}
	
	public static void i(boolean flg, String logTag, String msg) {
		if (!flg) return;
		Log.i(logTag, msg);
	}
	
	public static void i(String logTag, String msg) {
		i(enable, logTag, msg);
	}
	
	public static void e(boolean flg, String logTag, String msg) {
		if (!flg) return;
		Log.e(logTag, msg);
	}
	
	public static void e(String logTag, String msg) {
		e(enable, logTag, msg);
	}
	
	public static void printStackTrace(Exception e) {
		if (!enable) return;
		e.printStackTrace();
	}
	
	private static String getCallerInfo() {

		// Frame 0 is this method and frame 1 is verbose, so index 2 is the code that called
		// verbose; calling this from anywhere else shifts the frame reported.
		StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];
		// packageを除いたクラス名を取得する
		String wkClsName = caller.getClassName();
		// lastIndexOf gives -1 when there is no package, so +1 keeps the whole name; a.b.Foo gives
		// Foo.
		String clsName = wkClsName.substring(wkClsName.lastIndexOf('.') + 1);
		
		return clsName + ImagePath.decode("") + caller.getMethodName() + ConfigHolder2.decodeString("") + caller.getLineNumber();
	}
	
	
	// -------------------------------------------------------------------------
	// 以下はログ設定とメッセージ蓄積
	// -------------------------------------------------------------------------
	
	/**
	 * デバックログが出力可能か否かを判定する。
	 * @param isDebug
	 */
	public static synchronized void debugOn(boolean isDebug) {
		// enable is recomputed only here, so setForcedEnable(true) after debugOn has no effect
		// until debugOn runs again.
		if (forcedEnable) { // ログ出力強制可能の場合、ユーザに依存せず有効化する
			enable = true;
		}
		else {
	    	enable = isDebug;
		}
	}
	
	/**
	 * デバッグログ出力を強制的に有効にする。
	 * @param enable
	 */
	public static synchronized void setForcedEnable(boolean enable) {
		forcedEnable = enable;
	}
	
	/**
	 * メッセージを書き込む
	 * @param msg
	 */
	public static synchronized void setDebuMessage(String msg) {
		// Created lazily with a decoded seed string on the first append after startup or after
		// clearDebugMessage.
		if (debugBuffer == null)
			debugBuffer = new StringBuffer(ImagePath.decode(""));
		
		debugBuffer.append(msg);
	}
	
	/**
	 * 蓄積されたメッセージを削除する
	 */
	public static synchronized void clearDebugMessage() {
		// Dropping the buffer makes getDebugMessage return null until the next setDebuMessage.
		debugBuffer = null;
	}
	
	/**
	 * 蓄積された情報を返却する
	 * @return
	 */
	public static synchronized String getDebugMessage() {
		if (debugBuffer == null)
			return null;
		
		return debugBuffer.toString();
	}
	
}
