package app.launcher;

public interface LauncherCallback {
    void onResult(ConfigHolder result);

    void onRefresh();

    void onReset();

    void onStateChanged(boolean result);
}
