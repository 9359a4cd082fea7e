/*
 * Shows a static about-us layout; onCreateOptionsMenu returns true without inflating anything, so
 * the menu stays empty.
 */
package com.nortetor.shabda;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

public class AboutUs extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
