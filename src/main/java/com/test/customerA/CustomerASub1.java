/*
 * Shows the sub1 layout; LauncherReceiver opens it when FCCDATA trims to "1".
 */
package com.test.customerA;

import android.app.Activity;
import android.os.Bundle;

public class CustomerASub1 extends Activity {
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub1);
	}
}
