/*
 * Builds a word's result page from its fragment arguments. The five strings go into a map that
 * DescriptionAdapter turns into list rows, and the WORD string becomes a bold-and-italic header. A
 * banner ad loads only when the network is available.
 */
package com.nortetor.shabda;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nortetor.shabda.adapter.DescriptionAdapter;

import java.util.HashMap;
import java.util.Map;

public class SearchResultFragment extends Fragment {
	
	private Map details;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_search_result,
				container, false);
		
        // DescriptionAdapter lists only the Hindi, Definition, Synonym and Antonym keys, so these
        // names must match exactly. Word is stored but not listed.
        details = new HashMap();
        details.put("Word", getArguments().getString("WORD"));
        details.put("Hindi", getArguments().getString("HINDI"));
        details.put("Definition", getArguments().getString("DEFINITION"));
        details.put("Synonym", getArguments().getString("SYNONYM"));
        details.put("Antonym", getArguments().getString("ANTONYM"));
        
        TextView header = (TextView) rootView.findViewById(R.id.header);
        String headerText =  getArguments().getString("WORD");
        
        SpannableString str = new SpannableString(headerText);
        // WORD must contain '('. The text before it is bold and the rest is italic, so run (v)
        // gives a bold run and an italic (v). Without '(' indexOf returns -1 and setSpan rejects
        // the range.
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, headerText.indexOf("("), 0);
		str.setSpan(new StyleSpan(Typeface.ITALIC), headerText.indexOf("("), headerText.length(), 0);  
		
		header.setText(str);
		
		
		ListView listView = (ListView) rootView.findViewById(R.id.description);
		listView.setAdapter(new DescriptionAdapter(rootView.getContext(), details));
		
		AdView adView = (AdView) rootView.findViewById(R.id.adViewSearchResultFragment);
		if(NetworkUtils.isOnline(rootView.getContext())){
			// Load an ad only when online
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		else {
			// GONE removes the ad's space from the layout instead of leaving an empty slot.
			adView.setVisibility(View.GONE);
		}

        
		return rootView;
	}

}
