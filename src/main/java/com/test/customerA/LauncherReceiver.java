/*
 * Sends a broadcast that carries an FCCDATA string extra to a screen. The value "1", after
 * trimming spaces, opens CustomerASub1, and any other value opens CustomerASub2. A broadcast with
 * no extras or no FCCDATA starts nothing.
 */
package com.test.customerA;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class LauncherReceiver extends BroadcastReceiver {

	private static final String KEY_FCCDATA		= "FCCDATA";
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras != null) {
			String fccData = extras.getString(KEY_FCCDATA);
			Log.d("FCC", "FCCDATA: " + fccData);	
			if(fccData == null)return;
			// For example, " 1 " matches here, while "01" goes to CustomerASub2.
			if (fccData.trim().equals("1")) {
				
				Intent resultActivity = new Intent(context, CustomerASub1.class);
				// NEW_TASK is required to start an activity from a receiver's non-activity
				// context, and CLEAR_TOP removes screens above an existing instance.
				resultActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(resultActivity);
				
			}else {
				Intent resultActivity = new Intent(context, CustomerASub2.class);
				resultActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(resultActivity);
			}
		}
	}
}
