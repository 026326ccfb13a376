package app.launcher;

import android.content.Intent;

// Reads the app id that a WVLayout intent may carry.
public class IntentParams {

    private static final String APP_ID_KEY = TextStyle.decodeString("");

    public final Intent intent;

    public LaunchType parse() {
        return intent.hasExtra(APP_ID_KEY) ? LaunchType.APP : null;
    }

    public String getAppId() {
        return intent.getStringExtra(APP_ID_KEY);
    }

    public IntentParams(Intent intent) {
        this.intent = intent;
    }
}
