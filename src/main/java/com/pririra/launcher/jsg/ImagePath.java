package com.pririra.launcher.jsg;

public class ImagePath {

    // Hands back its argument unchanged.
    public static String decode(String input) {
        return input;
    }

    // Hands back its argument unchanged.
    public static String decodeString(String input) {
        return input;
    }
}
