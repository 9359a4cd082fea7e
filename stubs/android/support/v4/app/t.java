package android.support.v4.app;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment manager (obfuscated name kept): hands on to the
 * framework FragmentManager.
 */
public class t {

	private final FragmentManager manager;

	public t(FragmentManager manager) {
		this.manager = manager;
	}

	/** Begins a transaction. */
	public ae a() {
		return new ae(manager.beginTransaction());
	}

	/** Finds a fragment by its tag, or null. */
	public Fragment a(String tag) {
		return (Fragment) manager.findFragmentByTag(tag);
	}
}
