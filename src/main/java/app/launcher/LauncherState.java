package app.launcher;

import com.pririra.launcher.LauncherListener;

// What LauncherLinker has learned, shared in memory with linkers made later (FCCIntentService's).
public final class LauncherState {

    private static volatile String launcherId;
    private static volatile String server;
    private static volatile LauncherListener listener;
    private static volatile boolean launcherActive;
    private static volatile String tokenCache;

    private LauncherState() {
    }

    public static String getLauncherId() {
        return launcherId;
    }

    public static void setLauncherId(String id) {
        launcherId = id;
    }

    public static String getServer() {
        return server;
    }

    public static void setServer(String hostAndPort) {
        server = hostAndPort;
    }

    public static LauncherListener getListener() {
        return listener;
    }

    public static void setListener(LauncherListener launcherListener) {
        listener = launcherListener;
    }

    public static boolean isLauncherActive() {
        return launcherActive;
    }

    public static void setLauncherActive(boolean active) {
        launcherActive = active;
    }

    public static String getTokenCache() {
        return tokenCache;
    }

    public static void setTokenCache(String token) {
        tokenCache = token;
    }
}
