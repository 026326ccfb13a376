package com.pririra.launcher.fcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.pririra.launcher.NotificationReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.launcher.LockServiceReceiver2;

@RunWith(RobolectricTestRunner.class)
public class FCCLockServiceTest {

    @Test
    public void broadcastPostsNotificationThenUnregistersAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<FCCLockService> controller = Robolectric.buildService(FCCLockService.class,
                new Intent().setData(Uri.parse("tel:0123"))).create().startCommand(0, 1);
        FCCLockService service = controller.get();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof LockServiceReceiver2));

        app.sendBroadcast(new Intent(""));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1001);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(shadowOf(notification.contentIntent).isBroadcast());
        assertEquals(NotificationReceiver.class.getName(), tap.getComponent().getClassName());
        assertEquals("tel:0123", tap.getStringExtra(""));
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(w -> w.broadcastReceiver instanceof LockServiceReceiver2));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
