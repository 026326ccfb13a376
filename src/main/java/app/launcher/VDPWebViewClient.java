package app.launcher;

import android.webkit.WebViewClient;

import com.pririra.launcher.visualars.VDPLayout;

public class VDPWebViewClient extends WebViewClient {

    public final VDPLayout layout;

    public VDPWebViewClient(VDPLayout layout) {
        this.layout = layout;
    }
}
