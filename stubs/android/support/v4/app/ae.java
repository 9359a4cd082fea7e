package android.support.v4.app;

import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's fragment transaction (obfuscated name kept): hands on to the
 * framework FragmentTransaction.
 */
public class ae {

	private final FragmentTransaction transaction;

	public ae(FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	/** Replaces the fragments in a container. */
	public ae b(int containerViewId, Fragment fragment, String tag) {
		transaction.replace(containerViewId, fragment, tag);
		return this;
	}

	/** Removes a fragment. */
	public ae a(Fragment fragment) {
		transaction.remove(fragment);
		return this;
	}

	/** Commits the transaction. */
	public int a() {
		return transaction.commit();
	}
}
