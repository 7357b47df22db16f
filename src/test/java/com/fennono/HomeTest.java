/*
 * Tests Home as the entry point. It must finish at once and start the SDK's view with an intent
 * whose overlay holds the info view. If that view is not in the manifest, it must start nothing
 * and still finish. launchedSdkView is shared with CustomOverlayTest.
 */
package com.fennono;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.rentatix.rentatix.RentatixViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** Starts the SDK's view with the intent that Home started, as the system would. */
	static Activity launchedSdkView() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		assertTrue(home.isFinishing());
		// Robolectric records a started intent instead of running it, so the test builds the named
		// activity itself from that intent.
		Intent started = Shadows.shadowOf(home).getNextStartedActivity();
		assertNotNull(started);
		return Robolectric.buildActivity(RentatixViewActivity.class, started).setup().get();
	}

	@Test
	public void homeLaunchesTheSdkViewWithTheOverlayAndFinishes() {
		Activity view = launchedSdkView();
		assertNotNull(view.findViewById(R.id.info));
		// info must sit exactly one container below a CustomOverlay, so moving it deeper or
		// shallower in the layout fails this test.
		assertTrue(view.findViewById(R.id.info).getParent().getParent() instanceof CustomOverlay);
	}

	@Test
	public void homeStartsNothingAndStillFinishesWhenTheSdkViewIsNotDeclared() {
		// Removing the activity from Robolectric's package manager acts like a manifest without
		// it; Home is built afterwards, so it sees the removal.
		Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeActivity(
				new ComponentName(RuntimeEnvironment.getApplication(), RentatixViewActivity.class));
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		assertNull(Shadows.shadowOf(home).getNextStartedActivity());
		assertTrue(home.isFinishing());
	}
}
