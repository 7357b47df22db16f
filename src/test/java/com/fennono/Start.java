/*
 * main runs start through JUnitCore, so Robolectric can host the app from a plain command line;
 * the exit code is 1 on failure. start follows the chain of launches one activity at a time, using
 * nextStarted to get each next intent. It then prints the content view tree of the last activity,
 * recursively through print. The wait in nextStarted is bounded by WAIT_MILLIS.
 */
package com.fennono;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts the app under Robolectric, as a launcher or `am start` would: the manifest's MAIN/LAUNCHER
 * activity, or the one named in the system property "activity". Each intent that an activity
 * starts is handed on to the activity that it names; at the end the views on screen are printed.
 * Robolectric's runner only hosts the app here: this is a start, not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * Upper bound on how long nextStarted waits for an activity to start another or to finish;
	 * past it, the chain ends with the current activity.
	 */
	private static final long WAIT_MILLIS = 10000;

	public static void main(String[] args) {
		Result result = new JUnitCore().run(Start.class);
		// JUnitCore.run prints nothing by itself, so the failure traces are written out here.
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		String name = System.getProperty("activity", "");
		// An empty property leaves the choice to the manifest's MAIN/LAUNCHER activity; otherwise
		// the property must be a full class name, since Class.forName below resolves it.
		Intent intent = name.isEmpty()
				? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
				: new Intent().setClassName(context, name);
		Activity activity = null;
		while (intent != null) {
			// The intent must name a component. asSubclass throws ClassCastException if the named
			// class is not an Activity.
			Class<? extends Activity> type =
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup runs the activity up to resumed and visible, so an activity that launches from
			// onCreate or onResume has already recorded its intent here.
			activity = Robolectric.buildActivity(type, intent).setup().get();
			System.out.println("started " + type.getName());
			// The loop ends when an activity starts nothing before finishing or before WAIT_MILLIS
			// runs out; activity then holds the last one built.
			intent = nextStarted(activity);
		}
		print(context, activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	/** The intent that the activity started, waiting a bounded time for a background thread. */
	private static Intent nextStarted(Activity activity) throws InterruptedException {
		// Example: a splash whose thread launches after 2 s is polled every 50 ms, about 40
		// rounds, before its intent is returned.
		long end = System.currentTimeMillis() + WAIT_MILLIS;
		while (true) {
			// read first: an activity that finishes has already started what it starts
			boolean finishing = activity.isFinishing();
			Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
			// A finishing activity with no intent returns null and ends the chain, as with Home
			// when the SDK view is not declared.
			if (next != null || finishing || System.currentTimeMillis() > end) {
				return next;
			}
			Thread.sleep(50);
			// Idling runs the tasks posted to the main looper, so work that another thread hands
			// to the UI thread is carried out during the wait.
			Shadows.shadowOf(activity.getMainLooper()).idle();
		}
	}

	private static void print(Context context, View view, String indent) {
		// getResourceEntryName gives the id's name without package or type, for example info for
		// R.id.info; views with NO_ID print no name.
		String id = view.getId() == View.NO_ID ? "" : " " + context.getResources().getResourceEntryName(view.getId());
		// Any value other than VISIBLE or INVISIBLE is printed as gone.
		String shown = view.getVisibility() == View.VISIBLE ? "visible"
				: view.getVisibility() == View.INVISIBLE ? "invisible" : "gone";
		System.out.println(indent + view.getClass().getName() + id + " " + shown);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Each level of children is indented two more spaces, so the indentation shows the
				// depth in the tree.
				print(context, group.getChildAt(i), indent + "  ");
			}
		}
	}
}
