/*
 * JUnit rule that, around each test, serves a temporary folder over HTTP on a local port and
 * points the JVM's HTTP proxy at it, so http URLs the app opens through java.net.URL are answered
 * from that folder. put writes files, url builds their addresses, and waitUntil runs UI work while
 * background threads finish.
 */
package com.application.radiodom;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

// Le serveur du flux (stand-in de stubs/) sur un port libre, derrière le proxy de la JVM
public class LocalFeed extends ExternalResource {
	private final TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;

	@Override
	protected void before() throws Throwable {
		folder.create();
		// Port 0 lets the system choose a free port, which url and the proxy setting read back
		// from the server address.
		server = FeedServer.start(0, folder.getRoot().toPath());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@Override
	protected void after() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
		folder.delete();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
	}

	public void put(String path, byte[] body) throws IOException {
		Path file = folder.getRoot().toPath().resolve(path);
		Files.createDirectories(file.getParent());
		Files.write(file, body);
	}

	// Le flux, la playlist et les images arrivent par de vrais threads : on laisse le thread UI les suivre
	public static void waitUntil(BooleanSupplier done) throws InterruptedException {
		// Polls at most 200 times with 25 ms sleeps, about 5 s, running posted UI work each round;
		// on timeout it returns quietly, so callers assert afterwards.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
