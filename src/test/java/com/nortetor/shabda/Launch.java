/*
 * Plays the launcher's part under Robolectric with native graphics on a 360 by 640 dp xhdpi
 * screen. It resolves the package's MAIN/LAUNCHER activity, starts it, and polls until that
 * activity starts another one, then starts that one in turn. It then prints the visible texts and
 * hints of the screen's view tree and draws its window, plus any dialogs still showing, into a
 * PNG. start builds each activity from an explicit intent and idles the main looper, so that
 * posted work has run before the screen is read.
 */
package com.nortetor.shabda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: does the launcher's part on Robolectric's phone. It starts the manifest's
 * MAIN/LAUNCHER activity, lets it hand on to the next screen, prints the texts on that screen and
 * writes a picture of it to target/launch.png. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// resolveActivity matches the launcher intent against the manifest's filters; the class
		// name is copied onto the intent because start needs an explicit component.
		ResolveInfo launcherActivity = context.getPackageManager().resolveActivity(launcher, 0);
		launcher.setClassName(context, launcherActivity.activityInfo.name);
		Activity splash = start(launcher);

		Intent next = null;
		// Polls up to 100 times at 50 ms, about five seconds, idling the main looper each time so
		// that work posted from other threads can start the next activity; if nothing starts, next
		// stays null and start fails on it.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		Activity screen = start(next);

		System.out.println("== " + screen.getClass().getSimpleName());
		View decor = screen.getWindow().getDecorView();
		printTexts(decor);
		// The bitmap takes the laid-out decor size, 720 by 1280 pixels for 360 by 640 dp at xhdpi;
		// the white fill sits under any transparent parts of the window.
		Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		canvas.drawColor(Color.WHITE);
		decor.draw(canvas);
		// Each dialog still showing is drawn over a translucent black wash and centred by half the
		// size difference on each axis: a 600 px wide dialog on the 720 px decor is shifted 60 px
		// right.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				System.out.println("== dialog");
				View window = dialog.getWindow().getDecorView();
				printTexts(window);
				canvas.drawColor(0x99000000);
				canvas.save();
				canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
				window.draw(canvas);
				canvas.restore();
			}
		}
		// The relative path is resolved against the working directory.
		File file = new File("target/launch.png");
		try (OutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== picture: " + file.getAbsolutePath());
	}

	/**
	 * Loads the intent's component class by name, drives it through the lifecycle with setup, then
	 * idles so that posted work runs.
	 */
	private static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * A depth-first walk in which a hidden view skips its whole subtree; a TextView prints its
	 * text, or its hint in brackets when the text is empty, and a group's children follow in
	 * order.
	 */
	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof TextView && ((TextView) view).getHint() != null) {
			System.out.println("[" + ((TextView) view).getHint() + "]");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
