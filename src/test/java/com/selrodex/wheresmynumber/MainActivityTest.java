/*
 * Checks that launching MainActivity starts CallDetectService. It also checks that a number saved
 * with the Save button lands in the default preferences under "tel" and fills the field of a new
 * activity instance.
 */
package com.selrodex.wheresmynumber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static EditText number(Activity activity) {
		return activity.findViewById(R.id.etNo);
	}

	@Test
	public void launchStartsCallDetection() {
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(CallDetectService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void savedNumberIsShownAtTheNextLaunch() {
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		number(activity).setText("0612 345 678");
		// performClick runs the listener at once, and apply updates the in-memory preferences
		// immediately, so the read that follows sees the value.
		activity.findViewById(R.id.btnSave).performClick();
		assertEquals("0612 345 678", PreferenceManager
				.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("tel", null));

		// A separate activity, not a recreation, shows that the value comes from preferences
		// rather than saved instance state.
		Activity next = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("0612 345 678", number(next).getText().toString());
	}
}
