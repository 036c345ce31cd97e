/*
 * Runs BackendClient against a local BackendServer. Before each test the server starts and the
 * server system property is set to its base URL, and after each test the property is cleared
 * before the server stops. One test checks that serverUrl swaps only the scheme and host, and only
 * while the property is set. The other registers a user, logs in, and checks that a wrong password
 * and an unknown path raise IOException.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import backend.BackendServer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {

    private BackendServer server;

    @Before
    public void startServer() throws IOException {
        server = BackendServer.start();
        // This is set only after start, because the base URL is known only then. The requests
        // below name other hosts and reach this server only through this property.
        System.setProperty(BackendClient.SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // Cleared so that a later test does not inherit the URL of a stopped server.
        System.clearProperty(BackendClient.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Builds a map from alternating key and value arguments, so ("a","1","b","2") gives {a=1,
     * b=2}. An odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void settingRewritesSchemeAndHostAndKeepsPathAndQuery() {
        assertEquals(server.baseUrl() + "/chats/1/2?x=1", BackendClient.serverUrl("https://api.example/chats/1/2?x=1"));
        System.clearProperty(BackendClient.SERVER_PROPERTY);
        // With the property gone, the same kind of URL comes back unchanged.
        assertEquals("https://api.example/version", BackendClient.serverUrl("https://api.example/version"));
    }

    @Test
    public void loginReturnsTheUserAndAWrongPasswordThrows() throws Exception {
        BackendClient.request("POST", params("name", "Ann", "email", "ann@mail.example", "password", "secret1", "gender", "1"),
                "https://api.backend.example/users");

        // Registration and login name different hosts, yet login finds the user, so only the path
        // and parameters matter after the rewrite.
        JSONObject login = BackendClient.request("POST", params("email", "ann@mail.example", "password", "secret1"),
                "https://api.developer.example/auth/login");
        assertEquals("Ann", login.getString("name"));
        assertEquals(1, login.getInt("gender"));
        assertEquals(0, login.getJSONArray("preferences").length());

        assertThrows(IOException.class, () -> BackendClient.request("POST", params("email", "ann@mail.example", "password", "wrong"),
                "https://api.backend.example/auth/login"));
        // An unknown path also ends in IOException; its query value holds a space and an
        // ampersand.
        assertThrows(IOException.class, () -> BackendClient.request("GET", params("q", "a b&c"), "https://api.example/nothing/here"));
    }
}
