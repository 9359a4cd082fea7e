/*
 * Shows a static terms-and-conditions layout; onCreateOptionsMenu returns true without inflating
 * anything, so the menu stays empty.
 */
package com.nortetor.shabda;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

public class TermsAndCondition extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_terms_and_condition);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
