/*
 * Checks under Robolectric that the overlay shown by the SDK's view toggles its help panel: hidden
 * at first, shown by a click on the info image, and hidden again by a click on the panel. The view
 * is launched through HomeTest's path.
 */
package com.fennono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomOverlayTest {

	@Test
	public void tappingInfoShowsTheHelpPanelAndTappingThePanelHidesIt() {
		Activity view = HomeTest.launchedSdkView();
		ImageView info = view.findViewById(R.id.info);
		View help = view.findViewById(R.id.help);
		// Both views must get their images from the layout, so a missing drawable or background
		// fails here.
		assertNotNull(info.getDrawable());
		assertNotNull(help.getBackground());
		assertEquals(View.INVISIBLE, help.getVisibility());

		info.performClick();
		assertEquals(View.VISIBLE, help.getVisibility());

		help.performClick();
		assertEquals(View.INVISIBLE, help.getVisibility());
	}
}
