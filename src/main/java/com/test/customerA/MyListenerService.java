/*
 * Receives Firebase Cloud Messaging pushes and token updates for the launcher SDK. The data map of
 * each push is copied into a Bundle on an intent aimed at FCCIntentService with the cloud-message
 * receive action. That intent is handed to the SDK only when the SDK claims the message. A new
 * token triggers SDK initialization with the same ID that CustomerAMain uses. One lazily built
 * LauncherLinker serves both callbacks.
 */
package com.test.customerA;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pririra.launcher.FCCIntentService;
import com.pririra.launcher.LauncherLinker;
import com.pririra.sample.common.Constants;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyListenerService extends FirebaseMessagingService {

    /**
     * Built with only the application context, so no listener is given to it here.
     */
    private LauncherLinker mLauncherLinker = null;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // FCM으로 Push 수신했을 때 처리
        // you can handle push message here
        Intent FCCIntent = new Intent(getApplicationContext(), FCCIntentService.class);
        // Makes the intent take the receive-intent form that isCloudMessageForFCC is then asked to
        // judge.
        FCCIntent.setAction("com.google.android.c2dm.intent.RECEIVE");

        Bundle bundle = new Bundle();
        // Only the data payload is copied, and each key appears once because the source is a Map.
        for (Map.Entry<String, String> entry: remoteMessage.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        FCCIntent.putExtras(bundle);

        if(mLauncherLinker == null)
            mLauncherLinker = new LauncherLinker(getApplicationContext());

        // Only messages the SDK recognises are passed to runPririraService. All others are
        // dropped here.
        if (mLauncherLinker.isCloudMessageForFCC(FCCIntent)) {
            mLauncherLinker.runPririraService(FCCIntent);
            return;
        }
    }

        @Override
        public void onNewToken(String token) {
            super.onNewToken(token);
            // fcm 토큰 갱신 시점에 sdk 초기화
            Log.d("TOKEN", "app token : " + token);
            if(mLauncherLinker == null)
                mLauncherLinker = new LauncherLinker(getApplicationContext());
            // The ID literal equals CustomerAMain's LauncherID but is not linked to it.
            mLauncherLinker.initPririraSDK("customera1", Constants.PRIRIRA_ACCESS_SERVER);
        }

}
