package com.pririra.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PririraTextViewTest {

    private static void finishTimer() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void timerShowsNextItemWrapsAndRefreshGoesBack() {
        PririraTextView view = new PririraTextView(RuntimeEnvironment.getApplication(), Arrays.asList("one", "two"));
        assertEquals("one", view.getText().toString());

        view.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("one", view.getText().toString());
        finishTimer();
        assertEquals("two", view.getText().toString());

        view.start();
        finishTimer();
        assertEquals("one", view.getText().toString());

        view.start();
        finishTimer();
        view.refresh();
        assertEquals("one", view.getText().toString());

        view.start();
        view.stop();
        finishTimer();
        assertEquals("one", view.getText().toString());
    }
}
