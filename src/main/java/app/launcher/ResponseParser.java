package app.launcher;

public class ResponseParser {

    // Hands back its argument unchanged.
    public static String decodeXor(String input) {
        return input;
    }
}
