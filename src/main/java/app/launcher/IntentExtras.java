package app.launcher;

import android.content.Intent;

// Reads the redirect address that a VDPLayout intent may carry.
public class IntentExtras {

    private static final String REDIRECT_KEY = ValueHolder.decodeString("");

    public final Intent intent;

    public LaunchType2 parseExtras() {
        return intent.hasExtra(REDIRECT_KEY) ? LaunchType2.REDIRECT : null;
    }

    public String getRedirect() {
        return intent.getStringExtra(REDIRECT_KEY);
    }

    public IntentExtras(Intent intent) {
        this.intent = intent;
    }
}
