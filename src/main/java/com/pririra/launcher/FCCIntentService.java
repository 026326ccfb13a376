/*
 * Runs as an IntentService that dispatches each incoming intent by its action on the worker
 * thread. One action leads to an FCC registration request and another posts a ServiceStartTask to
 * the main thread. Before requesting registration, handleFccIntent rejects intents carrying either
 * of two extras and refuses when the launcher is not active, reporting a negative result code to
 * the LauncherState listener when one is set. An accepted intent creates a fresh LauncherLinker in
 * the linker field, which the static accessors read and replace.
 */
package com.pririra.launcher;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.pririra.util.PririraLog;

import app.launcher.LauncherState;
import app.launcher.ServiceStartTask;
import app.launcher.StringDecoder;
import app.launcher.TextDecoder;

/**
 * FCC関連のIntentを受信するサービス.
 *
 * 渡されたパラメータ情報を元に、コールクエストサービスに対してFCC登録の要求を発行します。
 *
 */
public class FCCIntentService extends IntentService{

	private static final String launchActionName= StringDecoder.decode("");

	private static PowerManager.WakeLock wakeLock = null;

	/** FCC登録要求 */
	private LauncherLinker linker = null;
	
	private static final String launchExtraKey = TextDecoder.decode("");

	private static final String registerActionName = StringDecoder.decode("");

	private static final String registerExtraKey = TextDecoder.decode("");

	private static final String fccLogTag = StringDecoder.decode("");

	private static final Object classLock = FCCIntentService.class;

	/**
	 * コンストラクタ
	 *
	 * @param name
	 */
	public FCCIntentService(String name){
		super(name);
	}
	
	/**
	 * Android creates services through a public no-argument constructor, so this one supplies the
	 * worker thread name itself.
	 */
	public FCCIntentService(){
		super(TextDecoder.decode(""));
	}

	/** linkerの取得用アクセサ */
	public static LauncherLinker getLinker(FCCIntentService service){
		return service.linker;
	}

	/** linkerの設定用アクセサ */
	public static LauncherLinker setLinker(FCCIntentService service, LauncherLinker linker){
		// Returns the same linker it stores, so a caller can assign and use it in one expression.
		service.linker = linker;
		return linker;
	}

	/**
	 * Intent 引数で受け取ったIntentを処理します。
	 * 処理が終わると、サービスは自動的にシャットダウンします。
	 *
	 * @param intent
	 	IntentServiceでは、呼出し元より渡されたIntentを処理する。
	 */
	@Override
	public final void onHandleIntent(Intent intent){

		Context appContext = getApplicationContext();

 		String action = intent.getAction();

		// Actions other than the two compared here are ignored and the intent is dropped.
		if(action.equals(StringDecoder.decode(""))){
			handleFccIntent(appContext, intent);
		}
		else if(action.equals(TextDecoder.decode(""))){
			postToMainThread(appContext, intent);
		}
	}

	/**
	 * コールクエストサービスに対してFCC登録の要求を発行する。
	 * 
	 * @param appContext
	 * 
	 * @param intent
	 */
	private void handleFccIntent(Context appContext, Intent intent){

		PririraLog.d(StringDecoder.decode(""), TextDecoder.decode(""));

		final LauncherListener listener = LauncherState.getListener();

		// Either rejection extra being non-null ends the request before the launcher state is
		// checked; -219 is reported for the first extra and -218 for the second.
		if(intent.getStringExtra(StringDecoder.decode("")) != null){

			PririraLog.d(TextDecoder.decode(""), StringDecoder.decode(""));

			if(listener != null){
				listener.recvLauncherResult(-219, TextDecoder.decode(""));
			}
			return;
		}
		
		if(intent.getStringExtra(StringDecoder.decode("")) != null){
			
			PririraLog.d(TextDecoder.decode(""), StringDecoder.decode(""));

			if(listener != null){
				listener.recvLauncherResult(-218, TextDecoder.decode(""));
			}

			return;
		}

		// ランチャーが動作中かチェック
		if(!LauncherState.isLauncherActive()){
			PririraLog.d(StringDecoder.decode(""), TextDecoder.decode(""));

			if(listener != null){
				// The listener is optional, so an inactive launcher without one makes the request
				// end silently.
				listener.recvLauncherResult(-102, StringDecoder.decode(""));
			}
			return;
		}

		final String launchKey = intent.getStringExtra( TextDecoder.decode("") );

		// Every accepted intent replaces any earlier linker, and the listener is read again from
		// LauncherState instead of reusing the local value.
		linker = new LauncherLinker(appContext, LauncherState.getListener());

		// コールクエストへ再登録
		linker.requestFCCRegistration(launchKey);
	}

	/**
	 * 再登録後の処理をメインスレッド（UIスレッド）で実行します.
	 *
	 * @param context
	 * @param intent
	 */
	private void postToMainThread(Context context, Intent intent){

		PririraLog.d(StringDecoder.decode(""), TextDecoder.decode(""));
		// The task runs asynchronously on the main looper and receives this service and the
		// original intent; this method returns without waiting for it.
		new Handler(Looper.getMainLooper())
		.post(new ServiceStartTask(this, context, intent));
	}

}
