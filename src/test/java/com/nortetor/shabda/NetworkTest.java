/*
 * Tests NetworkUtils.isOnline against the active network's state, and HttpFetcher against a local
 * echo server. The echo server listens on a free port and answers each request with its method,
 * raw query and body, separated by spaces.
 */
package com.nortetor.shabda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

	@Test
	public void onlineOnlyWhenTheActiveNetworkIsConnected() {
		// Only CONNECTED counts as online; CONNECTING and having no active network both read as
		// offline.
		App.network(NetworkInfo.State.CONNECTED);
		assertTrue(NetworkUtils.isOnline(RuntimeEnvironment.getApplication()));
		App.network(NetworkInfo.State.CONNECTING);
		assertFalse(NetworkUtils.isOnline(RuntimeEnvironment.getApplication()));
		App.network(null);
		assertFalse(NetworkUtils.isOnline(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void fetcherSendsParametersAndKeepsTheLastResponseOnFailure() throws Exception {
		// Port 0 lets the system pick a free port, which is read back to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			App.send(exchange, (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " " + body)
					.getBytes(StandardCharsets.UTF_8));
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
		HttpFetcher fetcher = new HttpFetcher();
		try {
			// With 1, the parameters go out as a URL-encoded GET query, with the space becoming +,
			// and an empty body; with 2, they are POSTed as the body with no query, so getRawQuery
			// gives null.
			assertEquals("GET word=happy+day&n=1 ", fetcher.fetchWithParams(url, 1,
					Arrays.asList(new BasicNameValuePair("word", "happy day"), new BasicNameValuePair("n", "1"))));
			assertEquals("POST null word=sad", fetcher.fetchWithParams(url, 2,
					Arrays.asList(new BasicNameValuePair("word", "sad"))));
		} finally {
			server.stop(0);
		}
		// After the server stops, the request fails and fetch returns the last response this
		// fetcher received, the POST echo.
		assertEquals("POST null word=sad", fetcher.fetch(url, 1));
	}
}
