package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The shared HTTP call of the more-apps screens. It runs on the caller's thread (always a fetch
 * thread) and asks AppConfig.serverUrl() + path; params go in the body for a POST and in the query
 * otherwise. The callback gets the response body, or the failure.
 */
public class DataFetcher {

    public interface Callback {
        void onSuccess(String body);

        void onFailure(Exception e);
    }

    public static void fetch(String params, String path, boolean isPost, Callback callback) {
        String address = AppConfig.serverUrl() + path;
        if (!isPost && params != null && params.length() > 0) {
            // params is appended as is, so it must already be URL-encoded.
            address = address + "?" + params;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            // 15-second connect and read limits; a timeout reaches the callback as onFailure.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(isPost ? "POST" : "GET");
            if (isPost) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                // For a POST, params must not be null; a null fails here and goes to onFailure.
                out.write(params.getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            // Any status other than 200 goes to onFailure, even another 2xx.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + code + " for " + address);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            // onSuccess runs inside the try, so an exception it throws also reaches onFailure.
            callback.onSuccess(body.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
