package app.launcher;

import android.content.Intent;

// Reads the app id that a WVLayout intent may carry.
public class IntentParams {

    private static final String REASON_KEY = TextStyle.decodeString("");

    public final Intent intent;

    public LaunchType parse() {
        return intent.hasExtra(REASON_KEY) ? LaunchType.APP : null;
    }

    public String getReason() {
        return intent.getStringExtra(REASON_KEY);
    }

    public IntentParams(Intent intent) {
        this.intent = intent;
    }
}
