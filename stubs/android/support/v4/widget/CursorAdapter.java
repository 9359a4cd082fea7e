package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;

/**
 * Stand-in for the support library's CursorAdapter: the framework CursorAdapter, with no
 * automatic requery.
 */
public abstract class CursorAdapter extends android.widget.CursorAdapter {

	public CursorAdapter(Context context, Cursor cursor) {
		// The library's two-argument constructor auto-requeries.
		super(context, cursor, 0);
	}
}
