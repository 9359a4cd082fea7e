package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's AppCompatActivity: hands on to the framework Activity.
 */
public class AppCompatActivity extends Activity {

	/** The fragment manager of this activity. */
	public FragmentManager getSupportFragmentManager() {
		// New wrapper per call, unlike the library, which returns one manager.
		return new FragmentManager(getFragmentManager());
	}

	/** Installs the toolbar as this activity's action bar. */
	public void setSupportActionBar(Toolbar toolbar) {
		setActionBar(toolbar);
	}
}
