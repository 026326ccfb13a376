package app.launcher;

public class Uploader {

    // Hands back its argument unchanged.
    public static String xorDecode(String input) {
        return input;
    }
}
