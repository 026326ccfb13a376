package com.test.customerA;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import accessserver.AccessServerStub;
import testsupport.Sdk;

/**
 * Starts the app under Robolectric, its host here: the access server's stand-in, then the launcher
 * screen CustomerAMain, whose phone-state request is granted; prints what the screen shows.
 * Left out of the test run; start it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (AccessServerStub server = new AccessServerStub(Collections.singletonMap("customera1", 1000))) {
            CustomerAMain activity = Robolectric.buildActivity(CustomerAMain.class).setup().get();
            System.out.println("CustomerAMain started, asking for READ_PHONE_STATE; granted");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            activity.onRequestPermissionsResult(1000, new String[] {Manifest.permission.READ_PHONE_STATE},
                    new int[] {PackageManager.PERMISSION_GRANTED});

            EditText status = activity.findViewById(R.id.et_staus);
            Sdk.await(() -> status.getText().length() > 0 && server.getRegistrations().size() == 2);
            System.out.println("access server received: " + server.getRegistrations());
            System.out.println("et_staus shows: " + status.getText());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("dialog showing: " + shadowOf(dialog).getTitle());
                }
            }
        }
    }
}
