package app.launcher;

import android.os.AsyncTask;

import com.pririra.launcher.LauncherLinker;
import com.pririra.util.PririraLog;
import com.google.firebase.iid.FirebaseInstanceId;

public class PushTokenTask extends AsyncTask<Void, Void, String> {

    public final LauncherLinker launcher;

    @Override
    public String doInBackground(Void... params) {
        String token;

        try {
            final String scope   = OverlayWindow.decode("");
            final String label   = PrefStore.xorDecode("");
            token = FirebaseInstanceId.getInstance().getToken(scope, label);
        } catch (Exception e) {
            PririraLog.printStackTrace(e);
            token = null;
        }

        if (StringUtils.isBlank(token)) {
            return null;
        }

        return token;
    }

    @Override
    public void onPostExecute(String token) {
        if (StringUtils.isBlank(token)) {
            return;
        }

        final String tag = LauncherState.getTokenCache();
        launcher.sendUserInformation(tag, token);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    private PushTokenTask(LauncherLinker launcher) {
        this.launcher = launcher;
    }

    public PushTokenTask(LauncherLinker launcher, TokenTaskAccess access) {
        this(launcher);
    }

}
