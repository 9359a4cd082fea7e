package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.t;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's activity base (obfuscated name kept): hands on to the
 * framework Activity.
 */
public class e extends Activity {

	/** The fragment manager of this activity. */
	public t f() {
		return new t(getFragmentManager());
	}

	/** Installs the toolbar as this activity's action bar. */
	public void a(Toolbar toolbar) {
		setActionBar(toolbar);
	}
}
