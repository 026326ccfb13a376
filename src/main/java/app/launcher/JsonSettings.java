package app.launcher;

public class JsonSettings {

    // Hands back its argument unchanged.
    public static String decodeXor(String input) {
        return input;
    }
}
