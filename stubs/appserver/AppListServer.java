// Stand-in for the app-list host: a small HTTPS server on loopback that the app reaches through
// a tunnelling proxy on the same machine (https.proxyHost/https.proxyPort); it serves apps.json
// and the icons in this folder, under the certificate of apps-host.p12.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class AppListServer {

    private static final String LIST_PATH = "/json_data/topphoto_11.php";
    private static final String ICON_PREFIX = "/icons/";

    private static final char[] PASSWORD = "appserver".toCharArray();

    private final HttpServer server;
    private final File dir;
    private final ServerSocket proxy;
    private final KeyStore keys;

    private AppListServer(HttpServer server, File dir, ServerSocket proxy, KeyStore keys) {
        this.server = server;
        this.dir = dir;
        this.proxy = proxy;
        this.keys = keys;
    }

    /**
     * Starts the proxy on the given port (0: a free port) and the HTTPS server behind it, serving
     * files from stubs/appserver.
     */
    public static AppListServer start(int port) throws IOException, GeneralSecurityException {
        File dir = new File("stubs/appserver");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "apps-host.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        AppListServer appServer = new AppListServer(server, dir, proxy, keys);
        server.createContext("/", appServer::handle);
        server.setExecutor(AppListServer::daemon);
        server.start();
        Thread accept = new Thread(appServer::acceptTunnels);
        accept.setDaemon(true);
        accept.start();
        return appServer;
    }

    public int getPort() {
        return proxy.getLocalPort();
    }

    /** Points this JVM's HTTPS at the proxy and has it trust the server's certificate. */
    public void useAsProxy() throws GeneralSecurityException, IOException {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(getPort()));
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("apps-host", keys.getCertificate("apps-host"));
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    public void stop() throws IOException {
        proxy.close();
        server.stop(0);
    }

    /** Takes each client of the proxy on a thread of its own, as the server takes each request. */
    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                daemon(() -> tunnel(client));
            } catch (IOException e) {
                // The proxy was closed.
            }
        }
    }

    /** Answers a CONNECT with a tunnel to the HTTPS server, whatever host it names. */
    private void tunnel(Socket client) {
        try {
            StringBuilder head = new StringBuilder();
            InputStream in = client.getInputStream();
            int b;
            while (!head.toString().endsWith("\r\n\r\n") && (b = in.read()) != -1) {
                head.append((char) b);
            }
            if (!head.toString().startsWith("CONNECT ")) {
                client.close();
                return;
            }
            Socket target = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort());
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n"
                    .getBytes(StandardCharsets.US_ASCII));
            daemon(() -> pipe(in, target));
            pipe(target.getInputStream(), client);
        } catch (IOException e) {
            // The client went away.
        }
    }

    /** Copies one side of a tunnel to the other socket until either closes, then closes it. */
    private static void pipe(InputStream from, Socket to) {
        try (Socket closing = to) {
            from.transferTo(to.getOutputStream());
        } catch (IOException e) {
            // The other side closed.
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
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

    public static void main(String[] args) throws IOException, GeneralSecurityException {
        AppListServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.getPort());
    }
}
