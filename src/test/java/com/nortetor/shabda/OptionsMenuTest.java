/*
 * Covers MainActivity's options menu and the desktop-product screens. It checks that menu items
 * start their screens and that the store item uses a market link with a web fallback. It also
 * checks a product page's texts, HTML description and website link, and how the description's font
 * size follows the screen size. openProduct drives DesktopApps through a row tap and builds the
 * description screen from the intent that tap starts.
 */
package com.nortetor.shabda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Expects 8 rows, taps the given row and builds DesktopProductDescription from the captured
	 * intent; if the tap starts nothing, the build fails.
	 */
	private static DesktopProductDescription openProduct(int position) {
		DesktopApps apps = Robolectric.setupActivity(DesktopApps.class);
		ListView list = apps.findViewById(R.id.dektopProductListView);
		assertEquals(8, list.getAdapter().getCount());
		shadowOf(list).performItemClick(position);
		Intent next = shadowOf(apps).getNextStartedActivity();
		return Robolectric.buildActivity(DesktopProductDescription.class, next).setup().get();
	}

	@Test
	public void menuItemsOpenTheirScreens() {
		MainActivity main = App.startMain().get();
		// A PopupMenu supplies an empty Menu for onCreateOptionsMenu to inflate into.
		Menu menu = new PopupMenu(main, null).getMenu();
		main.onCreateOptionsMenu(menu);
		assertEquals(6, menu.size());
		int[] items = { R.id.action_desktop_apps, R.id.action_terms_and_condition, R.id.action_help,
				R.id.action_about_us, R.id.action_development_team };
		Class<?>[] screens = { DesktopApps.class, TermsAndCondition.class, Help.class, AboutUs.class,
				DevelopmentTeam.class };
		for (int i = 0; i < items.length; i++) {
			shadowOf(main).clickMenuItem(items[i]);
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// Building each screen checks that it can start from the intent the menu item sent.
			Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
		}
	}

	@Test
	public void storeItemFallsBackToTheWebPage() {
		MainActivity main = App.startMain().get();
		// With activity checking off, the market link is started as is.
		shadowOf(main).clickMenuItem(R.id.action_android_apps);
		assertEquals("market://developer?id=appmaker.example",
				shadowOf(main).getNextStartedActivity().getData().toString());

		String page = "https://play.google.com/store/apps/developer?id=appmaker.example";
		// Once checking is on, only the registered https page resolves, so the market intent
		// cannot start and the item falls back to that web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
		shadowOf(main).clickMenuItem(R.id.action_android_apps);
		assertEquals(page, shadowOf(main).getNextStartedActivity().getData().toString());
	}

	@Test
	public void desktopProductRowOpensThatProductsPage() {
		// Row 7 is Numerology 3.5; its description is HTML loaded with a base URL and contains
		// list items.
		DesktopProductDescription page = openProduct(7);
		assertEquals("Numerology 3.5", text(page, R.id.tvProductName));
		assertEquals("MRP- Rs. 5000/-", text(page, R.id.tvProductPrice));
		assertEquals("Hindi, English", text(page, R.id.tvProductLanguage));
		assertTrue(text(page, R.id.tvProductCompatibility).startsWith("Compatible with"));
		WebView description = page.findViewById(R.id.webView1);
		assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("<li>"));
		// 14 is the font size at the default qualifiers; the next test checks other screen sizes.
		assertEquals(14, description.getSettings().getDefaultFontSize());

		page.findViewById(R.id.tvWebsiteLink).performClick();
		assertEquals("http://shop.example/numerology-35.html", shadowOf(page).getNextStartedActivity().getDataString());
		// With checking on and nothing registered for the product link, starting it fails and a
		// toast is shown instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		page.findViewById(R.id.tvWebsiteLink).performClick();
		assertEquals("Connecton Problem", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void descriptionFontFollowsTheScreenSize() {
		// Qualifiers change before each screen is built: small gives 12, while large and xlarge
		// both give 18.
		String[] sizes = { "small", "large", "xlarge" };
		int[] fonts = { 12, 18, 18 };
		for (int i = 0; i < sizes.length; i++) {
			RuntimeEnvironment.setQualifiers(sizes[i]);
			WebView description = openProduct(0).findViewById(R.id.webView1);
			assertEquals(fonts[i], description.getSettings().getDefaultFontSize());
		}
	}
}
