package app.launcher;

public class OverlayWindow {

    // Hands back its argument unchanged.
    public static String decode(String input) {
        return input;
    }
}
