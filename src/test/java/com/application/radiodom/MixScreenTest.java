/*
 * Robolectric tests of the mix screen MyActivity: it plays an M3U playlist served by LocalFeed
 * track by track and shows each track's info, stops when destroyed, reports a playlist that cannot
 * be fetched, and opens the mix page in GotoWeb. openMix records every source handed to the shadow
 * MediaPlayer and starts the screen on a two-track playlist.
 */
package com.application.radiodom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.application.radiodom.LocalFeed.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MixScreenTest {
	@Rule
	public LocalFeed feed = new LocalFeed();
	// Les pistes que le MediaPlayer a reçues, dans l'ordre
	private final List<DataSource> played = new ArrayList<DataSource>();
	private ActivityController<MyActivity> controller;
	private MyActivity screen;

	@Before
	public void openMix() throws Exception {
		// Each source gets 1000 ms of length and no preparation delay, so a track ends after one
		// second of main-looper time.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			synchronized (played) {
				played.add(source);
			}
			return new ShadowMediaPlayer.MediaInfo(1000, 0);
		});
		// L'image de la piste 1 est à l'URL de la piste
		feed.put("radio/zouk/Artiste Un/Premier titre.mp3", Files.readAllBytes(Paths.get("stubs/www/radio/mix.png")));
		// The playlist mixes a bare URL, a blank line and an #EXTINF line, with percent-encoded
		// URLs; .../Artiste%20Un/Premier%20titre.mp3 is expected to reach the player decoded and
		// to show as Artiste Un - Premier titre.
		feed.put("radio/mix.m3u", ("#EXTM3U\n" + feed.url("radio/zouk/Artiste%20Un/Premier%20titre.mp3")
				+ "\n\n#EXTINF:200,Second\n" + feed.url("radio/zouk/Artiste%20Deux/Second%20titre.mp3") + "\n").getBytes());
		Intent intent = new Intent()
				.putExtra(CopyOfRadioMixNew.KEY_TITRE, "Mix Zouk")
				.putExtra(CopyOfRadioMixNew.KEY_TRACK, feed.url("radio/mix.m3u"))
				.putExtra(CopyOfRadioMixNew.KEY_DETAIL, feed.url("radio/mix.html"))
				.putExtra("State", "Mix FWi");
		controller = Robolectric.buildActivity(MyActivity.class, intent).setup();
		screen = controller.get();
	}

	@Test
	public void playsEachTrackInTurnAndShowsItsInfo() throws Exception {
		assertEquals("Mix Zouk", text(R.id.titre));
		assertEquals("Mix FWi", text(R.id.text_Etat));
		waitForTrack("Artiste Un - Premier titre");
		// isPlaying is true once onPrepared has called start.
		assertTrue(screen.listPlayer.player.isPlaying());
		// mix.png fait 16 px de large (Robolectric donne 100 px à ce qu'il ne sait pas lire)
		assertEquals(16, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imageonair)).getDrawable()).getBitmap().getWidth());
		assertEquals(Arrays.asList(track("Artiste Un/Premier titre.mp3")), played);

		// Running the main looper through the track's 1000 ms lets the shadow player complete it,
		// which must lead to the second track.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		waitForTrack("Artiste Deux - Second titre");
		assertEquals(Arrays.asList(track("Artiste Un/Premier titre.mp3"), track("Artiste Deux/Second titre.mp3")), played);
	}

	@Test
	public void leavingTheScreenStopsThePlaylist() throws Exception {
		waitForTrack("Artiste Un - Premier titre");
		ListPlayer listPlayer = screen.listPlayer;
		// Destroying runs MyActivity.onDestroy, which clears keepPlaying, releases and nulls the
		// player and notifies the ListPlayer.
		controller.pause().stop().destroy();
		assertFalse(listPlayer.keepPlaying);
		assertNull(listPlayer.player);
		// Gives the woken ListPlayer thread time to act, then 3 s of looper time: had it gone on,
		// a second source would appear in played.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(Arrays.asList(track("Artiste Un/Premier titre.mp3")), played);
	}

	@Test
	public void playlistThatCannotBeFetchedIsShownAndNotPlayed() throws Exception {
		MyActivity absent = Robolectric.buildActivity(MyActivity.class, new Intent()
				.putExtra(CopyOfRadioMixNew.KEY_TRACK, feed.url("radio/absente.m3u"))).setup().get();
		waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Playlist indisponible", ShadowToast.getTextOfLatestToast());
		assertNull(absent.listPlayer);
	}

	@Test
	public void buttonOpensTheMixPageInGotoWeb() {
		screen.findViewById(R.id.Logo_site).performClick();
		Intent web = shadowOf(screen).getNextStartedActivity();
		assertEquals(GotoWeb.class.getName(), web.getComponent().getClassName());
		GotoWeb page = Robolectric.buildActivity(GotoWeb.class, web).setup().get();
		assertEquals(feed.url("radio/mix.html"), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

		// Without a Detail_url extra, GotoWeb is expected to load the string Error instead of a
		// page.
		GotoWeb noPage = Robolectric.buildActivity(GotoWeb.class).setup().get();
		assertEquals("Error", shadowOf((WebView) noPage.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	// L'URL de la piste, décodée comme DownloadM3U la donne au lecteur
	private DataSource track(String file) {
		return DataSource.toDataSource(feed.url("radio/zouk/" + file));
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	// Le téléchargement et le ListPlayer tournent sur de vrais threads
	private void waitForTrack(String info) throws InterruptedException {
		waitUntil(() -> info.equals(text(R.id.title_view)));
		assertEquals(info, text(R.id.title_view));
	}
}
