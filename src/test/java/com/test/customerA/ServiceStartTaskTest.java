package com.test.customerA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pririra.launcher.FCCIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.launcher.ServiceStartTask;

@RunWith(RobolectricTestRunner.class)
public class ServiceStartTaskTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // Runs the task for an FCC intent and hands back the screen LauncherReceiver opened, if any.
    private Intent handOver(String fccData) {
        Intent fcc = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("other", "x");
        if (fccData != null) {
            fcc.putExtra("FCCDATA", fccData);
        }
        FCCIntentService service = Robolectric.buildService(FCCIntentService.class).get();
        new ServiceStartTask(service, app, fcc).run();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void fccDataChoosesTheScreen() {
        Intent sub1 = handOver("1");
        assertEquals(CustomerASub1.class.getName(), sub1.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(CustomerASub1.class, sub1).setup().get();
        assertNotNull(shadowOf(shown).getContentView());

        assertEquals(CustomerASub1.class.getName(), handOver(" 1 ").getComponent().getClassName());
        assertEquals(CustomerASub2.class.getName(), handOver("2").getComponent().getClassName());
        assertNull(handOver(null));
    }
}
