package com.pririra.launcher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pririra.util.PririraTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import app.launcher.ConfigHolder;
import app.launcher.WebViewCallbackAdapter;
import app.launcher.WebViewEventReceiver;

@RunWith(RobolectricTestRunner.class)
public class LauncherWebViewTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PririraTextView text = new PririraTextView(app, Arrays.asList("one", "two"));
    private final LauncherWebView webView = new LauncherWebView(app, text);

    @Test
    public void commandBroadcastStartsTheText() {
        WebViewEventReceiver names = new WebViewEventReceiver(webView);
        app.sendBroadcast(new Intent(names.actionName).putExtra(names.commandExtra, ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals("two", text.getText().toString());
    }

    @Test
    public void callbackAdapterKeepsClearsAndRefreshes() {
        WebViewCallbackAdapter adapter = new WebViewCallbackAdapter(webView);
        ConfigHolder config = new ConfigHolder("https://localhost/", "50", "msg");

        adapter.onResult(config);
        assertSame(config, LauncherWebView.getResult(webView));
        adapter.onResult(null);
        assertNull(LauncherWebView.getResult(webView));
        adapter.onResult(config);
        adapter.onReset();
        assertNull(LauncherWebView.getResult(webView));

        PririraTextView.setIndex(text, 1);
        text.invalidate();
        assertEquals("two", text.getText().toString());
        adapter.onRefresh();
        assertEquals("one", text.getText().toString());
    }
}
