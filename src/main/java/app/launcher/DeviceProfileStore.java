package app.launcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

// The phone's data that AuthRequest sends; read under READ_PHONE_STATE.
@SuppressLint({"MissingPermission", "HardwareIds", "NewApi"})
public class DeviceProfileStore {

    private final TelephonyManager telephonyManager;

    public DeviceProfileStore(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    // The SIM's country.
    public String getRegion() {
        return telephonyManager.getSimCountryIso();
    }

    public String getImei() {
        return telephonyManager.getImei();
    }

    // The line-1 number, digits only.
    public String getNormalizedNumber() {
        String number = getCallerId();
        return number == null ? null : number.replaceAll("[^0-9]", "");
    }

    // The line-1 number as given.
    public String getCallerId() {
        return telephonyManager.getLine1Number();
    }
}
