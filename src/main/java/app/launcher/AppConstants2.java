package app.launcher;

import com.pririra.util.RealPathUtil;

public final class AppConstants2 {

    public static final boolean DEBUG_ENABLED = true;

    public static final int TIMEOUT_SECONDS = 30;
    public static final int RETRY_LIMIT = 5;

    public static final int MODE_U = 4;
    public static final int MODE_R = 1;
    public static final int MODE_Z = 3;
    public static final int MODE_N = 2;
    public static final int MODE_M = 2;
    public static final int MODE_T = 9;

    public static final int CODE_G = 101;

    public static final String STR_F = RealPathUtil.decode("");
    public static final String STR_H = ResponseParser.decodeXor("");
    public static final String STR_B = RealPathUtil.decode("");
    public static final String STR_V = ResponseParser.decodeXor("");
    public static final String STR_D = RealPathUtil.decode("");
    public static final String STR_L = ResponseParser.decodeXor("");
    public static final String STR_F2 = RealPathUtil.decode("");
    public static final String STR_H2 = ResponseParser.decodeXor("");
    public static final String STR_O = RealPathUtil.decode("");
    public static final String STR_Y = ResponseParser.decodeXor("");
    public static final String STR_Q = RealPathUtil.decode("");
    public static final String STR_J = ResponseParser.decodeXor("");
    public static final String STR_C = RealPathUtil.decode("");
    public static final String STR_S = ResponseParser.decodeXor("");
    public static final String STR_E = RealPathUtil.decode("");
    public static final String STR_T = ResponseParser.decodeXor("");
    public static final String STR_E2 = RealPathUtil.decode("");
    public static final String STR_K = ResponseParser.decodeXor("");
    public static final String STR_M = RealPathUtil.decode("");
    public static final String STR_A = ResponseParser.decodeXor("");
    public static final String STR_P = RealPathUtil.decode("");
    public static final String STR_A2 = ResponseParser.decodeXor("");
    public static final String STR_V2 = RealPathUtil.decode("");
    public static final String STR_B2 = ResponseParser.decodeXor("");
    public static final String STR_J2 = RealPathUtil.decode("");
    public static final String STR_K2 = ResponseParser.decodeXor("");
    public static final String STR_I = RealPathUtil.decode("");
    public static final String STR_C2 = ResponseParser.decodeXor("");
    public static final String STR_I2 = RealPathUtil.decode("");
    public static final String STR_L2 = ResponseParser.decodeXor("");

}
