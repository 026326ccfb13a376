package app.launcher;

public class ReportBuilder {

    // Hands back its argument unchanged.
    public static String decodeString(String input) {
        return input;
    }
}
