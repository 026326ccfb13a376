package com.pririra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.test.customerA.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @After
    public void tearDown() {
        PririraLog.setForcedEnable(false);
        PririraLog.debugOn(false);
        PririraLog.clearDebugMessage();
    }

    private static int logged(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    @Test
    public void logSwitchesAndDebugBuffer() {
        PririraLog.d("T", "off");
        PririraLog.debugOn(true);
        PririraLog.d("T", "on");
        PririraLog.i("T", "on");
        PririraLog.e("T", "on");
        assertEquals(3, logged("T"));

        PririraLog.verbose("line");
        assertTrue(ShadowLog.getLogsForTag("").get(0).msg.endsWith("line"));

        // Forced logging outlasts the user's switch.
        PririraLog.setForcedEnable(true);
        PririraLog.debugOn(false);
        PririraLog.d("F", "forced");
        PririraLog.setForcedEnable(false);
        PririraLog.debugOn(false);
        PririraLog.d("F", "off again");
        assertEquals(1, logged("F"));

        assertNull(PririraLog.getDebugMessage());
        PririraLog.setDebuMessage("a");
        PririraLog.setDebuMessage("b");
        assertEquals("ab", PririraLog.getDebugMessage());
        PririraLog.clearDebugMessage();
        assertNull(PririraLog.getDebugMessage());
    }

    @Test
    public void resourceIdentifiers() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(R.layout.main, ResourceUtil.getIdentifier(app, "main", "layout"));
        assertEquals(R.id.et_staus, ResourceUtil.getIdentifier(app, "et_staus", "id"));
        assertEquals(0, ResourceUtil.getIdentifier(app, "missing", "layout"));
        assertEquals(0, ResourceUtil.getIdentifier(null, "main", "layout"));
    }

    // The paths, commands and tag keyword are hidden strings, empty here: no file or command is
    // found, and any build tags contain the empty keyword.
    @Test
    public void rootingCheckFollowsBuildTags() {
        String tags = Build.TAGS;
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");
        assertTrue(RootingChecker.isRootingDevice());
        ReflectionHelpers.setStaticField(Build.class, "TAGS", null);
        assertFalse(RootingChecker.isRootingDevice());
        ReflectionHelpers.setStaticField(Build.class, "TAGS", tags);
    }
}
