package app.launcher;

public class TextStyle {

    // Hands back its argument unchanged.
    public static String decodeString(String input) {
        return input;
    }
}
