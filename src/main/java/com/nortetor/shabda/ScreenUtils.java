/*
 * Returns the device's screen size class by masking screenLayout, for comparison with the
 * Configuration.SCREENLAYOUT_SIZE_* constants.
 */
package com.nortetor.shabda;

import android.content.Context;
import android.content.res.Configuration;

class ScreenUtils {
	
	public static int getScreenLayoutSize(final Context context) {
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

    }
	

}
