/*
 * Stand-in for the Rentatix SDK, an outside AR SDK that no registry serves: a plain stand-in for
 * its camera view. It renders no camera and no augmentation; it only shows the app's overlay.
 */
package com.rentatix.rentatix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/** The SDK's view: an empty frame in place of the camera, with the intent's overlay layout on top. */
public class RentatixViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout view = new FrameLayout(this);
		int overlay = getIntent().getIntExtra(RentatixCustomIntentFactory.EXTRA_OVERLAY, 0);
		if (overlay != 0) {
			getLayoutInflater().inflate(overlay, view, true);
		}
		setContentView(view);
	}
}
