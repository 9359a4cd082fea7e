/*
 * Runs the main dictionary screen. Text typed into an auto-complete field is matched by
 * SearchSuggestionAdapter. A chosen suggestion is looked up in DictionaryManager and shown as a
 * SearchResultFragment in R.id.container, and the word is saved as recent. A toggleable grid of
 * category tiles starts DailyUseActivity for a word table, and buttons open web search,
 * text-to-speech and the recent-search list; a word picked there is shown after resume through
 * returnedFromSearch. On create, a visit flag and date in SharedPreferences decide whether a
 * word-of-the-day dialog appears. TextToSpeech is built in onResume and shut down in onPause.
 */
package com.nortetor.shabda;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nortetor.shabda.adapter.DefinitionAdapter;
import com.nortetor.shabda.adapter.ImageAdapter;
import com.nortetor.shabda.adapter.SearchSuggestionAdapter;
import com.nortetor.shabda.dictionary.DictionaryManager;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener,
		TextWatcher, AdapterView.OnItemClickListener {

	private DictionaryManager dictionary;

	private TextToSpeech textToSpeech;
	private SearchSuggestionAdapter suggestionAdapter;
	/**
	 * Set in onActivityResult, consumed and always reset to false in onPostResume.
	 */
	private boolean returnedFromSearch;
	ImageButton toggleButton, adButton;
	private Toolbar toolbar;
	private AutoCompleteTextView searchField;
	private GridView gridView;
	private LinearLayout buttonContainer;
	LinearLayout adContainer;
	/**
	 * Word last chosen from suggestions or returned by RecentSearchActivity; onPostResume looks it
	 * up again.
	 */
	private String lastSearchWord;
	/**
	 * Activity-private preferences holding the "Visit" flag and the "Date" string written by
	 * saveVisit.
	 */
	private SharedPreferences preferences;

	/**
	 * Copies the five display fields of the lookup into fragment arguments. replace drops any
	 * earlier result in the container. The "SearchResultFragment" tag lets onTextChanged and the
	 * recent-search button find and remove it later.
	 */
	private void showSearchResult(String word) {

		SearchResultFragment searchResultFragment = new SearchResultFragment();
		Map<String, String> searchResult = dictionary
				.lookupWordForDisplay(word);
		Bundle arguments = new Bundle();
		arguments.putString("WORD", searchResult.get("WORD"));
		arguments.putString("HINDI", searchResult.get("HINDI"));
		arguments.putString("DEFINITION", searchResult.get("DEFINITION"));
		arguments.putString("SYNONYM", searchResult.get("SYNONYM"));
		arguments.putString("ANTONYM", searchResult.get("ANTONYM"));

		searchResultFragment.setArguments(arguments);

		getSupportFragmentManager().beginTransaction().replace(R.id.container,
				searchResultFragment, "SearchResultFragment").commit();

	}

	/**
	 * Parses the "y/m/d" string written by saveVisit with the same Date constructor getCurrentDate
	 * uses, so the values round-trip. E.g. "2015/3/9": the first slash is at 4, giving year
	 * "2015"; month is between offsets 5 and 6, giving "3"; day starts at 7, giving "9". With
	 * nothing stored, a fixed Date(2010, 10, 10) is returned, which compares earlier than a
	 * current date built the same way in a later year, so a first launch counts as a new day.
	 */
	private Date getLastVisitDate() {

		Date date = null;

		String dateStr = preferences.getString("Date", null);
		if (dateStr != null) {
			int y = Integer.parseInt(dateStr
					.substring(0, dateStr.indexOf("/")));
			int m = Integer.parseInt(dateStr.substring(
					dateStr.indexOf("/") + 1, dateStr.lastIndexOf("/")));
			int d = Integer.parseInt(dateStr.substring(
					dateStr.lastIndexOf("/") + 1, dateStr.length()));
			date = new Date(y, m, d);
		} else
			date = new Date(2010, 10, 10);
		return date;
	}

	/**
	 * Keeps only year, month and day, so two calls on the same day compare equal with compareTo.
	 */
	private Date getCurrentDate() {
		Calendar cal = Calendar.getInstance();
		int y = cal.get(Calendar.YEAR);
		int m = cal.get(Calendar.MONTH);
		int d = cal.get(Calendar.DAY_OF_MONTH);
		return new Date(y, m, d);
	}

	/**
	 * Builds a title-less dialog that tapping outside does not close, so the OK button's
	 * DismissClickListener is its close path here. The list is filled from getRandomWord through
	 * DefinitionAdapter, and the heading from that map's "Word" entry.
	 */
	private void showWordOfDay() {
		Dialog definitionDialog = new Dialog(this);
		definitionDialog.setCanceledOnTouchOutside(false);
		definitionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater inflater = LayoutInflater.from(this);
		View definitionView = inflater.inflate(R.layout.dialog_word_of_day,
				null);
		TextView definitionText = (TextView) definitionView
				.findViewById(R.id.textView2);
		ListView listView = (ListView) definitionView
				.findViewById(R.id.listView1);
		Button okButton = (Button) definitionView.findViewById(R.id.button1);

		Map<String, String> wordOfDay = dictionary.getRandomWord();
		listView.setAdapter(new DefinitionAdapter(
				MainActivity.this, wordOfDay));
		definitionText.setText(wordOfDay.get("Word"));

		DismissClickListener dismissListener = new DismissClickListener(
				this, definitionDialog);
		okButton.setOnClickListener(dismissListener);
		definitionDialog.setContentView(definitionView);
		definitionDialog.show();

	}

	/**
	 * Tries the store app's market: scheme first. If no activity handles it, startActivity throws,
	 * and the catch opens the same developer page over https instead.
	 */
	private void openDeveloperStore() {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://developer?id=appmaker.example")));
		} catch (Exception e) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=appmaker.example")));
		}

	}

	/**
	 * Stores the flag and the date as year/month/day from the Date getters, the format
	 * getLastVisitDate parses. commit writes synchronously.
	 */
	void saveVisit(boolean visit, Date date) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("Visit", visit);
		editor.putString("Date",
				date.getYear() + "/" + date.getMonth() + "/" + date.getDate());
		editor.commit();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * Request code 0 is the one used to start RecentSearchActivity, and only a RESULT_OK reply
	 * carries the "SEARCH" word. setText triggers onTextChanged at offset 0, which removes any
	 * shown result. The new result is then placed in onPostResume.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0 && resultCode == RESULT_OK) {
			lastSearchWord = data.getStringExtra("SEARCH");
			searchField.setText(lastSearchWord);
			returnedFromSearch = true;
		}
	}

	public void onButtonClick(View v) {
		switch (v.getId()) {

			// Web search sends the current text as "word" only when it is non-empty, and collapses
			// the grid first.
			case R.id.ImageButton01:
				String word = searchField.getText().toString();
				Intent shabdaWebSearch = new Intent(this,
						ShabdaWebSearch.class);
				shabdaWebSearch.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

				if (word != null && word.length() > 0)
					shabdaWebSearch.putExtra("word", word);

				if (gridView.isShown()) {
					gridView.setVisibility(View.GONE);
					toggleButton.setImageDrawable(getResources().getDrawable(
							R.drawable.ic_up));
				}
				startActivity(shabdaWebSearch);
				break;

			// QUEUE_FLUSH drops any utterance still playing; an empty field speaks nothing.
			case R.id.button_tts:
				if (searchField.getText() != null
						&& searchField.getText().length() > 0)
					textToSpeech.speak(searchField.getText().toString(),
							TextToSpeech.QUEUE_FLUSH, null);
				break;

			// Clears the field and removes any shown result, then opens the recent list with
			// request code 0, which onActivityResult checks.
			case R.id.ImageButton05:
				Intent recentSearch = new Intent(this,
						RecentSearchActivity.class);
				searchField.setText("");
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction transaction = fm.beginTransaction();
				Fragment f = fm.findFragmentByTag("SearchResultFragment");
				if (f != null) {
					transaction.remove(f).commit();
				}
				if (gridView.isShown())
					gridView.setVisibility(View.GONE);
				startActivityForResult(recentSearch, 0);
				break;

			// Toggles the category grid. The arrow shows ic_down while the grid is open and ic_up
			// while it is closed.
			case R.id.ImageButton06:
				if (gridView.isShown()) {
					gridView.setVisibility(View.GONE);
					toggleButton.setImageDrawable(getResources().getDrawable(
							R.drawable.ic_up));
				} else {
					gridView.setVisibility(View.VISIBLE);
					toggleButton.setImageDrawable(getResources().getDrawable(
							R.drawable.ic_down));
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		dictionary = new DictionaryManager(this);

		toggleButton = (ImageButton) findViewById(R.id.ImageButton06);
		searchField = (AutoCompleteTextView) findViewById(R.id.search);
		buttonContainer = (LinearLayout) findViewById(R.id.button_container);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		gridView = (GridView) findViewById(R.id.gridView1);

		toolbar.setLogo(R.drawable.ic_launcher);
		toolbar.setTitle("Shabda");
		toolbar.setSubtitle("English - Hindi Dictionary");

		setSupportActionBar(toolbar);

		adContainer = (LinearLayout) findViewById(R.id.llAd);

		gridView.setAdapter(new ImageAdapter(this));
		gridView.setOnItemClickListener(this);
		gridView.setVisibility(View.GONE);
		
		new AdLoadTask(MainActivity.this).execute();

		// The visit logic below works like this on day D: launch 1 sees Visit false with an older
		// date, so it shows the word and stores Visit=true. Launch 2 sees Visit true with an equal
		// date, so it stores Visit=false without showing. Launch 3 sees Visit false with a date
		// not earlier than today and returns. On day D+1 the date is newer, so the word is shown
		// again.
		preferences = getPreferences(Context.MODE_PRIVATE);
		Date today;
		if (!preferences.getBoolean("Visit", false)) {
			today = getCurrentDate();
			if (today.compareTo(getLastVisitDate()) <= 0)
				return;
			else {
				showWordOfDay();
				saveVisit(true, today);
			}
		} else {
			today = getCurrentDate();
			if (today.compareTo(getLastVisitDate()) == 0) {
				saveVisit(false, today);
			} else {
				showWordOfDay();
				saveVisit(true, today);
			}
		}


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Called by TextToSpeech once its engine is ready. An unavailable US English only produces a
	 * toast; the engine is kept either way.
	 */
	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {

			int result = textToSpeech.setLanguage(Locale.US);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Toast.makeText(this, "US Language Not Supported",
						Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(this, "Initialization Failed", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Serves both the category grid and the search-field suggestions, told apart by the parent
	 * type.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		String table = null;
		String header = null;
		// Defaults to 10, which is why case 10 leaves it unchanged.
		int index = 10;
		
		// Depending on the millisecond clock, about one click in seven also loads an ad through
		// AdManager.
		if(System.currentTimeMillis() % 7 == 0) {
			AdManager manager = new AdManager(MainActivity.this);
			manager.loadAd();
		}
		
		if(adContainer.isShown()) adContainer.setVisibility(View.GONE);

		// If an item of GridView was selected then start new Activity,
		// corresponding to that item.
		if (parent instanceof GridView) {
			// Each tile position maps to a table name, a header and the same index for the
			// category image. Positions 22 and 23, and any other position, leave table null, so no
			// screen starts.
			switch (position) {
				case 0:
					table = "animal";
					header = "Animals";
					index = 0;
					break;
				case 1:
					table = "bird";
					header = "Birds";
					index = 1;
					break;
				case 2:
					table = "btp";
					header = "Building and Their Parts";
					index = 2;
					break;
				case 3:
					table = "business";
					header = "Business";
					index = 3;
					break;
				case 4:
					table = "Cobaa";
					header = "Condition of The Body and Ailments";
					index = 4;
					break;
				case 5:
					table = "cwa";
					header = "Clothes and Wearing Apparel";
					index = 5;
					break;
				case 6:
					table = "da";
					header = "Domestic Articles";
					index = 6;
					break;
				case 7:
					table = "ffv";
					header = "Flowers, Fruits and Vegetables";
					index = 7;
					break;
				case 8:
					table = "foo";
					header = "Followers Of Occupations";
					index = 8;
					break;
				case 9:
					table = "jao";
					header = "Jewels and Ornaments";
					index = 9;
					break;
				case 10:
					table = "mi";
					header = "Musical Instruments";
					break;

				case 11:
					table = "mineral";
					header = "Minerals";
					index = 11;
					break;
				case 12:
					table = "pob";
					header = "Parts Of Body";
					index = 12;
					break;
				case 13:
					table = "proverb";
					header = "Proverb";
					index = 13;
					break;
				case 14:
					table = "rel";
					header = "Relation";
					index = 14;
					break;
				case 15:
					table = "sae";
					header = "Grossary";
					index = 15;
					break;
				case 16:
					table = "sam";
					header = "Spices and Medicines";
					index = 16;
					break;
				case 17:
					table = "sorm";
					header = "Stationary, Office Requisites and Miscellaneous";
					index = 17;
					break;
				case 18:
					table = "tool";
					header = "Tools";
					index = 18;
					break;
				case 19:
					table = "ttp";
					header = "Trees and Their Parts";
					index = 19;
					break;
				case 20:
					table = "war";
					header = "War";
					index = 20;
					break;
				case 21:
					table = "official";
					header = "Official";
					index = 21;
					break;
				case 22:
					gridView.setVisibility(View.GONE);
					buttonContainer.setVisibility(View.VISIBLE);
					break;
				case 23:
					gridView.setVisibility(View.GONE);
					buttonContainer.setVisibility(View.VISIBLE);
					break;
			}

			if (gridView.isShown()) {
				gridView.setVisibility(View.GONE);
				toggleButton.setImageDrawable(getResources().getDrawable(
						R.drawable.ic_up));
			}

			// Only a category tile sets table. The grid is hidden and the button row shown again,
			// ready for when the user comes back.
			if (table != null) {
				Intent intent = new Intent(this, DailyUseActivity.class);
				intent.putExtra("header", header);
				intent.putExtra("index", index);
				intent.putExtra("table", table);
				startActivity(intent);
				gridView.setVisibility(View.GONE);
				buttonContainer.setVisibility(View.VISIBLE);
			}

		} else {

			// Suggestion rows are Cursor items. getColumnIndexOrThrow throws
			// IllegalArgumentException if the "word" column is missing.
			Cursor cursor = (Cursor) parent.getItemAtPosition(position);

			lastSearchWord = cursor.getString(cursor
					.getColumnIndexOrThrow("word"));
			// Drops focus and hides the keyboard so the result fragment is visible, then records
			// the word as recent.
			searchField.clearFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
			showSearchResult(lastSearchWord);
			dictionary.saveRecentWord(lastSearchWord);

		}

	}

	/**
	 * The store item opens the store directly and leaves intent null; each other item maps to one
	 * screen class. The superclass result is always returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		Intent intent = null;

		switch (item.getItemId()) {
			case R.id.action_android_apps:
				openDeveloperStore();
				break;
			case R.id.action_desktop_apps:
				intent = new Intent(this, DesktopApps.class);
				break;

			case R.id.action_terms_and_condition:
				intent = new Intent(this, TermsAndCondition.class);
				break;

			case R.id.action_help:
				intent = new Intent(this, Help.class);
				break;

			case R.id.action_about_us:
				intent = new Intent(this, AboutUs.class);
				break;

			case R.id.action_development_team:
				intent = new Intent(this, DevelopmentTeam.class);
				break;

		}

		if (intent != null)
			startActivity(intent);
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The engine is released on every pause and rebuilt in onResume, so it is never reused across
	 * a pause.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Close the Text to Speech Library
		if (textToSpeech != null) {
			textToSpeech.stop();
			textToSpeech.shutdown();
		}

	}

	/**
	 * Repeats showSearchResult's lookup for the word returned by RecentSearchActivity. Doing it
	 * here places the fragment after the activity is resumed, and after the text change from
	 * onActivityResult has already removed the old one.
	 */
	@Override
	protected void onPostResume() {
		super.onPostResume();

		if (returnedFromSearch) {
			SearchResultFragment searchResultFragment = new SearchResultFragment();
			Map<String, String> searchResult = dictionary
					.lookupWordForDisplay(lastSearchWord);
			Bundle arguments = new Bundle();
			arguments.putString("WORD", searchResult.get("WORD"));
			arguments.putString("HINDI", searchResult.get("HINDI"));
			arguments.putString("DEFINITION", searchResult.get("DEFINITION"));
			arguments.putString("SYNONYM", searchResult.get("SYNONYM"));
			arguments.putString("ANTONYM", searchResult.get("ANTONYM"));

			searchResultFragment.setArguments(arguments);

			getSupportFragmentManager().beginTransaction().replace(R.id.container, searchResultFragment,
					"SearchResultFragment").commit();

		}
		// Cleared on every resume, so a result is shown once per return from the recent list.
		returnedFromSearch = false;

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Initialize Text To Speech Library
		textToSpeech = new TextToSpeech(this, this);
		// Rebuilt on each resume over the shared DictionaryManager, with this activity handling
		// suggestion clicks.
		suggestionAdapter = new SearchSuggestionAdapter(this, dictionary);
		searchField.setAdapter(suggestionAdapter);
		searchField.setOnItemClickListener(this);
		// Removing before adding keeps exactly one registration of this watcher across repeated
		// resumes.
		searchField.removeTextChangedListener(this);
		searchField.addTextChangedListener(this);
	}

	/**
	 * Acts only on changes starting at offset 0, such as the first typed character, a full clear
	 * or setText. E.g. typing "cat" acts on "c" but not on "a" or "t". It removes any shown result
	 * and, when online, shows the ad container and loads an ad.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		if (start == 0) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();

			Fragment f = fm.findFragmentByTag("SearchResultFragment");
			if (f != null) {
				transaction.remove(f).commit();
			}

			if (NetworkUtils.isOnline(this)) {
				adContainer.setVisibility(View.VISIBLE);
				new AdLoadTask(MainActivity.this).execute();
			}
		}

	}

}
