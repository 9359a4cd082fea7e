/*
 * Shows a title-less splash layout while SplashThread runs. The activity finishes itself in
 * onPause, so leaving it removes it from the back stack.
 */
package com.nortetor.shabda;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class SplashActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		SplashThread splashThread = new SplashThread(SplashActivity.this);
		splashThread.start();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}

}
