package app.launcher;

public class CountDownTimer2 {

    // Hands back its argument unchanged.
    public static String decode(String input) {
        return input;
    }
}
