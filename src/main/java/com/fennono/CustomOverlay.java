/*
 * Inflates inner_custom into a vertical layout where tapping the info image shows the help panel
 * and tapping the panel hides it again. Only the two-argument constructor, used when inflating
 * from XML, builds this content.
 */
package com.fennono;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CustomOverlay extends LinearLayout {
	
	private LinearLayout help;
	private ImageView info;

	public CustomOverlay(Context context, AttributeSet attr) {
		super(context, attr);
		setOrientation(VERTICAL);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Inflated without a parent, so its root's layout params are dropped; the fill-parent
		// params given to addView replace them.
		View view = inflater.inflate(R.layout.inner_custom, null);
		help = view.findViewById(R.id.help);
		
		info = view.findViewById(R.id.info);
		info.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				help.setVisibility(VISIBLE);
				
			}
		});
		help.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				help.setVisibility(INVISIBLE);
				
			}
		});
		addView(view, layoutParams);
	}
	/**
	 * Builds no content, so help and info stay null.
	 */
	public CustomOverlay(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
	}
	
	public CustomOverlay(Context context) {
		super(context);
	}
	
	
}
