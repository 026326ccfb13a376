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
            PririraLog.d(ConfigHolder2.decodeString(""), ActionWorker.xorDecode(""));

            LauncherWebView.setResult(webView, null);
        } else {
            PririraLog.d(ConfigHolder2.decodeString(""), ActionWorker.xorDecode("")
                    + result.getModel().toString());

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
            LauncherWebView.setResult(webView, null);
        }
    }

    @Override
    public void onStateChanged(boolean state) {
        PririraLog.d(ConfigHolder2.decodeString(""), ActionWorker.xorDecode("") + state);
    }
}
