/*
 * Checks under Robolectric that call detection starts at boot. While CallDetectService is alive, a
 * ringing state or an outgoing-call broadcast should start ChatHeadService, and off-hook and idle
 * states should start nothing. Once detection is destroyed, no signal should start anything.
 */
package com.selrodex.wheresmynumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class CallDetectionTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowTelephonyManager telephony =
			shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));

	/** The class name of the next service started, or null when none was. */
	private String nextStartedService() {
		// Idling the main looper first delivers pending broadcasts and callbacks, so their start
		// requests are recorded before the queue is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The intent returned here is taken off the queue, so each call consumes one start and a
		// following null means nothing more was started.
		Intent started = shadowOf(app).getNextStartedService();
		return started == null ? null : started.getComponent().getClassName();
	}

	private void callOutgoing() {
		app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
	}

	@Test
	public void bootBroadcastStartsCallDetection() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(CallDetectService.class.getName(), nextStartedService());
	}

	@Test
	public void callsShowTheNumberOnlyWhileDetectionRuns() {
		ServiceController<CallDetectService> detection =
				Robolectric.buildService(CallDetectService.class).create();

		telephony.setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertEquals(ChatHeadService.class.getName(), nextStartedService());
		// Neither off-hook nor idle should start a service; the next read expects an empty queue.
		telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertNull(nextStartedService());
		callOutgoing();
		assertEquals(ChatHeadService.class.getName(), nextStartedService());

		// onDestroy stops the helper, so a ringing state and an outgoing call made afterwards must
		// both leave the queue empty.
		detection.destroy();
		telephony.setCallState(TelephonyManager.CALL_STATE_RINGING);
		callOutgoing();
		assertNull(nextStartedService());
	}
}
