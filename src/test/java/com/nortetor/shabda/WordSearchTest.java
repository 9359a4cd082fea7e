/*
 * Checks what the main screen shows for a picked suggestion, and how the description adapter
 * filters its rows. Picking "happy" fills the search field and shows a "word (part of speech)"
 * header above labelled rows. It also stores the word as a recent word. Typing new text removes
 * the result again.
 */
package com.nortetor.shabda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;
import android.widget.TextView;

import com.nortetor.shabda.adapter.DescriptionAdapter;
import com.nortetor.shabda.dictionary.DictionaryManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordSearchTest {

	@Test
	public void pickedSuggestionShowsItsResultAndIsSaved() {
		MainActivity main = App.startMain().get();
		App.pickSuggestion(main, "happy", 0);

		assertEquals("happy", ((TextView) main.findViewById(R.id.search)).getText().toString());
		assertEquals("happy (adjective)", ((TextView) main.findViewById(R.id.header)).getText().toString());
		ListView rows = main.findViewById(R.id.description);
		// Four rows appear, labelled Hindi, Definition, Synonym and Antonym in that order.
		assertEquals(4, rows.getAdapter().getCount());
		String[] titles = { "Hindi : ", "Definition : ", "Synonym : ", "Antonym : " };
		for (int i = 0; i < titles.length; i++) {
			// With a null convertView, getView builds a fresh row to read its label from.
			TextView title = rows.getAdapter().getView(i, null, rows).findViewById(R.id.text1);
			assertEquals(titles[i], title.getText().toString());
		}
		// A new DictionaryManager reads the stored recent words, so the saved pick is read back
		// from storage.
		assertEquals("happy", new DictionaryManager(main).getRecentWords().get(0));

		// New typing from the start removes the result.
		((TextView) main.findViewById(R.id.search)).setText("s");
		App.settle();
		// A null header means the result view is no longer in the screen's view tree.
		assertNull(main.findViewById(R.id.header));
	}

	@Test
	public void resultRowsLeaveOutEmptyParts() {
		Map<String, String> details = new HashMap<>();
		details.put("Hindi", null);
		details.put("Definition", "a definition");
		details.put("Synonym", " ");
		details.put("Antonym", "null");
		// An entry is left out when it is null, blank (" ") or the literal text "null", so of four
		// entries only Definition makes a row.
		assertEquals(1, new DescriptionAdapter(RuntimeEnvironment.getApplication(), details).getCount());
	}
}
