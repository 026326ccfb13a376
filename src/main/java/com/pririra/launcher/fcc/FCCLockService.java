package com.pririra.launcher.fcc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.pririra.launcher.NotificationReceiver;
import com.pririra.launcher.jsg.JSCallFun;

import app.launcher.LockServiceReceiver2;

/**
 * ロック画面用サービス.
 * URI を受けて起動するとレシーバを登録し、受信時に通知を表示します。
 * 通知をタップすると NotificationReceiver がその URI を開きます。
 */
public class FCCLockService extends Service {

	/** NotificationReceiver が消去する通知ID */
	public static final int NOTIFICATION_ID = 1001;

	private LockServiceReceiver2 receiver = null;

	private String uri = null;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getData() != null && receiver == null) {
			uri = intent.getDataString();
			receiver = new LockServiceReceiver2(this, null);
			registerReceiver(receiver, new IntentFilter(JSCallFun.decode("")));
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static void invokeShowLockUi(FCCLockService service) {
		service.showLockUi();
	}

	public static void invokeUnregisterReceivers(FCCLockService service) {
		service.unregisterReceivers();
	}

	private void showLockUi() {
		Intent tap = new Intent(this, NotificationReceiver.class);
		tap.putExtra(JSCallFun.decodeString(""), uri);
		PendingIntent contentIntent = PendingIntent.getBroadcast(this, 0, tap,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		String channelId = JSCallFun.decodeString("");
		manager.createNotificationChannel(new NotificationChannel(channelId, JSCallFun.decodeString(""),
				NotificationManager.IMPORTANCE_HIGH));

		Notification notification = new Notification.Builder(this, channelId)
				.setSmallIcon(android.R.drawable.ic_lock_lock)
				.setContentTitle(JSCallFun.decodeString(""))
				.setContentIntent(contentIntent)
				.build();
		manager.notify(NOTIFICATION_ID, notification);
	}

	private void unregisterReceivers() {
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
	}
}
