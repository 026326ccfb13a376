package app.launcher;

// What IntentExtras finds in a VDPLayout intent.
public enum LaunchType2 {
    REDIRECT
}
