/*
 * Checks the app's ads under Robolectric. It covers a house ad whose list and image come from a
 * local HTTP server, and an image address without a scheme that leaves the default ad in place. It
 * also covers the ad row hiding on a grid tap and returning on typing, the result banner following
 * connectivity, and the interstitial dialog. Each test that binds port 80 stops its server in
 * finally, so the next test can bind the port again.
 */
package com.nortetor.shabda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void houseAdShowsTheServedImageAndOpensItsPage() throws Exception {
		// A 32 by 8 image, so the intrinsic width of 32 checked below shows that the button holds
		// this served bitmap.
		BufferedImage image = new BufferedImage(32, 8, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, 0xff0000);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		// The hosts file of the test JVM points the ad host at this machine.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		// The ad list is a JSON array with one entry: AD_IMAGE_URL points at the /ad.png context
		// below, and AD_URL is the page a click should open.
		server.createContext("/android/ads/allads/ad_map.json", exchange -> App.send(exchange,
				"[{\"AD_IMAGE_URL\":\"http://adhost.example/ad.png\",\"AD_URL\":\"http://shop.example/offer\"}]"
						.getBytes()));
		server.createContext("/ad.png", exchange -> App.send(exchange, png.toByteArray()));
		server.start();
		try {
			// No ad task is run by hand here, so the load comes from starting MainActivity; settle
			// lets the background fetch and the UI update it posts finish.
			MainActivity main = App.startMain().get();
			App.settle();
			ImageButton ad = main.findViewById(R.id.ourAdImgButton);
			assertTrue(ad.getDrawable() instanceof BitmapDrawable);
			assertEquals(32, ad.getDrawable().getIntrinsicWidth());
			// The click should start an ACTION_VIEW whose data is the AD_URL entry, not the image
			// address.
			ad.performClick();
			assertEquals("http://shop.example/offer", shadowOf(main).getNextStartedActivity().getDataString());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void malformedImageAddressLeavesTheDefaultAd() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/android/ads/allads/ad_map.json", exchange -> App.send(exchange,
				"[{\"AD_IMAGE_URL\":\"adhost.example/ad.png\",\"AD_URL\":\"http://shop.example/offer\"}]".getBytes()));
		server.start();
		try {
			MainActivity main = App.startMain().get();
			// Runs a second task by hand on the started activity and waits until it reaches
			// FINISHED.
			AdLoadTask task = new AdLoadTask(main);
			task.execute();
			App.settle();
			assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
			// A task whose background work throws ends cancelled.
			assertFalse(task.isCancelled());
			// The image address has no scheme, so no bitmap reaches the button.
			assertFalse(((ImageButton) main.findViewById(R.id.ourAdImgButton)).getDrawable() instanceof BitmapDrawable);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void adRowHidesOnGridTapAndReturnsOnTypingWhenOnline() {
		MainActivity main = App.startMain().get();
		View adRow = main.findViewById(R.id.llAd);
		assertEquals(View.VISIBLE, adRow.getVisibility());
		// Tapping tile 22 of the category grid hides the ad row.
		shadowOf((GridView) main.findViewById(R.id.gridView1)).performItemClick(22);
		assertEquals(View.GONE, adRow.getVisibility());

		// While the network is only connecting, a text change leaves the row hidden.
		App.network(NetworkInfo.State.CONNECTING);
		((TextView) main.findViewById(R.id.search)).setText("a");
		assertEquals(View.GONE, adRow.getVisibility());
		// Once the network is connected, the next text change shows the row again.
		App.network(NetworkInfo.State.CONNECTED);
		((TextView) main.findViewById(R.id.search)).setText("b");
		assertEquals(View.VISIBLE, adRow.getVisibility());
	}

	@Test
	public void resultBannerShowsOnlyWhenConnected() {
		MainActivity main = App.startMain().get();
		// No network change has been made yet, so the result's banner is expected to be visible.
		App.pickSuggestion(main, "happy", 0);
		assertEquals(View.VISIBLE, main.findViewById(R.id.adViewSearchResultFragment).getVisibility());

		// After switching to a connecting network, a fresh result hides the banner.
		App.network(NetworkInfo.State.CONNECTING);
		App.pickSuggestion(main, "sad", 0);
		assertEquals(View.GONE, main.findViewById(R.id.adViewSearchResultFragment).getVisibility());
	}

	@Test
	public void interstitialShowsOnceLoaded() {
		MainActivity main = App.startMain().get();
		// Records the latest dialog before loading, so a dialog shown by the load can be told
		// apart from any dialog shown during startup.
		Dialog before = ShadowDialog.getLatestDialog();
		new AdManager(main).loadAd();
		App.settle();
		assertNotSame(before, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
