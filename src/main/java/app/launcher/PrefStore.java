package app.launcher;

public class PrefStore {

    // Hands back its argument unchanged.
    public static String xorDecode(String input) {
        return input;
    }
}
