package app.launcher;

public class StringDecoder {

    // Hands back its argument unchanged.
    public static String decode(String input) {
        return input;
    }
}
