package app.launcher;

import android.telephony.PhoneStateListener;

// Hands call-state changes on to the listener that PhoneStateMonitor2 holds.
public class CallStateListener6 extends PhoneStateListener {

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        PhoneStateListener listener = PhoneStateMonitor2.getListener();
        if (listener != null) {
            listener.onCallStateChanged(state, phoneNumber);
        }
    }
}
