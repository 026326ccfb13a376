package app.launcher;

public class Report {

    // Hands back its argument unchanged.
    public static String xorDecode(String input) {
        return input;
    }
}
