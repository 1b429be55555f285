/*
 * Stand-in for the more-apps feed server, which can't be had here: a small HTTP server on this
 * machine that answers every request, the app's POST among them, with the JSON file it is given,
 * read anew each time.
 *
 * Run: java stubs/feed/FeedServer.java stubs/feed/feed.json [port, 18089 by default]
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class FeedServer {

    public static void main(String[] args) throws Exception {
        final Path feed = Path.of(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18089;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(feed);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Feed server on http://localhost:" + port + "/ answering with " + feed);
    }
}
