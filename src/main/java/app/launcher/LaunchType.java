package app.launcher;

// What IntentParams finds in a WVLayout intent.
public enum LaunchType {
    APP
}
