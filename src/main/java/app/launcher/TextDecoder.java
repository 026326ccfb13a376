package app.launcher;

public class TextDecoder {

    // Hands back its argument unchanged.
    public static String decode(String input) {
        return input;
    }
}
