package app.launcher;

public final class PreferenceKeys {

    public static final int CODE_X = 1000;
    public static final int CODE_Y = 1003;
    public static final int CODE_K = 1002;
    public static final int CODE_A = 1001;
    public static final int CODE_D = 2;
    public static final int CODE_J = 1;
    public static final int CODE_I = 4;
    public static final int CODE_F = 3;
    public static final int CODE_C = 5;
    public static final int CODE_G = 9;

    public static final int CODE_K2 = 3;
    public static final int CODE_H = 201;

    public static final String KEY_P = SecretHolder.xorDecode("");
    public static final String KEY_G = PrefStore.xorDecode("");

    public static final String KEY_A = SecretHolder.xorDecode("");
    public static final String KEY_B = PrefStore.xorDecode("");
    public static final String KEY_T = SecretHolder.xorDecode("");
    public static final String KEY_M = PrefStore.xorDecode("");
    public static final String KEY_V = SecretHolder.xorDecode("");
    public static final String KEY_M2 = PrefStore.xorDecode("");
    public static final String KEY_E = SecretHolder.xorDecode("");
    public static final String KEY_J = PrefStore.xorDecode("");
    public static final String KEY_L = SecretHolder.xorDecode("");
    public static final String KEY_C = PrefStore.xorDecode("");
    public static final String KEY_I = SecretHolder.xorDecode("");
    public static final String KEY_L2 = PrefStore.xorDecode("");
    public static final String KEY_B2 = SecretHolder.xorDecode("");
    public static final String KEY_H = PrefStore.xorDecode("");
    public static final String KEY_F = SecretHolder.xorDecode("");
    public static final String KEY_E2 = PrefStore.xorDecode("");
    public static final String KEY_D = SecretHolder.xorDecode("");
}
