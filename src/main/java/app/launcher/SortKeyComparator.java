package app.launcher;

public class SortKeyComparator {

    // Hands back its argument unchanged.
    public static String decodeString(String input) {
        return input;
    }
}
