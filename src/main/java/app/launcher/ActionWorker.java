package app.launcher;

public class ActionWorker {

    // Hands back its argument unchanged.
    public static String xorDecode(String input) {
        return input;
    }
}
