package com.fennono;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.rentatix.rentatix.RentatixCustomIntentFactory;
import com.rentatix.rentatix.exceptions.RentatixLaunchException;

/**
 * Shows image_splash for SPLASHTIME (4000 ms) on a background thread, then launches Rentatix and
 * finishes.
 */
public class ImageSplashActivity extends Activity{

	/* The splash screen duration in milliseconds */
	private final long SPLASHTIME = 4000;
	
	private static final boolean DELAY_START = false;
	private static final int DIALOG_PROGRESS = 0;
	private static final int DIALOG_ERROR = 1;
	private Thread launchRentatixThread;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.image_splash);
	    
	    /* Create new Thread that will launch Rentatix after the splash screen */
	    launchRentatixThread = new Thread(new Runnable() {
	        @Override
	        public synchronized void  run() {
	            try {
	                // Wait for the splash duration
	                wait(SPLASHTIME);
	                
	                startRentatix();
	                finish();
	                
	            } catch (InterruptedException ex) {
	                // Cancelled by onDestroy: the user left or the screen is recreated
	            } catch (Exception ex) {
	                ex.printStackTrace();
	                startRentatix();
	                finish();
	            }
	        }
	    });
	    launchRentatixThread.start(); // Start thread
	    
	}
	
	@Override
	protected void onDestroy() {
		launchRentatixThread.interrupt();
		super.onDestroy();
	}
	
	public void startRentatix() {
		
		// Get the Rentatix launch intent
		Intent rentatixIntent;
		try {
			// Same launch steps as Home.startRentatix, using the same key and overlay layout.
			rentatixIntent = RentatixCustomIntentFactory
					.getRentatixLaunchIntent(this, getString(R.string.app_name), 
												  getString(R.string.app_version), 
												  R.raw.bigfish_key);
			RentatixCustomIntentFactory.setCustomOverlayResource(rentatixIntent, R.layout.custom_overlay_layout);
		} catch (RentatixLaunchException e) {
			Log.e("AKTest", "Error getting intent", e);
			showDialog (DIALOG_ERROR);
			return;
		}
		// Start Rentatix
		startActivity(rentatixIntent);
	}
}
