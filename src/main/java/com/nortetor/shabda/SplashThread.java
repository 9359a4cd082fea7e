/*
 * Holds the splash screen for two seconds on its own thread, then starts MainActivity without a
 * transition animation.
 */
package com.nortetor.shabda;

import android.content.Intent;

class SplashThread extends Thread {
	
	final SplashActivity activity;
	
	SplashThread(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			// Placed in finally, so an interrupted sleep still leads to MainActivity.
			Intent intent = new Intent(activity.getApplicationContext(),
					MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			activity.startActivity(intent);
		}
	}


}
