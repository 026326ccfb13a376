/*
 * Shows the sub2 layout; LauncherReceiver opens it for any other non-null FCCDATA.
 */
package com.test.customerA;

import android.app.Activity;
import android.os.Bundle;

public class CustomerASub2 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub2);
    }
}
