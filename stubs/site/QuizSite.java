// Stand-in for the quiz web site the app reads, which can't be had here.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Serves the files under stubs/site/www (system property quizsite.root) on localhost, port 8765,
 * where the app's URLs (res/values/strings.xml) point. GET and POST get the same answer.
 */
public final class QuizSite {
    private static boolean started;

    private QuizSite() {
    }

    /**
     * Starts the server once. When the port is already bound, another instance is assumed to
     * serve it.
     */
    public static synchronized void start() {
        if (started) {
            return;
        }
        Path root = Paths.get(System.getProperty("quizsite.root", "stubs/site/www")).toAbsolutePath().normalize();
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0);
            server.createContext("/", exchange -> serve(exchange, root));
            server.start();
        } catch (BindException e) {
            // Another instance already serves this port.
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        started = true;
    }

    private static void serve(HttpExchange exchange, Path root) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = root.resolve(path.substring(1)).normalize();
        try {
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            String type = path.endsWith(".png") ? "image/png"
                    : path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * Starts the server; its dispatcher thread keeps the JVM running.
     */
    public static void main(String[] args) {
        start();
        System.out.println("QuizSite on http://localhost:8765/");
    }
}
