package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

// Stand-in for the feed server www.radio-feeds.example, which no machine here can reach:
// serves the files of a folder by path, to plain and proxy-form (absolute URL) requests alike, 404 otherwise.
// Run: java stubs/src/feedserver/FeedServer.java PORT FOLDER
public class FeedServer {

	public static HttpServer start(int port, final Path folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
				System.out.println("FeedServer " + exchange.getRequestURI() + " -> " + file);
				if (Files.isRegularFile(file)) {
					byte[] body = Files.readAllBytes(file);
					exchange.sendResponseHeaders(200, body.length);
					OutputStream out = exchange.getResponseBody();
					out.write(body);
					out.close();
				} else {
					exchange.sendResponseHeaders(404, -1);
				}
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("FeedServer on 127.0.0.1:" + args[0] + " serving " + args[1]);
	}
}
