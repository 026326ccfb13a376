package com.pririra.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.pririra.sample.common.Constants;
import com.test.customerA.MyListenerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import accessserver.AccessServerStub;
import app.launcher.LauncherState;
import app.launcher.PushTokenTask;
import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class LauncherLinkerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Sdk.Results results = new Sdk.Results();
    private AccessServerStub server;

    @Before
    public void setUp() throws Exception {
        Sdk.resetState();
        server = new AccessServerStub(Collections.singletonMap("customera1", 4000));
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void registrationReportsServiceAndHandsOnPushToken() throws Exception {
        List<CallQuestServiceInfo> services = new CopyOnWriteArrayList<>();
        List<String> debug = new CopyOnWriteArrayList<>();
        LauncherLinker linker = new LauncherLinker(app, results);
        linker.setServiceListener(services::add);
        linker.setDebugListener(debug::add);

        linker.initPririraSDK("customera1", Constants.PRIRIRA_ACCESS_SERVER);
        String token = FirebaseInstanceId.getInstance().getToken("", "");
        Sdk.await(() -> results.codes.size() == 2);
        assertEquals(token, LauncherState.getTokenCache());

        assertEquals(4000, services.get(0).getServiceCode());
        assertEquals(Integer.valueOf(4000), results.codes.get(0));
        assertTrue(LauncherState.isLauncherActive());
        assertTrue(debug.get(0).contains("customera1"));
        assertEquals(2, server.getRegistrations().size());

        // The same token again is not sent.
        linker.sendUserInformation(token, token);
        Thread.sleep(200);
        assertEquals(2, server.getRegistrations().size());
    }

    @Test
    public void pushTokenTaskSendsTheTokenAndCachesIt() throws Exception {
        LauncherState.setLauncherId("customera1");
        LauncherState.setServer(Constants.PRIRIRA_ACCESS_SERVER);

        new PushTokenTask(new LauncherLinker(app, results), null).execute();
        Sdk.await(() -> results.codes.size() == 1);

        assertEquals(FirebaseInstanceId.getInstance().getToken("", ""), LauncherState.getTokenCache());
        assertEquals(Collections.singletonList("customera1"), server.getRegistrations());
        assertEquals(Collections.singletonList(4000), results.codes);
    }

    @Test
    public void failuresEndInNegativeCodes() throws Exception {
        LauncherLinker linker = new LauncherLinker(app, results);

        linker.initPririraSDK("unknown", Constants.PRIRIRA_ACCESS_SERVER);
        Sdk.await(() -> results.codes.size() == 1);
        assertEquals(Integer.valueOf(AccessServerStub.UNKNOWN_LAUNCHER), results.codes.get(0));
        assertFalse(LauncherState.isLauncherActive());

        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        linker.initPririraSDK("customera1", Constants.PRIRIRA_ACCESS_SERVER);
        Sdk.await(() -> results.codes.size() == 2);
        assertEquals(Integer.valueOf(LauncherLinker.RESULT_NO_PHONE_STATE), results.codes.get(1));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(true);

        server.close();
        linker.initPririraSDK("customera1", Constants.PRIRIRA_ACCESS_SERVER);
        Sdk.await(() -> results.codes.size() == 3);
        assertEquals(Integer.valueOf(LauncherLinker.RESULT_SERVER_UNREACHABLE), results.codes.get(2));
        assertFalse(LauncherState.isLauncherActive());
        assertNull(LauncherState.getTokenCache());
    }

    @Test
    public void listenerServiceForwardsOnlyFccMessagesAndRegistersOnNewToken() throws Exception {
        MyListenerService service = Robolectric.buildService(MyListenerService.class).create().get();

        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("FCCDATA", "1")));
        assertNull(shadowOf(app).getNextStartedService());

        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("", "launch")));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FCCIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals("launch", started.getStringExtra(""));

        service.onNewToken("new-token");
        Sdk.await(() -> LauncherState.getTokenCache() != null);
        assertEquals(Arrays.asList("customera1", "customera1"), server.getRegistrations());
    }

    @Test
    public void fccIntentServiceChecksExtraAndStateThenRegisters() throws Exception {
        FCCIntentService service = Robolectric.buildService(FCCIntentService.class).create().get();
        LauncherState.setListener(results);

        service.onHandleIntent(new Intent("").putExtra("", "launch"));
        assertEquals(Collections.singletonList(-219), results.codes);

        service.onHandleIntent(new Intent(""));
        assertEquals(-102, (int) results.codes.get(1));
        assertTrue(server.getRegistrations().isEmpty());

        LauncherState.setLauncherId("customera1");
        LauncherState.setServer(Constants.PRIRIRA_ACCESS_SERVER);
        LauncherState.setLauncherActive(true);
        service.onHandleIntent(new Intent(""));
        Sdk.await(() -> results.codes.size() == 3);
        assertEquals(4000, (int) results.codes.get(2));
        assertEquals(Collections.singletonList("customera1"), server.getRegistrations());
    }
}
