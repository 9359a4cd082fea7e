/*
 * Fetches a JSON list of ads on a background thread, loads one ad image and puts it on the main
 * activity's ad button. doInBackground hands off to loadAds, which fills adBitmap and adUrl.
 * onPostExecute then hands off to showAdButton on the UI thread, which reads them and gives an
 * AdClickListener this task.
 */
package com.nortetor.shabda;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageButton;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdLoadTask extends AsyncTask<Void, Void, Void> {
	
	final MainActivity activity;
	AdLoadTask(MainActivity activity) {
		this.activity = activity;
		adMapUrl = "http://adhost.example/android/ads/allads/ad_map.json";
	}
	
	private Bitmap adBitmap;
	private final String adMapUrl;
	String adUrl;
	
	/**
	 * Makes one GET for the ad map and expects a JSON array of objects with AD_IMAGE_URL and
	 * AD_URL keys. A null response leaves both fields unset.
	 */
	protected Void loadAds(Void... params) {
		HttpFetcher fetcher = new HttpFetcher();
		String response = fetcher.fetch(adMapUrl, 1);
		try {
			if(response != null) {
				JSONArray array = new JSONArray(response);
				
				for(int i=0;i<array.length();i++) {
					// Makes as many passes as the array has entries, and each pass picks a random
					// entry, so one entry may be chosen more than once. For example, with 3
					// entries the picks 2, 0, 2 leave adUrl from entry 2.
					JSONObject jsonObject = array.getJSONObject((new Random()).nextInt(array.length()));
					String imageUrl = jsonObject.getString("AD_IMAGE_URL");
					adUrl = jsonObject.getString("AD_URL");
					URL imageAddress = null;
					try {
						imageAddress = new URL(imageUrl);
					} catch (MalformedURLException e) {
						e.printStackTrace();
						// A malformed image address skips to the next pass instead of ending the
						// loop.
						continue;
					}

					// Try-with-resources closes the stream. An IOException leaves whatever bitmap
					// an earlier pass stored.
					try (InputStream in = imageAddress.openConnection().getInputStream()) {
						adBitmap = BitmapFactory.decodeStream(in);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Shows the ad only when the layout has the button and a bitmap was decoded. Otherwise the
	 * button is left untouched.
	 */
	protected void showAdButton(Void result) {
		super.onPostExecute(result);
		activity.adButton = (ImageButton) activity.findViewById(R.id.ourAdImgButton);
		if(activity.adButton != null && adBitmap != null) {
		activity.adButton.setImageBitmap(adBitmap);
		activity.adButton.setOnClickListener(new AdClickListener(this));
		}		

	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadAds(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showAdButton(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
