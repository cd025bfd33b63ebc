// Stand-in for the app-list host: a small HTTP server on loopback that the app reaches as its
// HTTP proxy (http.proxyHost/http.proxyPort); it serves apps.json and the icons in this folder.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AppListServer {

    private static final String LIST_PATH = "/json_data/topphoto_11.php";
    private static final String ICON_PREFIX = "/icons/";

    private final HttpServer server;
    private final File dir;

    private AppListServer(HttpServer server, File dir) {
        this.server = server;
        this.dir = dir;
    }

    /** Starts the server on the given port (0: a free port), serving files from stubs/appserver. */
    public static AppListServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AppListServer appServer = new AppListServer(server, new File("stubs/appserver"));
        server.createContext("/", appServer::handle);
        server.start();
        return appServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Works for a proxy's absolute request URI and for a plain path alike.
        String path = exchange.getRequestURI().getPath();
        File file = null;
        String type = null;
        if (LIST_PATH.equals(path)) {
            file = new File(dir, "apps.json");
            type = "application/json";
        } else if (path != null && path.startsWith(ICON_PREFIX) && path.endsWith(".png")) {
            String name = path.substring(ICON_PREFIX.length());
            if (!name.contains("/") && !name.contains("..")) {
                file = new File(new File(dir, "icons"), name);
                type = "image/png";
            }
        }
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        AppListServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.getPort());
    }
}
