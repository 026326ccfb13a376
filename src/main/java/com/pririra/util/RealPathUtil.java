package com.pririra.util;

public class RealPathUtil {

    // Hands back its argument unchanged.
    public static String decode(String input) {
        return input;
    }
}
