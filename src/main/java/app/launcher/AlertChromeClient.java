package app.launcher;

import android.webkit.WebChromeClient;

// The chrome client that WVLayout's caller hands in.
public class AlertChromeClient extends WebChromeClient {
}
