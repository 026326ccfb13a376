/*
 * Runs the launcher SDK from a main screen that is kept out of screenshots. onCreate opens a
 * progress dialog through ProgressHandler, builds a LauncherLinker with this activity as debug and
 * service listener, and starts SDK initialization once READ_PHONE_STATE is held, asking for it
 * first on Android 6.0 and later. The permission result and the return from the overlay settings
 * screen both lead back to initPririraSDK, and recvLauncherResult closes the dialog. SDK debug
 * text is posted to the main thread and shown in the status field. mLauncherLinker is shared by
 * all these paths and is created again in the permission and overlay paths if null.
 */
package com.test.customerA;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;

import com.pririra.launcher.CallQuestServiceInfo;
import com.pririra.launcher.LauncherLinker;
import com.pririra.launcher.LauncherListener;
import com.pririra.launcher.LauncherServiceListener;
import com.pririra.sample.common.Constants;
import com.pririra.util.PririraDebugListener;

@SuppressLint("NewApi")
public class CustomerAMain extends Activity implements LauncherListener, LauncherServiceListener, PririraDebugListener, ActivityCompat.OnRequestPermissionsResultCallback{

    /**
     * SDK identifier passed to every initPririraSDK call in this class; MyListenerService uses the
     * same text as a separate literal, so changing one does not change the other.
     */
    private String 				LauncherID = "customera1";
    private static final String KEY_FCCDATA		= "FCCDATA";

    /**
     * Request code that makes onActivityResult finish this activity when a launched activity
     * returns with it.
     */
    private final int CODE_CLOSE_ACTIVITY = 9999;
    private LauncherLinker 	mLauncherLinker;
    /**
     * Created in initializeLauncherByAsync; recvLauncherResult uses it, so it depends on onCreate
     * having run first.
     */
    private ProgressHandler ph;

    private EditText		etStatus;
    private String  	fccData = "";
    /**
     * Used only by the activity-level startProgress/stopProgress pair; the dialog shown during SDK
     * setup belongs to ProgressHandler instead.
     */
    private ProgressDialog pd;

    private static final String CALL_SUB1	= "1";
    private static final String CALL_SUB2	= "2";

    //debug용 핸들러
    private Handler printHandler = new Handler();

