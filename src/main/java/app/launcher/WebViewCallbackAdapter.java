package app.launcher;

import com.pririra.launcher.view.LauncherWebView;
import com.pririra.util.PririraLog;

public class WebViewCallbackAdapter implements LauncherCallback {
    public final LauncherWebView webView;

    public WebViewCallbackAdapter(LauncherWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onResult(ConfigHolder result) {
        if (result == null) {
            final String LOG_MSG = ActionWorker.xorDecode("");
            PririraLog.d(ConfigHolder2.decodeString(""), LOG_MSG);

            LauncherWebView.setResult(webView,(ConfigHolder) null);
        } else {
            final String LOG_MSG = ActionWorker.xorDecode("")
                    + result.getModel().toString();
            PririraLog.d(ConfigHolder2.decodeString(""), LOG_MSG);

            LauncherWebView.setResult(webView, result);
        }
    }

    @Override
    public void onRefresh() {
        PririraLog.d(ConfigHolder2.decodeString(""), ActionWorker.xorDecode(""));

        if (LauncherWebView.getRefreshTarget(webView) == null) {
            return;
        }
        LauncherWebView.getRefreshTarget(webView).refresh();
    }

    @Override
    public void onReset() {
        if (LauncherWebView.getResult(webView) != null) {
            LauncherWebView.setResult(webView, (ConfigHolder) null);
        }
    }

    @Override
    public void onStateChanged(boolean state) {
        PririraLog.d(ConfigHolder2.decodeString(""), ActionWorker.xorDecode("") + state);
    }
}
