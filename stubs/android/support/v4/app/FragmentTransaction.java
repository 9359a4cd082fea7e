package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentTransaction: hands on to the framework
 * FragmentTransaction.
 */
public class FragmentTransaction {

	private final android.app.FragmentTransaction transaction;

	public FragmentTransaction(android.app.FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	/** Replaces the fragments in a container. */
	public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
		transaction.replace(containerViewId, fragment, tag);
		return this;
	}

	/** Removes a fragment. */
	public FragmentTransaction remove(Fragment fragment) {
		transaction.remove(fragment);
		return this;
	}

	/** Commits the transaction. */
	public int commit() {
		return transaction.commit();
	}
}
