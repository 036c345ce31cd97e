package app.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import session.Session;

/**
 * The app's HTTP helper.
 */
public final class BackendClient {
    /** The system property that points every backend call at another server (scheme and host). */
    public static final String SERVER_PROPERTY = "waifinder.server";

    private BackendClient() {
    }

    /**
     * Sends a request to the backend and returns its JSON answer. GET and DELETE send the params
     * as the query, POST and PUT as a form body; a logged-in user's token goes along as a bearer
     * token. Any answer other than 2xx throws a StatusException.
     */
    public static JSONObject request(String method, Map<String, String> params, String url) throws IOException, JSONException {
        // One encoded string serves both as the query and as the form body.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        // The test is case-sensitive, so only "GET" and "DELETE" put the params in the query.
        boolean inQuery = "GET".equals(method) || "DELETE".equals(method);
        String target = serverUrl(url);
        if (inQuery && form.length() > 0) {
            // An existing query is extended, so ".../x?p=1" becomes ".../x?p=1&id_user=4".
            target += (target.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setRequestMethod(method);
            // Connect and read each get 15 s, so one call can block for about 30 s.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // The header is sent only for a non-empty token, so before login requests go out
            // without it.
            if (Session.user != null && Session.user.token != null && !Session.user.token.isEmpty()) {
                connection.setRequestProperty("Authorization", "Bearer " + Session.user.token);
            }
            if (!inQuery) {
                byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                // The message holds the URL as passed in, not the rewritten server URL.
                throw new StatusException(method + " " + url + " answered " + status, status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, read);
                }
                // The body must be one JSON object. An array or an empty answer throws
                // JSONException.
                return new JSONObject(bytes.toString("UTF-8"));
            }
        } finally {
            // The connection is released on every path, including a status or parse exception.
            connection.disconnect();
        }
    }

    /** An answer other than 2xx, with its HTTP status. */
    public static final class StatusException extends IOException {
        public final int status;

        public StatusException(String message, int status) {
            super(message);
            this.status = status;
        }
    }

    /** The URL with its scheme and host replaced by the waifinder.server setting, when it is set. */
    public static String serverUrl(String url) {
        // The property is read on each call, so a change takes effect on the next request.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        String rest = pathStart < 0 ? "" : url.substring(pathStart);
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + rest;
    }
}
