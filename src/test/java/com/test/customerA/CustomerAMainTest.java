package com.test.customerA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

import accessserver.AccessServerStub;
import app.launcher.LauncherState;
import testsupport.Sdk;

// CustomerAMain is destroyed here only for a configuration change: otherwise its onDestroy calls
// System.exit(0).
@RunWith(RobolectricTestRunner.class)
public class CustomerAMainTest {

    private static final String[] PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    private AccessServerStub server;

    @Before
    public void setUp() throws Exception {
        Sdk.resetState();
        server = new AccessServerStub(Collections.singletonMap("customera1", 5000));
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private static boolean loggedResult(int code) {
        return ShadowLog.getLogsForTag("FCC").stream()
                .anyMatch(log -> log.msg.contains("ResultCode :" + code + "\n"));
    }

    private static ProgressDialog progressDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                return (ProgressDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void startsSecureAndAsksForPhoneState() {
        CustomerAMain activity = Robolectric.buildActivity(CustomerAMain.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertNotNull(activity.findViewById(R.id.et_staus));
        assertTrue(progressDialog().isShowing());
        assertTrue(server.getRegistrations().isEmpty());
    }

    @Test
    public void grantedPhoneStateRegistersAndAsksForOverlay() throws Exception {
        CustomerAMain activity = Robolectric.buildActivity(CustomerAMain.class).setup().get();
        ProgressDialog progress = progressDialog();

        activity.onRequestPermissionsResult(1000, PHONE_STATE, new int[] {PackageManager.PERMISSION_GRANTED});
        EditText status = activity.findViewById(R.id.et_staus);
        Sdk.await(() -> loggedResult(5000) && status.getText().length() > 0 && LauncherState.getTokenCache() != null);

        assertEquals("customera1", server.getRegistrations().get(0));
        assertTrue(LauncherState.isLauncherActive());
        assertFalse(progress.isShowing());
        assertTrue(status.getText().toString().contains("customera1"));

        AlertDialog overlay = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(overlay.isShowing());
        shadowOf(activity).getNextStartedActivityForResult(); // the permission request
        overlay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
        assertEquals(2000, asked.requestCode);
    }

    @Test
    public void deniedPhoneStateDoesNotRegisterButAsksForOverlay() throws Exception {
        CustomerAMain activity = Robolectric.buildActivity(CustomerAMain.class).setup().get();

        activity.onRequestPermissionsResult(1000, PHONE_STATE, new int[] {PackageManager.PERMISSION_DENIED});
        Thread.sleep(200);
        shadowOf(activity.getMainLooper()).idle();

        assertTrue(server.getRegistrations().isEmpty());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(progressDialog().isShowing());
    }

    @Test
    public void overlayResultRegistersAndCloseCodeFinishes() throws Exception {
        CustomerAMain activity = Robolectric.buildActivity(CustomerAMain.class).setup().get();

        ShadowSettings.setCanDrawOverlays(true);
        activity.onActivityResult(2000, 0, null);
        Sdk.await(() -> loggedResult(5000) && LauncherState.getTokenCache() != null);
        assertEquals("customera1", server.getRegistrations().get(0));
        assertFalse(activity.isFinishing());

        activity.onActivityResult(9999, 0, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotationRecreatesTheScreen() {
        ActivityController<CustomerAMain> controller = Robolectric.buildActivity(CustomerAMain.class).setup();
        CustomerAMain first = controller.get();
        Configuration landscape = new Configuration(first.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;

        controller.configurationChange(landscape);

        assertNotSame(first, controller.get());
        assertNotNull(controller.get().findViewById(R.id.et_staus));
    }
}
