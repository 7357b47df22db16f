/*
 * Tests the image splash. It first shows the app icon with nothing started. Later its background
 * thread finishes it and starts the SDK's view with the custom overlay layout. After a recreate,
 * only the new instance may launch. Because that thread runs in real time, the tests poll with
 * waitUntilFinishing rather than only idling a looper.
 */
package com.fennono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rentatix.rentatix.RentatixCustomIntentFactory;
import com.rentatix.rentatix.RentatixViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ImageSplashActivityTest {

	/** Waits, at most 10 s, for the splash's background thread to finish the activity. */
	private static void waitUntilFinishing(ImageSplashActivity splash) throws InterruptedException {
		// The 10 s limit keeps a splash that never finishes from hanging the run; the asserts
		// after the wait then report the failure.
		long end = System.currentTimeMillis() + 10000;
		while (!splash.isFinishing() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
	}

	@Test
	public void splashShowsImageSplashThenLaunchesTheSdkViewAndFinishes() throws InterruptedException {
		ImageSplashActivity splash = Robolectric.buildActivity(ImageSplashActivity.class).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		// The image must be the first direct child of android.R.id.content; a wrapping layout
		// would make this cast fail.
		ImageView image = (ImageView) content.getChildAt(0);
		// getCreatedFromResId gives the resource id that Robolectric loaded the drawable from,
		// which is expected to be R.drawable.icon.
		assertEquals(R.drawable.icon, Shadows.shadowOf(image.getDrawable()).getCreatedFromResId());
		assertFalse(splash.isFinishing());
		// Nothing may be started while the splash is showing, so launching straight from onCreate
		// fails here.
		assertNull(Shadows.shadowOf(splash).getNextStartedActivity());

		waitUntilFinishing(splash);
		assertTrue(splash.isFinishing());
		Intent started = Shadows.shadowOf(splash).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(RentatixViewActivity.class.getName(), started.getComponent().getClassName());
		// getIntExtra falls back to 0 when the extra is absent, so a launch without the overlay
		// layout fails against the layout id.
		assertEquals(R.layout.custom_overlay_layout,
				started.getIntExtra(RentatixCustomIntentFactory.EXTRA_OVERLAY, 0));
	}

	@Test
	public void splashRotatedBeforeItsEndLaunchesTheSdkViewOnlyOnce() throws InterruptedException {
		ActivityController<ImageSplashActivity> controller =
				Robolectric.buildActivity(ImageSplashActivity.class).setup();
		ImageSplashActivity first = controller.get();
		// recreate replaces the first instance with a second one, as on rotation; the first
		// instance's thread was already started during its setup.
		ImageSplashActivity splash = controller.recreate().get();

		waitUntilFinishing(splash);
		// time for the first instance's thread, started earlier, to launch too had it not been cancelled
		Thread.sleep(500);
		assertTrue(splash.isFinishing());
		// The replaced instance must never call finish itself, which shows its thread did not run
		// to the end.
		assertFalse(first.isFinishing());
		assertNotNull(Shadows.shadowOf(splash).getNextStartedActivity());
		// A second read must find nothing left, so exactly one launch was recorded.
		assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
	}
}
