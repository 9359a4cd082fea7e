/*
 * Performs a blocking HTTP GET or POST with Apache HttpClient and returns the response body as a
 * string. fetch is a GET without parameters. fetchWithParams encodes the pairs as a form body for
 * POST or as a query string for GET. The body read last is kept in a static field shared by every
 * instance, and that field is what gets returned.
 */
package com.nortetor.shabda;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpFetcher {
	
	/**
	 * Shared across all instances and threads, and null until a body has been read.
	 */
	static String lastResponse = null;
	
	public String fetch(String link, int method) {

		return fetchWithParams(link, method, null);
	}
	
	// method: 2 = POST, 1 = GET; on failure the previous response is returned
	public String fetchWithParams(String link, int method, List keyValPair) {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = null;

			if (method == 2) {
				HttpPost httpPost = new HttpPost(link);
				if (keyValPair != null) {
					UrlEncodedFormEntity entity;
					entity = new UrlEncodedFormEntity(keyValPair);
					httpPost.setEntity(entity);
				}
				httpResponse = httpClient.execute(httpPost);

			} else if (method == 1) {
				if (keyValPair != null) {
					// For example, pairs q=a b and n=1 give link?q=a+b&n=1, so link must not
					// already carry a query.
					String paramsAsString = URLEncodedUtils.format(keyValPair, "utf-8");
					link = link + "?" + paramsAsString;
				}
				HttpGet httpget = new HttpGet(link);
				httpResponse = httpClient.execute(httpget);
			}

			// get response string from this httpResponse
			lastResponse = EntityUtils.toString(httpResponse.getEntity());

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, including after an exception, and releases the client's
			// connections.
			httpClient.getConnectionManager().shutdown();
		}
		
		return lastResponse;
	}

}
