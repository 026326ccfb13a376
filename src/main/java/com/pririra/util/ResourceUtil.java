/*
 * Looks up Android resource IDs by name and type in the app's own package, and reverses a two-key
 * XOR on strings.
 */
package com.pririra.util;

import android.content.Context;

public class ResourceUtil {
	/**
	 * <P>リソースのＩＤを取得して返却する。</p>
	 * @param context
	 * @param resourceName
	 * @param defType
	 * @return
	 */
	public static int getIdentifier(Context context, String resourceName, String defType) {
		// Stays 0 when the lookup throws; getIdentifier also returns 0 for unknown names, so 0
		// means not found.
		int resId = 0;

		try {
            resId = context.getResources().getIdentifier(resourceName, defType, context.getPackageName());

		} catch (Exception e) {
			PririraLog.printStackTrace(e);
		}

		return resId;
	}

    public static String decode(String encodedString) {
        int stringLength = encodedString.length();
        char[] decodeBuffer = new char[stringLength];
        int i = stringLength - 1;
        int j = i;
        char c;
        // 末尾から2文字ずつ、異なるキーでXORする
        while (j >= 0) {
            c = encodedString.charAt(j);
            // Keys alternate from the end; for length 3, indices 2, 1, 0 use 0x49, 0x2e, 0x49.
            decodeBuffer[j] = (char)(c ^ 0x49);
            j--;
            if (j < 0) break;
            c = encodedString.charAt(j);
            decodeBuffer[j] = (char)(c ^ 0x2e);
            j--;
            if (j < 0) break;
        }
        return new String(decodeBuffer);
    }
}
