package com.selrodex.wheresmynumber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part, as Android would after boot and a tap on the launcher icon.
 * Run with mvn -B test -Dtest=Launch; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		Application app = RuntimeEnvironment.getApplication();
		// Idling delivers the boot broadcast, so its service start is recorded before the activity
		// starts the service too.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		System.out.println("Number shown: " + ((EditText) activity.findViewById(R.id.etNo)).getText());
		// getNextStartedService removes each intent it returns. The loop prints every start in
		// order and stops at null.
		for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
			System.out.println("Service started: " + started.getComponent().getClassName());
		}
	}
}
