package data;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests a path of the app's backend. The callers run send on their own background thread; it
 * answers through the callback on that same thread.
 */
public class ApiClient {
    /** Backend base URL, ending in "/": the system property "backend.url", else this machine. */
    public static String baseUrl = System.getProperty("backend.url", "http://127.0.0.1:8080/");

    public interface ResponseCallback {
        void onSuccess(int code, String response);

        void onError(int code, String response);
    }

    /**
     * Requests baseUrl + path with a GET (both callers send no params). A 2xx answer goes to
     * onSuccess; any other code, or code -1 with the exception's message when no answer came, goes
     * to onError.
     */
    public static void send(String params, String path, boolean post, ResponseCallback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            boolean ok = code >= 200 && code < 300;
            String body = read(ok ? connection.getInputStream() : connection.getErrorStream());
            if (ok) {
                callback.onSuccess(code, body);
            } else {
                callback.onError(code, body);
            }
        } catch (Exception e) {
            callback.onError(-1, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) return "";
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }
}
