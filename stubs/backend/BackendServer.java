// Stand-in for the app's backend server and image hosts (not available): serves its paths from JSON and image files it is given.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * HTTP server on 127.0.0.1 answering a GET of a path such as "/main_14/850" with the file
 * "main_14_850.json" of its folder ('/' becomes '_'), or 404 when there is no such file. A path
 * ending in an image name (".png", ".jpg") gets that file of its folder, also as the HTTP proxy of
 * image hosts. The files are read on each request, so a test may change them while it runs.
 */
public class BackendServer {
    public final HttpServer server;
    public final File dir;

    private BackendServer(HttpServer server, File dir) {
        this.server = server;
        this.dir = dir;
    }

    /** Starts serving dir on the port (0: a free one; see port()). */
    public static BackendServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(server, dir);
        server.createContext("/", exchange -> {
            String uriPath = exchange.getRequestURI().getPath();
            String name = uriPath.substring(uriPath.lastIndexOf('/') + 1);
            String image = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : null;
            String path = uriPath.replaceFirst("^/", "").replace('/', '_');
            File file = image != null ? new File(dir, name) : new File(dir, path + ".json");
            boolean found = !path.contains("..") && file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "{}".getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type",
                    found && image != null ? image : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL to give the app's ApiClient.baseUrl (or the "backend.url" system property). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
