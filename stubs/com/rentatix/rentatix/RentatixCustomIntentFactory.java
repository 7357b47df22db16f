/*
 * Stand-in for the Rentatix SDK, an outside AR SDK that no registry serves: only what the app calls.
 * It checks no licence and knows no key format: it only carries the key to the SDK's view.
 */
package com.rentatix.rentatix;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.rentatix.rentatix.exceptions.RentatixLaunchException;

/** Builds the intent that launches the SDK's view. */
public final class RentatixCustomIntentFactory {

	public static final String EXTRA_APP_NAME = "com.rentatix.rentatix.APP_NAME";
	public static final String EXTRA_APP_VERSION = "com.rentatix.rentatix.APP_VERSION";
	public static final String EXTRA_KEY = "com.rentatix.rentatix.KEY";
	public static final String EXTRA_OVERLAY = "com.rentatix.rentatix.OVERLAY";

	private RentatixCustomIntentFactory() {
	}

	/**
	 * Returns an explicit intent for the SDK's view carrying the app's name and version and the key
	 * read from the raw resource keyResource.
	 */
	public static Intent getRentatixLaunchIntent(Context context, String appName, String version,
			int keyResource) throws RentatixLaunchException {
		String key;
		try {
			key = readKey(context, keyResource);
		} catch (IOException | Resources.NotFoundException e) {
			throw new RentatixLaunchException("The key resource can't be read", e);
		}
		Intent intent = new Intent(context, RentatixViewActivity.class);
		try {
			context.getPackageManager().getActivityInfo(intent.getComponent(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new RentatixLaunchException(RentatixViewActivity.class.getName()
					+ " is not declared in the app's manifest", e);
		}
		intent.putExtra(EXTRA_APP_NAME, appName);
		intent.putExtra(EXTRA_APP_VERSION, version);
		intent.putExtra(EXTRA_KEY, key);
		return intent;
	}

	/** Puts the layout that the SDK's view shows over its camera view on the intent. */
	public static void setCustomOverlayResource(Intent intent, int layout) {
		intent.putExtra(EXTRA_OVERLAY, layout);
	}

	private static String readKey(Context context, int keyResource) throws IOException {
		try (InputStream in = context.getResources().openRawResource(keyResource)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
