package app.launcher;

public class ValueHolder {

    // Hands back its argument unchanged.
    public static String decodeString(String input) {
        return input;
    }
}
