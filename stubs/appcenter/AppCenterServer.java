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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppCenterServer {

    private static final Path ROOT = Paths.get("stubs", "appcenter", "files");

    private static HttpServer server;
    private static ExecutorService executor;
    private static String base;

    private AppCenterServer() {
    }

    /** Starts the server once and returns its base URL, "http://127.0.0.1:<port>/". */
    public static synchronized String start() {
        if (server != null) {
            return base;
        }
        Path root = ROOT.toAbsolutePath().normalize();
        if (!Files.isDirectory(root)) {
            throw new IllegalStateException("App-center files not found at " + root + " (run from the project root)");
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "AppCenterServer");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        final String host = base;
        server.createContext("/", exchange -> serve(exchange, root, host));
        server.start();
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            base = null;
        }
    }

    private static void serve(HttpExchange exchange, Path root, String host) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                send(exchange, 405, "text/plain; charset=utf-8", "Method not allowed\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Path file = root.resolve(exchange.getRequestURI().getPath().replaceFirst("^/+", "")).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = file.getFileName().toString();
            byte[] body = Files.readAllBytes(file);
            if (name.endsWith(".txt")) {
                body = new String(body, StandardCharsets.UTF_8).replace("${host}", host).getBytes(StandardCharsets.UTF_8);
            }
            send(exchange, 200, contentType(name), body);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".txt")) {
            return "text/plain; charset=utf-8";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }
}
