/*
 * Starts ChatHeadService whenever the phone rings or an outgoing-call broadcast arrives. start()
 * registers a call-state listener with the TelephonyManager and a NEW_OUTGOING_CALL receiver on
 * the context given to the constructor. stop() undoes both and must come after start(), because tm
 * is only set there. Both callbacks use that stored context, not this Activity.
 */
package com.selrodex.wheresmynumber;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class CallHelper extends Activity
{

	private TelephonyManager tm;
	private CallStateListener callStateListener;
	private OutgoingReceiver outgoingReceiver;
	private Context ctx;

	/**
	 * Only builds the listener and receiver; nothing is registered until start() runs.
	 */
	public CallHelper(Context context)
	{
		this.ctx = context;

		callStateListener = new CallStateListener();
		outgoingReceiver = new OutgoingReceiver();

	}

	public void start()
	{
		// Register listener for LISTEN_CALL_STATE
		tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		tm.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

	    IntentFilter intentFilter = new IntentFilter("android.intent.action.NEW_OUTGOING_CALL");
	    ctx.registerReceiver(outgoingReceiver , intentFilter);
	}

	/**
	 * Calling this before start() fails because tm is still null, and a second call makes
	 * unregisterReceiver throw for a receiver already removed.
	 */
	public void stop()
	{
		// Unregister listener for LISTEN_NONE
		tm.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		ctx.unregisterReceiver(outgoingReceiver);
	}

	/**   Call state listener  **/
	private class CallStateListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			switch (state) {
			// Only ringing acts here; offhook and idle do nothing, so the overlay is not closed
			// from here when a call ends.
			case TelephonyManager.CALL_STATE_RINGING:
				/*  CALL_STATE_RINGING    */
				Log.i("wheresmynumber", "starting chathead from CallStateChanged");
				try
				{
				// Exceptions from starting the service are caught and ignored, so the listener
				// stays registered for later calls.
				ctx.startService(new Intent(ctx, ChatHeadService.class));
				}
				catch(Exception e) {
					
				}

				break;

			case TelephonyManager.CALL_STATE_OFFHOOK:
				/*  CALL_STATE_OFFHOOK */
				break;

			case TelephonyManager.CALL_STATE_IDLE:
				/*  CALL_STATE_IDLE */
				break;
			}
		}
	}

	/**   Outgoing call receiver */
	public class OutgoingReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			try
			{
			// Uses the outer ctx rather than the context argument, and the dialled number in the
			// intent is not read.
			ctx.startService(new Intent(ctx, ChatHeadService.class));
			}
			catch(Exception e) {
				
			}
		}
	}

}
