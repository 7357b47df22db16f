package com.fennono;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

import com.rentatix.rentatix.RentatixCustomIntentFactory;
import com.rentatix.rentatix.exceptions.RentatixLaunchException;


/**
 * Entry activity with no content view. It builds the Rentatix launch intent, starts it and closes
 * itself.
 */
public class Home extends Activity implements OnClickListener{
    
    private static final boolean DELAY_START = false;
	private static final int DIALOG_PROGRESS = 0;
	private static final int DIALOG_ERROR = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        startRentatix();
       
        // Runs straight after startRentatix, so this activity leaves the back stack whether or not
        // the launch succeeded.
        finish();
       
    }

	@Override
	public void onClick(View v) {
		
	}
	
	public void startRentatix() {
	
		// Get the Rentatix launch intent
		Intent rentatixIntent;
		try {
			rentatixIntent = RentatixCustomIntentFactory
					.getRentatixLaunchIntent(this, getString(R.string.app_name), 
												  getString(R.string.app_version), 
												  R.raw.bigfish_key);
			// The overlay layout must be set on the intent after it is created and before
			// startActivity.
			RentatixCustomIntentFactory.setCustomOverlayResource(rentatixIntent, R.layout.custom_overlay_layout);
		} catch (RentatixLaunchException e) {
			Log.e("AKTest", "Error getting intent", e);
			// On this path the method returns without starting anything.
			showDialog (DIALOG_ERROR);
			return;
		}
		// Start Rentatix
		startActivity(rentatixIntent);
	}
	

	
	public void info(View v) {
		System.out.println("...............");
	}
}
