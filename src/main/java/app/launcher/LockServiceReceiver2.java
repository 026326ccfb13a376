package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.launcher.fcc.FCCLockService;
import com.pririra.launcher.jsg.JSCallFun;

public class LockServiceReceiver2 extends BroadcastReceiver {

    public final FCCLockService lockService;

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        if (action.equals(JSCallFun.decode(""))) {
            FCCLockService.invokeShowLockUi(lockService);
        }

        FCCLockService.invokeUnregisterReceivers(lockService);
        lockService.stopSelf();
    }

    private LockServiceReceiver2(FCCLockService service) {
        this.lockService = service;
    }

    public LockServiceReceiver2(FCCLockService service, LockReceiverAccess access) {
        this(service);
    }
}
