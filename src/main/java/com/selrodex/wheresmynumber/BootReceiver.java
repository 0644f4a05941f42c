/*
 * Starts CallDetectService on every broadcast this receiver gets; the intent's action is never
 * checked, so any delivered broadcast triggers the start.
 */
package com.selrodex.wheresmynumber;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("wheresmynumber", "BroadcastReceiver starting...");
		context.startService(new Intent(context, CallDetectService.class));
		Log.i("wheresmynumber", "BroadcastReceiver started.");
	}
}
