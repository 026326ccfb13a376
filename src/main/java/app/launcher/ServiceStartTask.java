package app.launcher;

import android.content.Context;
import android.content.Intent;

import com.pririra.launcher.FCCIntentService;

// Hands an FCC intent's extras to the app: a broadcast within its package under the intent's action.
public class ServiceStartTask implements Runnable {

    public final FCCIntentService service;
    public final Context context;
    public final Intent intent;

    @Override
    public void run() {
        Intent broadcast = new Intent(intent.getAction());
        broadcast.setPackage(context.getPackageName());
        broadcast.putExtras(intent);
        context.sendBroadcast(broadcast);
    }

    public ServiceStartTask(FCCIntentService service, Context context, Intent intent) {
        this.service = service;
        this.context = context;
        this.intent = intent;
    }
}
