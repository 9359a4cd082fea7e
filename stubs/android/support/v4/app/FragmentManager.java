package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentManager: hands on to the framework FragmentManager.
 */
public class FragmentManager {

	private final android.app.FragmentManager manager;

	public FragmentManager(android.app.FragmentManager manager) {
		this.manager = manager;
	}

	/** Begins a transaction. */
	public FragmentTransaction beginTransaction() {
		return new FragmentTransaction(manager.beginTransaction());
	}

	/** Finds a fragment by its tag, or null. */
	public Fragment findFragmentByTag(String tag) {
		return (Fragment) manager.findFragmentByTag(tag);
	}
}
