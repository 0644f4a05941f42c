package com.selrodex.wheresmynumber;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Listens for calls while it runs, through one CallHelper started in onCreate and stopped on the
 * same instance in onDestroy.
 */
public class CallDetectService extends Service {

	private CallHelper callHelper;

	/**
	 * Returning null means no client can bind, so this service runs only through startService.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		// Not used
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("wheresmynumber", "CallDetectService starting call detection.");
		callHelper = new CallHelper(this);
		callHelper.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// callHelper is the instance made in onCreate, which Android always runs before onDestroy.
		callHelper.stop();
	}
}
