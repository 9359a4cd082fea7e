package com.nortetor.shabda;

import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Drives the app's screens the way a user does. */
final class App {

	private App() {
	}

	static ActivityController<MainActivity> startMain() {
		// Setup runs create, start and resume; window focus is then given, as on a device.
		return Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
	}

	/** Lets background threads (suggestion filtering, ad loading) finish and runs what they post. */
	static void settle() {
		// Twenty rounds of 50 ms looper time plus 20 ms real sleep: about 1 s of looper time and
		// 0.4 s of wall time, so real background threads can finish.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt fails the test instead of being swallowed.
				throw new AssertionError(e);
			}
		}
	}

	/** Types into the search field and taps the suggestion at this position. */
	static void pickSuggestion(MainActivity main, String typed, int position) {
		AutoCompleteTextView search = main.findViewById(R.id.search);
		search.requestFocus();
		search.setText(typed);
		settle();
		// Robolectric reports the window as gone, so the field does not open its list itself.
		search.showDropDown();
		// mPopup is a private framework field, read by reflection to reach the list of
		// suggestions.
		ListView list = ReflectionHelpers.<ListPopupWindow>getField(search, "mPopup").getListView();
		// The list is given a 480 by 800 size and laid out, so its rows exist before the click.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		shadowOf(list).performItemClick(position);
		// Lets the lookup started by the tap finish and show its result.
		settle();
	}

	/** The dialogs shown so far, leaving out the database's progress dialogs. */
	static long shownDialogs() {
		return ShadowDialog.getShownDialogs().stream().filter(d -> !(d instanceof ProgressDialog)).count();
	}

	/** Answers an in-test server's request with this body. */
	static void send(HttpExchange exchange, byte[] body) throws IOException {
		// Status 200 with the exact body length; closing the stream ends the exchange.
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Sets the active network: connected, connecting, or none (null). */
	static void network(NetworkInfo.State state) {
		ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// Null leaves no active network; otherwise the network is an available Wi-Fi one in the
		// given state.
		shadowOf(manager).setActiveNetworkInfo(state == null ? null
				: ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
	}
}
