package android.support.v4.app;

import android.os.Bundle;

/**
 * Stand-in for the support library's Fragment (obfuscated member names kept): the framework
 * Fragment, which runs onCreateView.
 */
public class Fragment extends android.app.Fragment {

	/** Sets the arguments. */
	public void b(Bundle arguments) {
		setArguments(arguments);
	}

	/** Returns the arguments. */
	public Bundle b() {
		return getArguments();
	}
}
