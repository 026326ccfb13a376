/*
 * Handles a tap on the launcher's notification: it first clears the notification with
 * FCCLockService.NOTIFICATION_ID, then reads a URI string from the intent extras and opens it as
 * an activity through a one-shot PendingIntent. An intent without extras only clears the
 * notification.
 */
package com.pririra.launcher;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pririra.launcher.fcc.FCCLockService;
import com.pririra.launcher.jsg.JSCallFun;
import com.pririra.util.PririraLog;

import app.launcher.ActionWorker;

/**
 * 通知からのイベント受信レシーバ.
 *
 */
public class NotificationReceiver extends BroadcastReceiver {

	private static final String notifyTag = JSCallFun.decodeString("");

	@Override
	public void onReceive(Context context, Intent intent) {

		PririraLog.d(JSCallFun.decodeString(""), ActionWorker.xorDecode("") + context.getPackageName());

		// 通知を消去する。
		cancelNotification(context);

		Bundle data = intent.getExtras();

		// The notification was already cancelled above, so returning here on null extras still
		// clears it.
		if (data == null) {
			return;
		}

		String dataUri = data.getString(JSCallFun.decodeString(""));

		Uri uri = Uri.parse(dataUri);
		Intent actionIntent = new Intent(ActionWorker.xorDecode(""), uri);
		// Request code 0 with FLAG_ONE_SHOT lets this pending intent be sent once; a
		// CanceledException from send is swallowed below, so a failed launch ends silently.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, actionIntent, PendingIntent.FLAG_ONE_SHOT);

		try {
			if (pendingIntent != null) {
				pendingIntent.send();
			}
		} catch (PendingIntent.CanceledException ce) {
			// 何もしない
		}

		return;
	}

	/**
	 * 通知削除.
	 *
	 * @param context
	 */
	private void cancelNotification(Context context) {

		NotificationManager notificationMgr = (NotificationManager) context.getSystemService(ActionWorker.xorDecode(""));
		// Cancels by ID only, so it matches a notification posted with that ID and no tag.
		notificationMgr.cancel(FCCLockService.NOTIFICATION_ID);

	}

}