    /**
     * onRequestPermissionsResult acts only on results that carry this code.
     */
    private final int REQUEST_READ_PHONE_STATE = 1000;
    /**
     * Code for the overlay settings screen, matched in onActivityResult to retry SDK
     * initialization.
     */
    private final int REQUEST_DRAW_OVERLAY = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.main);

        pd 		= new ProgressDialog(this);
        etStatus = (EditText)findViewById(R.id.et_staus);

        // Called after the views are looked up, so debug messages from the SDK find etStatus
        // already set.
        initializeLauncherByAsync();

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Android returns empty arrays when the request is dismissed, so then nothing happens;
        // with the single permission requested here, the body runs once.
        for(int ii=0; ii< permissions.length; ii++){
            if(requestCode == REQUEST_READ_PHONE_STATE) {
                if(grantResults[ii] == PackageManager.PERMISSION_GRANTED) {
                    // A linker created here gets no debug or service listener, unlike the one from
                    // initializeLauncherByAsync.
                    if(mLauncherLinker == null)
                        mLauncherLinker = new LauncherLinker(getApplicationContext(), this);
                    mLauncherLinker.initPririraSDK(LauncherID, Constants.PRIRIRA_ACCESS_SERVER);
                }

                // Checked whether or not phone state was granted, so the overlay prompt also
                // follows a denial; this path is only reached on API 23 or later, where
                // canDrawOverlays exists.
                if (!Settings.canDrawOverlays(this) ) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( this );
                    alertDialogBuilder.setTitle("다른 앱 위에 표시되는 앱 권한 허용");
                    alertDialogBuilder.setMessage("통화 중 화면 서비스 이용을 위해 ‘다른 앱 위에 표시되는 앱’ 권한 허용이 꼭 필요합니다. 권한을 허용하지 않을 경우, 통화 시에 필요한 화면 서비스가 제공되지 않습니다.\n" +
                            "※ 설정하기 선택 후 권한을 ON으로 설정하신 다음, 단말기의 이전버튼을 눌러주세요.\n");
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("설정하기",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getPackageName()));
                            // The outcome returns to onActivityResult under REQUEST_DRAW_OVERLAY.
                            startActivityForResult(intent, REQUEST_DRAW_OVERLAY);
                        }
                    });
                    // Only closes the dialog and stores nothing, so the prompt can appear again on
                    // a later permission result.
                    alertDialogBuilder.setNegativeButton("다시보지않기", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }

        }
    }
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // There is no return here, so the overlay check below still runs; the two codes differ, so
        // at most one branch matches.
        if(requestCode == CODE_CLOSE_ACTIVITY)
            finish();
        if(requestCode == REQUEST_DRAW_OVERLAY){
            // If phone state was already granted, this can call initPririraSDK a second time.
            if (Settings.canDrawOverlays(this) ) {
                if(mLauncherLinker == null)
                    mLauncherLinker = new LauncherLinker(getApplicationContext(), this);
                mLauncherLinker.initPririraSDK(LauncherID, Constants.PRIRIRA_ACCESS_SERVER);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This ends the whole process, not just this activity, unless the activity is only being
        // recreated for a configuration change such as a rotation.
        if (!isChangingConfigurations())
            System.exit(0);
    }

    @Override
    public void onService(CallQuestServiceInfo serviceCode) {

    }


    @Override
    public void recvLauncherResult(int resultCode, String msg) {
        Log.d("FCC", "[recvLauncherResult] ResultCode :" + resultCode + "\n message : " + msg);

        // Sent as a message, so the dialog started in initializeLauncherByAsync is dismissed on
        // the main thread where ph was created, whichever thread the SDK calls back on.
        ph.stopProgress();

        if(msg == null) return;
    }

    //SDK에서 받는 공통 메시지입니다.
    //return되는 msg를 특정 텍스트뷰에 표시하여주면 됩니다.
    @Override
    public void onDebugMessage(String debug) {
        Log.d("FCC", "onDebugMessage :" + debug);
        if(debug == null) return;

        // printHandler was created on the main thread, so posting to it moves the view update
        // there whichever thread the SDK calls from.
        printHandler.post(new Runnable() {
            public void run() {
                if(etStatus == null) return;

                etStatus.setText(debug);
            }
        });
    }

    //SDK 초기화
    private void initializeLauncherByAsync()
    {
        // A new handler is made on each call, and its dialog is queued to show before
        // initialization starts.
        ph = new ProgressHandler(this);
        ph.startProgress();
        mLauncherLinker = new LauncherLinker(getApplicationContext(), this);

        mLauncherLinker.setDebugListener(this);

        mLauncherLinker.setServiceListener(this);

        // Before Android 6.0, permissions are granted at install, so initialization starts at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                mLauncherLinker.initPririraSDK(LauncherID, Constants.PRIRIRA_ACCESS_SERVER);
            }else{
                requestPermissions(new String[]{ Manifest.permission.READ_PHONE_STATE }, REQUEST_READ_PHONE_STATE);
                // The progress dialog stays up while the request is pending, and initialization
                // continues in onRequestPermissionsResult.
                return;
            }
        }else{
            mLauncherLinker.initPririraSDK(LauncherID, Constants.PRIRIRA_ACCESS_SERVER);
        }
    }

    public void startProgress() {

        pd.setTitle("서비스 등록/조회");
        pd.setMessage("서비스 등록 또는 조회 중입니다. 잠시만 기다려 주세요.");
        pd.setIndeterminate(true);
        pd.setCancelable(true);
        pd.show();
    }

    /**
     * The first call sets pd to null, so later calls return without effect.
     */
    public void stopProgress() {

        if(pd == null) return;

        pd.hide();
        pd.dismiss();
        pd = null;
    }

    /**
     * Shows and hides a single progress dialog through messages: startProgress and stopProgress
     * queue what codes 0 and 1, and handleMessage acts on them on this handler's thread.
     */
    @SuppressLint("HandlerLeak")
    class ProgressHandler extends Handler {


        public static final int progressStart = 0;
        public static final int progressStop = 1;
        private ProgressDialog dialog;
        private Message msg;
        private Activity activity;


        public ProgressHandler(Activity activity) {
            this.activity = activity;
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case progressStart:

                    // A start while a dialog is up replaces it, so this handler shows at most one
                    // dialog at a time.
                    if(dialog != null){
                        dialog.hide();
                        dialog.dismiss();
                        dialog = null;
                    }

                    dialog = new ProgressDialog(activity);

                    if(dialog != null){
                        dialog.setTitle("서비스 등록/조회");
                        dialog.setMessage("서비스 등록 또는 조회 중입니다. 잠시만 기다려 주세요.");
                        dialog.setIndeterminate(true);
                        dialog.setCancelable(true);
                        dialog.show();
                    }

                    break;

                case progressStop:

                    // A stop with no dialog showing, such as a second stop, does nothing.
                    if(dialog != null){
                        dialog.hide();
                        dialog.dismiss();
                        dialog = null;
                    }

                    break;
            }
        }

        // 메세지를 핸들러에 전달하는 메소드
        public void callHandler(int message) {
            // obtainMessage takes a pooled Message already targeted at this handler, and the msg
            // field is overwritten on each call.
            msg = obtainMessage();
            if (msg != null) {
                msg.what = message;
                sendMessage(msg);
            }
        }

        public void startProgress() {
            callHandler(progressStart);
        }

        public void stopProgress() {
            callHandler(progressStop);
        }
    }

}
