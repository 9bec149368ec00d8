// Stand-in for the maker's app-list server (not available): serves exit_apps.json at /app_link/media_tool_app_exit/ on 127.0.0.1.
package exitserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A tiny HTTP server on 127.0.0.1. It answers the app's exit-data request with the JSON file in
 * stubs/exitserver (its "{base}" marks become this server's address) and serves a plain privacy
 * page at /privacy/. Start: java stubs/exitserver/AppListServer.java [port] (default 8099).
 */
public class AppListServer {
    public static final String PATH = "/app_link/media_tool_app_exit/";

    /** Starts on the given port (0 = a free one) and serves the given JSON file. */
    public static HttpServer start(int port, final File json) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext(PATH, exchange -> {
            String text = new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8);
            send(exchange, "application/json", text.replace("{base}", base));
        });
        server.createContext("/privacy/", exchange -> send(exchange, "text/html",
                "<html><body><h1>Privacy policy</h1><p>Stand-in page of the app-list server.</p></body></html>"));
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        File json = new File(args.length > 1 ? args[1] : "stubs/exitserver/exit_apps.json");
        HttpServer server = start(port, json);
        System.out.println("App-list server stand-in: http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }
}
