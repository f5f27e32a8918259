// Stand-in for the media storage behind Constants.BASE_URL (default https://storage.example): a static HTTP file
// server on 127.0.0.1 (a free port) over stubs/media/, which holds a placeholder file for each path the view
// models build for the bundled catalogs (/app/RingtoneForAndroid/ringtones/<cate>/<id>.ogg, .../cate_image.jpg, ...).
// Tests and the start run call MediaServer.start().pointRemoteConfigHere(), so that the Remote Config stand-in
// fetches base_url = this server. Run alone (main) it serves until killed.
package example.storage;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.Executors;

public final class MediaServer {
    private static final Map<String, String> TYPES = Map.of(
            "ogg", "audio/ogg", "jpg", "image/jpeg", "png", "image/png", "mp4", "video/mp4");

    private static MediaServer running;

    private final Path root = Paths.get("stubs/media").toAbsolutePath().normalize();
    private final HttpServer server;

    private MediaServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "media-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Starts the server, or returns the one already running in this class loader. */
    public static synchronized MediaServer start() throws IOException {
        if (running == null) running = new MediaServer();
        return running;
    }

    /** http://127.0.0.1:port, what base_url must be for the app to load its media from here. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Writes a key=value file with base_url = this server and names it in the system property the Remote Config
     * stand-in fetches from. Returns the file, to which a caller may append further keys.
     */
    public Path pointRemoteConfigHere() throws IOException {
        Path file = Files.createTempFile("remote-config", ".properties");
        file.toFile().deleteOnExit();
        Files.writeString(file, "base_url=" + getBaseUrl() + "\n");
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.toString());
        return file;
    }

    public static synchronized void stop() {
        if (running != null) running.server.stop(0);
        running = null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            boolean found = file.startsWith(root) && Files.isRegularFile(file);
            if (!found) {
                byte[] body = "404 not found\n".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(404, body.length);
                exchange.getResponseBody().write(body);
                return;
            }
            boolean head = exchange.getRequestMethod().equals("HEAD");
            String name = file.getFileName().toString();
            String type = TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream");
            exchange.getResponseHeaders().set("Content-Type", type);
            long size = Files.size(file);
            exchange.sendResponseHeaders(200, head ? -1 : size);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file, out);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        MediaServer server = start();
        System.out.println("Media server " + server.getBaseUrl() + " over " + server.root);
        Thread.currentThread().join();
    }
}
