// Stand-in for the app's config server: serves the configs kept in a folder, on this machine only.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

/**
 * Answers GET /?id=APP_ID with the file APP_ID.json of its folder, Base64-encoded three times, as
 * the app's Tools.decode expects; an unknown id gets 404. LauncherView reaches it through the system
 * property config.server.
 */
public class ConfigServer {
    private final HttpServer server;

    /** Starts serving folder on the loopback address, at port (0: any free port). */
    public ConfigServer(Path folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, folder));
        server.start();
    }

    private static void answer(HttpExchange exchange, Path folder) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        Path config = query != null && query.startsWith("id=") ? folder.resolve(query.substring(3) + ".json") : null;
        if (config == null || !Files.isRegularFile(config)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(config);
        for (int i = 0; i < 3; i++) body = Base64.getEncoder().encode(body);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The base address for config.server. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
