/*
 * Each test writes a VAST document to a temporary file and loads it through a new loader whose
 * listener stores whatever arrives. It then pumps the Robolectric main looper until something
 * does. A local HTTP server on a free port answers wrapper fetches and error reports with the
 * answer field and records each request path. Documents that point at the server are built from
 * base, so serve must run first.
 */
package com.adsmogo.interstitial.video.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The VAST loader as a caller uses it: new j(context), addListener, load(path). */
@RunWith(RobolectricTestRunner.class)
public class VastTest {

	/**
	 * The first MediaFile is CDATA padded with spaces, to check the trimming; there are two media
	 * files in all.
	 */
	static final String INLINE = "<VAST version=\"2.0\"><Ad id=\"1\"><InLine><Creatives><Creative><Linear>"
			+ "<MediaFiles><MediaFile><![CDATA[ http://localhost/a.mp4 ]]></MediaFile>"
			+ "<MediaFile>http://localhost/b.mp4</MediaFile></MediaFiles>"
			+ "</Linear></Creative></Creatives></InLine></Ad></VAST>";

	HttpServer server;
	String base;
	/**
	 * The server's handler thread adds to this list while the test thread reads it.
	 */
	final List<String> requests = new CopyOnWriteArrayList<String>();
	String answer = INLINE;
	Object result;

	@Before
	public void serve() throws IOException {
		// Port 0 lets the system choose a free port, which is read back into base below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", (HttpExchange exchange) -> {
			requests.add(exchange.getRequestURI().toString());
			byte[] body = answer.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	static String file(String xml) throws IOException {
		File file = File.createTempFile("vast", ".xml");
		file.deleteOnExit();
		try (FileWriter out = new FileWriter(file)) {
			out.write(xml);
		}
		return file.getPath();
	}

	Object load(String path) throws InterruptedException {
		j loader = new j(RuntimeEnvironment.getApplication());
		loader.addListener(new i() {
			public void a(m ads) {
				result = ads;
			}

			public void a(e error) {
				result = error;
			}
		});
		loader.load(path);
		// Up to 500 rounds of 20 ms, about 10 seconds in all; idle runs the posted onPostExecute.
		// If nothing arrives, null comes back and the caller's cast fails.
		for (int n = 0; n < 500 && result == null; n++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return result;
	}

	static b error(Object result) {
		return ((e) result).a();
	}

	@Test
	public void inlineAdReachesTheListener() throws Exception {
		List ads = (List) ((m) load(file(INLINE))).a().get("videoAds");
		assertEquals(1, ads.size());
		assertEquals("http://localhost/a.mp4", ((a) ads.get(0)).mediaUrls.get(0));
		assertEquals(2, ((a) ads.get(0)).mediaUrls.size());
	}

	@Test
	public void wrapperIsFetchedWithTheTimestamp() throws Exception {
		String wrapper = "<VAST version=\"2.0\"><Ad><Wrapper><VASTAdTagURI><![CDATA[" + base
				+ "/vast?t=[timestamp]]]></VASTAdTagURI></Wrapper></Ad></VAST>";
		long before = System.currentTimeMillis() / 1000;
		m ads = (m) load(file(wrapper));
		// The first request is "/vast?t=" followed by the seconds put in place of [timestamp].
		long asked = Long.parseLong(requests.get(0).substring("/vast?t=".length()));
		assertTrue(asked >= before && asked <= System.currentTimeMillis() / 1000);
		a ad = (a) ((List) ads.a().get("videoAds")).get(0);
		assertTrue(ad.hasMediaUrls());
		assertNotNull(ad.wrapper);
	}

	@Test
	public void emptyDocumentReportsToItsErrorUrl() throws Exception {
		// A document with an Error but no Ad parses to nothing, so the load fails and reports to
		// /error.
		b error = error(load(file("<VAST version=\"2.0\"><Error>" + base + "/error</Error></VAST>")));
		assertEquals(c.UNEXPECTED_LOADING_ERROR, error.b());
		// The report is sent from a background task, so this loop waits without pumping the
		// looper.
		for (int n = 0; n < 500 && requests.isEmpty(); n++) {
			Thread.sleep(20);
		}
		assertEquals("/error", requests.get(0));
	}

	@Test
	public void adWithoutMediaIsRefused() throws Exception {
		b error = error(load(file("<VAST version=\"2.0\"><Ad><InLine><Creatives/></InLine></Ad></VAST>")));
		assertEquals(c.UNEXPECTED_LOADING_ERROR, error.b());
		assertTrue(error.c().startsWith("No valid Media URL present"));
	}

	@Test
	public void missingFileTimesOut() throws Exception {
		// A path that doesn't exist gives an IOException, which maps to VAST_LOAD_TIMEOUT.
		assertEquals(c.VAST_LOAD_TIMEOUT, error(load("/no/such/vast.xml")).b());
	}

	String wrapperFile() throws IOException {
		return file("<VAST version=\"2.0\"><Ad><Wrapper><VASTAdTagURI>" + base + "/vast</VASTAdTagURI></Wrapper></Ad></VAST>");
	}

	@Test
	public void unreachableWrapperTimesOut() throws Exception {
		// Stopping the server first makes the wrapper fetch fail; the test expects that failure to
		// surface as VAST_LOAD_TIMEOUT.
		server.stop(0);
		assertEquals(c.VAST_LOAD_TIMEOUT, error(load(wrapperFile())).b());
	}

	@Test
	public void wrapperAnsweredWithoutAdIsAnEmptyResult() throws Exception {
		answer = "<VAST version=\"2.0\"/>";
		assertEquals(c.UNEXPECTED_LOADING_ERROR, error(load(wrapperFile())).b());
	}

	@Test
	public void wrapperRedirectingToItselfStops() throws Exception {
		// Every answer points back to /vast. The test expects exactly five fetches before the load
		// ends with UNEXPECTED_LOADING_ERROR.
		answer = "<VAST version=\"2.0\"><Ad><Wrapper><VASTAdTagURI>" + base + "/vast</VASTAdTagURI></Wrapper></Ad></VAST>";
		assertEquals(c.UNEXPECTED_LOADING_ERROR, error(load(wrapperFile())).b());
		assertEquals(5, requests.size());
	}
}
