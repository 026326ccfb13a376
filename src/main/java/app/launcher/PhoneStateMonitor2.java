package app.launcher;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.pririra.util.PririraLog;

public class PhoneStateMonitor2 {

    private static TelephonyManager telephonyManager = null;
    private static PhoneStateListener phoneListener = null;
    private static PhoneStateListener defaultListener = new CallStateListener6();

    public static void stopListening() {
        PririraLog.verbose(TextStyle.decodeString(""));
        if (telephonyManager != null) {
            telephonyManager.listen(defaultListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    public static void startListening(PhoneStateListener listener) {
        phoneListener = listener;
        if (telephonyManager != null) {
            telephonyManager.listen(defaultListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public PhoneStateMonitor2(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(SecretHolder.xorDecode(""));
    }

    public static PhoneStateListener getListener() {
        return phoneListener;
    }

}
