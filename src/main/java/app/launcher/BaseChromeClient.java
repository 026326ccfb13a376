package app.launcher;

import android.webkit.WebChromeClient;

// The chrome client that VDPLayout's caller hands in.
public class BaseChromeClient extends WebChromeClient {
}
