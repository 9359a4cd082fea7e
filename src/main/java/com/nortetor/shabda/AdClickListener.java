package com.nortetor.shabda;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Reads the address from the task at the moment of the tap, so it follows whatever value the task
 * last stored.
 */
class AdClickListener implements View.OnClickListener {

	final AdLoadTask task;

	AdClickListener(AdLoadTask task) {
		this.task = task;
	}

	// Opens the page of the ad that is shown
	@Override
	public void onClick(View v) {
		task.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(task.adUrl)));
	}

}
