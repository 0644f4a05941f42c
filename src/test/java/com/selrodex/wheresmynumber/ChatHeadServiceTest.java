/*
 * Checks that creating ChatHeadService adds one overlay showing the saved "tel" number after a
 * fixed label, anchored top-left at x 0, y 100. Dragging should move the overlay by the finger's
 * offset, and lifting the finger should stop the service. Destroying the service should then
 * remove the overlay.
 */
package com.selrodex.wheresmynumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ChatHeadServiceTest {

	private final Context app = RuntimeEnvironment.getApplication();

	private List<View> overlays() {
		// Robolectric's shadow window manager records the views added and removed, so the overlays
		// can be read directly.
		ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
		return windowManager.getViews();
	}

	private static void touch(View view, int action, float x, float y) {
		// Down time, event time and meta state are zero; only the action and the coordinates
		// matter for the drag.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static String text(View overlay) {
		return ((TextView) overlay.findViewById(R.id.tvCompanyArrived)).getText().toString();
	}

	@Test
	public void showsTheSavedNumberAndMovesUntilReleased() {
		// commit is used rather than apply so the number is stored before the service reads it in
		// onCreate.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("tel", "0612 345 678").commit();
		ServiceController<ChatHeadService> controller = Robolectric.buildService(ChatHeadService.class).create();

		assertEquals(1, overlays().size());
		View overlay = overlays().get(0);
		assertEquals("My telephone number is: 0612 345 678", text(overlay));
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
		assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
		assertEquals(0, params.x);
		assertEquals(100, params.y);

		touch(overlay, MotionEvent.ACTION_DOWN, 50, 60);
		touch(overlay, MotionEvent.ACTION_MOVE, 80, 100);
		params = (WindowManager.LayoutParams) overlay.getLayoutParams();
		// The finger goes from (50, 60) to (80, 100), a delta of (30, 40). Added to the start
		// position (0, 100), that gives (30, 140).
		assertEquals(30, params.x);
		assertEquals(140, params.y);

		touch(overlay, MotionEvent.ACTION_UP, 80, 100);
		// This is true only when the service stopped itself; destroy is still needed afterwards to
		// run onDestroy.
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
		controller.destroy();
		assertEquals(0, overlays().size());
	}

	@Test
	public void showsNothingAfterTheLabelWhenNoNumberIsSaved() {
		Robolectric.buildService(ChatHeadService.class).create();
		// With no "tel" saved, the label is followed by nothing.
		assertEquals("My telephone number is: ", text(overlays().get(0)));
	}
}
