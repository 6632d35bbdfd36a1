/*
 * Robolectric tests of the launcher screen CopyOfRadioMixNew against a feed served by LocalFeed:
 * the rows built from the XML, the fetch done off the UI thread and the message shown when the
 * feed is gone, the intent a tapped row starts, and the network check. openList writes a two-mix
 * feed plus an image, starts the screen and waits for its adapter before each test.
 */
package com.application.radiodom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.application.radiodom.LocalFeed.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MixListTest {
	@Rule
	public LocalFeed feed = new LocalFeed();
	private CopyOfRadioMixNew screen;
	private ListView list;

	@Before
	public void openList() throws Exception {
		// The image comes from the same local server, so the row's image download succeeds without
		// an outside network.
		feed.put("radio/mix.png", Files.readAllBytes(Paths.get("stubs/www/radio/mix.png")));
		// Le second mix n'a ni Lien, ni Detail_url, ni Image
		feed.put("radio/radio_book_mix_android.xml", ("<?xml version=\"1.0\" encoding=\"utf-8\"?><NewDataSet>"
				+ "<Table><Titre>Mix Zouk</Titre><Description>Une heure de zouk</Description><Lien>l1</Lien>"
				+ "<Track_url>t1</Track_url><Detail_url>d1</Detail_url><Image>" + feed.url("radio/mix.png") + "</Image></Table>"
				+ "<Table><Titre>Mix Kompa</Titre><Description>Du kompa</Description><Track_url>t2</Track_url></Table>"
				+ "</NewDataSet>").getBytes("UTF-8"));
		// setup returns before the feed arrives, so the adapter exists only once waitUntil has let
		// the background fetch finish.
		screen = Robolectric.buildActivity(CopyOfRadioMixNew.class).setup().get();
		list = screen.findViewById(R.id.listviewperso);
		waitUntil(() -> list.getAdapter() != null);
	}

	@Test
	public void feedGivesOneRowPerMix() throws Exception {
		assertEquals(2, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Mix Kompa", ((TextView) row.findViewById(R.id.titre)).getText().toString());
		assertEquals("Du kompa", ((TextView) row.findViewById(R.id.description)).getText().toString());
		@SuppressWarnings("unchecked")
		HashMap<String, String> mix = (HashMap<String, String>) list.getItemAtPosition(1);
		assertEquals("t2", mix.get(CopyOfRadioMixNew.KEY_TRACK));
		// A missing Detail_url tag comes back as the empty string, the value XMLParser.getValue
		// gives for an absent tag.
		assertEquals("", mix.get(CopyOfRadioMixNew.KEY_DETAIL));
		// State is not a feed tag; both mixes carry the same fixed value.
		assertEquals("Mix FWi", mix.get("State"));

		// L'image de la ligne arrive plus tard, chargée hors du thread UI
		ImageView image = list.getChildAt(0).findViewById(R.id.img);
		waitUntil(() -> image.getDrawable() != null);
		assertNotNull(image.getDrawable());
	}

	@Test
	public void feedIsFetchedOffTheUiThreadAndItsAbsenceIsShown() throws Exception {
		// Un flux qui ne répond qu'au signal du test (au plus tard après 3 s)
		CountDownLatch answer = new CountDownLatch(1);
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", exchange -> {
			try {
				answer.await(3, TimeUnit.SECONDS);
			} catch (InterruptedException ex) {
			}
			byte[] body = "<NewDataSet><Table><Titre>Mix Lent</Titre></Table></NewDataSet>".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		slow.start();
		System.setProperty("http.proxyPort", String.valueOf(slow.getAddress().getPort()));
		ListView rows = Robolectric.buildActivity(CopyOfRadioMixNew.class).setup().get().findViewById(R.id.listviewperso);
		// setup has already returned while the response is held, which shows the fetch does not
		// block the UI thread.
		assertNull(rows.getAdapter());
		answer.countDown();
		waitUntil(() -> rows.getAdapter() != null);
		assertEquals(1, rows.getCount());

		// Plus de réseau : pas de liste, un message
		slow.stop(0);
		ListView none = Robolectric.buildActivity(CopyOfRadioMixNew.class).setup().get().findViewById(R.id.listviewperso);
		waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Flux indisponible", ShadowToast.getTextOfLatestToast());
		assertNull(none.getAdapter());
	}

	@Test
	public void tapOnRowStartsMixScreenWithItsFields() {
		// Row 0 is the mix with every tag, so each extra can be checked against the feed.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals("Chargement en cours", ShadowToast.getTextOfLatestToast());
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(MyActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("Mix Zouk", started.getStringExtra(CopyOfRadioMixNew.KEY_TITRE));
		assertEquals("Une heure de zouk", started.getStringExtra(CopyOfRadioMixNew.KEY_DESCRIPTION));
		assertEquals("t1", started.getStringExtra(CopyOfRadioMixNew.KEY_TRACK));
		assertEquals("d1", started.getStringExtra(CopyOfRadioMixNew.KEY_DETAIL));
		assertEquals("Mix FWi", started.getStringExtra("State"));
	}

	@Test
	public void internetIsOnWhileMobileOrWifiIsConnected() {
		ShadowConnectivityManager connec = shadowOf(screen.getSystemService(ConnectivityManager.class));
		// Mobile connected with wifi down must count as online; with both down it must count as
		// offline.
		connec.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED));
		connec.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
		assertTrue(screen.isInternetOn());
		connec.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED));
		assertFalse(screen.isInternetOn());
	}

	private static NetworkInfo network(int type, NetworkInfo.State state) {
		// The detailed state is derived from the coarse one so the two never disagree.
		NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
				? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		return ShadowNetworkInfo.newInstance(detailed, type, 0, true, state);
	}
}
