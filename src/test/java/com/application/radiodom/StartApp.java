/*
 * A single test that starts the file server on port 8099 with the JVM proxy pointed there, opens
 * the launcher, waits for its adapter and prints each row. The tapped row's intent is read from
 * the shadow and handed to a new MyActivity by hand, since Robolectric only records started
 * activities.
 */
package com.application.radiodom;

import static com.application.radiodom.LocalFeed.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

// Start of the app on this host, where Robolectric is the phone (not part of the plain test run):
//   mvn -q test -Dtest=StartApp [-Drow=N]
// The feed server stand-in serves stubs/www on 127.0.0.1:8099 and the JVM proxy points the feed URL at it.
// Prints the launcher screen's rows; with -Drow=N taps row N and prints the mix screen as its tracks play
// (ShadowMediaPlayer stands in for the audio device: each track lasts 3 s).
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// A fixed port, unlike LocalFeed's free one, so the run fails if 8099 is already taken.
		HttpServer server = FeedServer.start(8099, Paths.get("stubs/www"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "8099");
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));

		CopyOfRadioMixNew home = Robolectric.buildActivity(CopyOfRadioMixNew.class).setup().get();
		ListView rows = home.findViewById(R.id.listviewperso);
		waitUntil(() -> rows.getAdapter() != null);
		for (int i = 0; i < rows.getCount(); i++) {
			// Rows are built with getView, so every row prints even if the ListView has not laid
			// it out.
			View row = rows.getAdapter().getView(i, null, rows);
			System.out.println("SCREEN row " + i + ": " + text(row, R.id.titre) + " | " + text(row, R.id.description));
		}
		if (System.getProperty("row") != null) {
			int n = Integer.parseInt(System.getProperty("row"));
			// row must lie between 0 and the row count minus one, or getView fails on the list
			// index.
			rows.performItemClick(rows.getAdapter().getView(n, null, rows), n, n);
			Intent intent = shadowOf(home).getNextStartedActivity();
			MyActivity mix = Robolectric.buildActivity(MyActivity.class, intent).setup().get();
			View screen = mix.getWindow().getDecorView();
			System.out.println("SCREEN mix: " + text(screen, R.id.titre) + " | " + text(screen, R.id.description)
					+ " | " + text(screen, R.id.text_Etat));
			String shown = "";
			// 100 rounds of 50 ms sleep and 100 ms of looper time give about 5 s of wall time and
			// 10 s of looper time, room for roughly three 3 s tracks.
			for (int t = 0; t < 100; t++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				// Prints only when the title changes, so each track appears once.
				if (!shown.equals(text(screen, R.id.title_view))) {
					shown = text(screen, R.id.title_view);
					System.out.println("SCREEN now playing: " + shown);
				}
			}
		}
		// Frees port 8099 for the next run.
		server.stop(0);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
