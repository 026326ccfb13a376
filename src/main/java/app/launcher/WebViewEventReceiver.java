package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.launcher.view.LauncherWebView;

public class WebViewEventReceiver extends BroadcastReceiver {

    public final LauncherWebView webView;

    public final String actionName = ConfigHolder2.decodeString("");
    public final String extraName = ReportBuilder.decodeString("");

    public final String commandAction = ConfigHolder2.decodeString("");
    public final String commandExtra = ReportBuilder.decodeString("");


    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals(ConfigHolder2.decodeString(""))) {
            final String command = intent.getStringExtra(ReportBuilder.decodeString(""));
            if (command == null) {
                return;
            }
            if (LauncherWebView.getCommandTarget(webView) == null) {
                return;
            }
            if (command.equals(ConfigHolder2.decodeString(""))) {
                LauncherWebView.getCommandTarget(webView).start();
            } else if (command.equals(ReportBuilder.decodeString(""))) {
                LauncherWebView.getCommandTarget(webView).stop();
            }
        }
    }

    public WebViewEventReceiver(LauncherWebView webView) {
        this.webView = webView;
    }

}
