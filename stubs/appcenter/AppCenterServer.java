// Stand-in for the maker's app-center server (not reachable): a local HTTP server on 127.0.0.1
// serving the files under stubs/appcenter/files/ (the live wallpaper feed, icons and a demo apk).
// In .txt files the literal ${host} is replaced by this server's base URL before sending.
package appcenter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public final class AppCenterServer {

    private static final Path ROOT = Paths.get("stubs", "appcenter", "files").toAbsolutePath();

    private static String base;

    private AppCenterServer() {
    }

    /** Starts the server once (run from the project root) and returns its base URL, "http://127.0.0.1:<port>/". */
    public static synchronized String start() {
        if (base == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "AppCenterServer");
                    t.setDaemon(true);
                    return t;
                }));
                base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                server.createContext("/", AppCenterServer::serve);
                server.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return base;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Path file = ROOT.resolve(exchange.getRequestURI().getPath().substring(1));
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        if (file.toString().endsWith(".txt")) {
            body = new String(body, StandardCharsets.UTF_8).replace("${host}", base).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
