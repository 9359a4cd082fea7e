/*
 * Checks text-to-speech from MainActivity: the speak button reads the search field aloud once US
 * English is marked available, and onInit results for an unsupported language or an error each
 * show a toast.
 */
package com.nortetor.shabda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeakTest {

	@Test
	public void speakButtonSpeaksTheField() {
		// Marks US English as available before the activity starts and sets up its engine.
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		MainActivity main = App.startMain().get();
		main.findViewById(R.id.button_tts).performClick();
		ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		// With the search field empty, nothing is spoken.
		assertNull(engine.getLastSpokenText());

		((TextView) main.findViewById(R.id.search)).setText("happy");
		main.findViewById(R.id.button_tts).performClick();
		assertEquals("happy", engine.getLastSpokenText());
	}

	@Test
	public void engineProblemsAreToasted() {
		MainActivity main = App.startMain().get();
		// Without the availability call, SUCCESS leads to the unsupported-language toast, and
		// ERROR gives the failure toast.
		main.onInit(TextToSpeech.SUCCESS);
		assertEquals("US Language Not Supported", ShadowToast.getTextOfLatestToast());
		main.onInit(TextToSpeech.ERROR);
		assertEquals("Initialization Failed", ShadowToast.getTextOfLatestToast());
	}
}
