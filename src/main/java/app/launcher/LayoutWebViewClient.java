package app.launcher;

import android.webkit.WebViewClient;

import com.pririra.launcher.webvoice.WVLayout;

public class LayoutWebViewClient extends WebViewClient {

    public final WVLayout layout;

    public LayoutWebViewClient(WVLayout layout) {
        this.layout = layout;
    }
}
