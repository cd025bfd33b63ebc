/*
 * Opens a connection to the given URL, reads the whole body into memory and parses it as one JSON
 * object, returning null whenever any step fails.
 */
package unnamed;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches a JSON object over HTTP.
 */
public class JsonFetcher {

    /**
     * GETs the url and parses the body; null on any failure or a status other than 200.
     */
    public JSONObject fetchJson(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each timeout is 15000 ms, so a silent server holds the call for at most about 15 s
            // to connect and about 15 s for each read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                body.write(buffer, 0, count);
            }
            in.close();
            return new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // The catch also covers a body that parses but is not an object, such as a JSON array,
            // and returns null for it as well.
            return null;
        } finally {
            // The finally block runs on every path, including the early non-200 return, so the
            // connection is always disconnected.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
