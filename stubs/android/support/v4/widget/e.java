package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FilterQueryProvider;

/**
 * Stand-in for the support library's cursor adapter (obfuscated names kept): joins the framework
 * CursorAdapter's callbacks to the obfuscated ones that subclasses override.
 */
public abstract class e extends CursorAdapter {

	public e(Context context, Cursor cursor) {
		super(context, cursor, 0);
	}

	/** Runs the filter query. */
	public Cursor a(CharSequence constraint) {
		return super.runQueryOnBackgroundThread(constraint);
	}

	/** The filter query provider, or null. */
	public FilterQueryProvider b() {
		return getFilterQueryProvider();
	}

	/** Makes a new row view. */
	public abstract View a(Context context, Cursor cursor, ViewGroup parent);

	/** Binds a row view to the cursor's current row. */
	public abstract void a(View view, Context context, Cursor cursor);

	/** The text put in the field for the cursor's current row. */
	public CharSequence c(Cursor cursor) {
		return super.convertToString(cursor);
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		return a(constraint);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return a(context, cursor, parent);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		a(view, context, cursor);
	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		return c(cursor);
	}
}
