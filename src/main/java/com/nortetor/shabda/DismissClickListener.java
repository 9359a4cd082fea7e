/*
 * Closes the given dialog when the view it is attached to is clicked.
 */
package com.nortetor.shabda;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

	private final Dialog dialog;
	final MainActivity activity;

	DismissClickListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}

}
