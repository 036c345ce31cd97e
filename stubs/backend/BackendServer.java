package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's REST backend, which cannot be had here: a small in-memory server on
 * 127.0.0.1 (any free port), seeded from seed.json beside it with characters and the series they
 * appear in. It registers and logs in users, keeps their preferences, swipes, matches, chats and
 * messages, and serves the lists the app asks for. Images are served as one placeholder picture.
 */
public final class BackendServer {

    /** A registered user. */
    public static final class User {
        public int id;
        public String name;
        public String email;
        public String password;
        public int gender;
        public int login;
        public String token;
        public String deviceToken = "";
    }

    /** A serie in a user's preferences. */
    public static final class Preference {
        public int id;
        public int userId;
        public int serieId;
    }

    /** A liked or super liked character. */
    public static final class Match {
        public int id;
        public int userId;
        public int characterId;
        public String kind;
    }

    /** A user's chat with a character. */
    public static final class Chat {
        public int id;
        public int userId;
        public int characterId;
        public boolean blocked;
        public boolean deletedByUser;
        public final List<Message> messages = new ArrayList<>();
    }

    /** One chat message; sentByUser 1 when the user wrote it. */
    public static final class Message {
        public int id;
        public String text;
        public int sentByUser;
        public String timestamp;
    }

    public final Map<Integer, JSONObject> series = new LinkedHashMap<>();
    public final Map<Integer, JSONObject> characters = new LinkedHashMap<>();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, Preference> preferences = new LinkedHashMap<>();
    public final Map<Integer, Match> matches = new LinkedHashMap<>();
    public final Map<Integer, Chat> chats = new LinkedHashMap<>();
    /** Every character each user swiped, whatever the direction. */
    public final Map<Integer, Set<Integer>> swiped = new HashMap<>();
    /** The app version the server offers. */
    public volatile int versionCode = 26;
    public volatile boolean chatsEnabled = true;
    public volatile String chatsUnavailableInfo = "";
    public volatile boolean thirdTabEnabled = true;

    private final HttpServer server;
    private int nextId = 100;

    private BackendServer(HttpServer server) throws IOException, JSONException {
        this.server = server;
        JSONObject seed = new JSONObject(new String(read(BackendServer.class.getResourceAsStream("seed.json")), StandardCharsets.UTF_8));
        JSONArray seriesArray = seed.getJSONArray("series");
        for (int i = 0; i < seriesArray.length(); i++) {
            JSONObject serie = seriesArray.getJSONObject(i);
            series.put(serie.getInt("id"), serie);
        }
        JSONArray characterArray = seed.getJSONArray("characters");
        for (int i = 0; i < characterArray.length(); i++) {
            JSONObject character = characterArray.getJSONObject(i);
            characters.put(character.getInt("id"), character);
        }
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 on a free port. */
    public static BackendServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        try {
            BackendServer backend = new BackendServer(http);
            http.start();
            return backend;
        } catch (JSONException e) {
            throw new IOException("Bad seed data", e);
        }
    }

    /** The server's address, for example http://127.0.0.1:41234. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds a message to the user's chat with the character, making the chat when there is none. */
    public synchronized Chat addMessage(int userId, int characterId, String text, int sentByUser) {
        Chat chat = findChat(userId, characterId);
        if (chat == null) {
            chat = new Chat();
            chat.id = nextId++;
            chat.userId = userId;
            chat.characterId = characterId;
            chats.put(chat.id, chat);
        }
        Message message = new Message();
        message.id = nextId++;
        message.text = text;
        message.sentByUser = sentByUser;
        message.timestamp = String.valueOf(System.currentTimeMillis());
        chat.messages.add(message);
        return chat;
    }

    public synchronized Chat findChat(int userId, int characterId) {
        for (Chat chat : chats.values()) {
            if (chat.userId == userId && chat.characterId == characterId) {
                return chat;
            }
        }
        return null;
    }

    public synchronized User findUser(String email) {
        for (User user : users.values()) {
            if (user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        JSONObject answer;
        try {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            if (path[0].equals("images")) {
                byte[] image = read(BackendServer.class.getResourceAsStream("placeholder.png"));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, image.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(image);
                }
                return;
            }
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), path, params, caller(exchange));
            }
            status = answer == null ? 404 : answer.optInt("status", 200);
            if (answer == null) {
                answer = new JSONObject().put("error", "not found");
            }
            answer.remove("status");
        } catch (RuntimeException | JSONException e) {
            status = 400;
            answer = new JSONObject();
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private User caller(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header != null && header.startsWith("Bearer ")) {
            String token = header.substring("Bearer ".length());
            for (User user : users.values()) {
                if (token.equals(user.token)) {
                    return user;
                }
            }
        }
        return null;
    }

    private JSONObject route(String method, String[] path, Map<String, String> p, User caller) throws JSONException {
        String root = path[0];
        int size = path.length;
        switch (method + " " + root) {
            case "POST auth":
                return login(p);
            case "POST users":
                if (size == 2 && path[1].equals("token")) {
                    User user = users.get(Integer.parseInt(p.get("id_user")));
                    if (user == null) {
                        return null;
                    }
                    user.deviceToken = p.get("device_token");
                    return ok();
                }
                return register(p);
            case "PUT users":
                return updateUser(p);
            case "DELETE users":
                return deleteUser(Integer.parseInt(path[1]));
            case "GET characters":
                return path[1].equals("app") ? cards(p) : appearances(Integer.parseInt(path[1]), caller);
            case "GET series":
                return searchSeries(p.getOrDefault("name", ""), caller);
            case "POST preferences":
                return addPreference(Integer.parseInt(p.get("id_user")), Integer.parseInt(p.get("id_serie")));
            case "DELETE preferences":
                return preferences.remove(Integer.parseInt(path[1])) == null ? null : ok();
            case "POST swipes":
                return swipe(Integer.parseInt(p.get("id_user")), Integer.parseInt(p.get("id_character")), p.get("action"));
            case "GET matches":
                return matchList(Integer.parseInt(path[1]), p.getOrDefault("type", "like"));
            case "DELETE matches":
                if (size == 3 && path[1].equals("user")) {
                    int userId = Integer.parseInt(path[2]);
                    matches.values().removeIf(match -> match.userId == userId);
                    return ok();
                }
                return matches.remove(Integer.parseInt(path[1])) == null ? null : ok();
            case "GET chats":
                return size == 2 ? chatList(Integer.parseInt(path[1])) : chat(Integer.parseInt(path[1]), Integer.parseInt(path[2]));
            case "POST messages":
                return sendMessage(p);
            case "GET version":
                return ok().put("version_code", versionCode);
            case "GET config":
                return ok().put("chats_enabled", chatsEnabled ? 1 : 0).put("chats_unavailable_info", chatsUnavailableInfo)
                        .put("third_tab_enabled", thirdTabEnabled ? 1 : 0);
            default:
                return null;
        }
    }

    private JSONObject login(Map<String, String> p) throws JSONException {
        User user = findUser(p.getOrDefault("email", ""));
        if (user == null || !user.password.equals(p.get("password"))) {
            return status(401);
        }
        user.token = UUID.randomUUID().toString();
        JSONArray list = new JSONArray();
        for (Preference preference : preferences.values()) {
            if (preference.userId == user.id) {
                list.put(preferenceJson(preference));
            }
        }
        return ok().put("token", user.token).put("id_user", user.id).put("name", user.name).put("email", user.email)
                .put("gender", user.gender).put("login", user.login).put("preferences", list).put("device_token", user.deviceToken);
    }

    private JSONObject register(Map<String, String> p) throws JSONException {
        String email = p.getOrDefault("email", "").trim();
        if (email.isEmpty() || p.getOrDefault("password", "").isEmpty() || findUser(email) != null) {
            return status(409);
        }
        User user = new User();
        user.id = nextId++;
        user.name = p.getOrDefault("name", "");
        user.email = email;
        user.password = p.get("password");
        user.gender = Integer.parseInt(p.getOrDefault("gender", "2"));
        user.login = Integer.parseInt(p.getOrDefault("login", "0"));
        users.put(user.id, user);
        return ok().put("id_user", user.id);
    }

    private JSONObject updateUser(Map<String, String> p) throws JSONException {
        User user = users.get(Integer.parseInt(p.get("id_user")));
        if (user == null) {
            return null;
        }
        User owner = findUser(p.getOrDefault("email", user.email));
        if (owner != null && owner != user) {
            return status(409);
        }
        user.name = p.getOrDefault("name", user.name);
        user.email = p.getOrDefault("email", user.email);
        user.gender = Integer.parseInt(p.getOrDefault("gender", String.valueOf(user.gender)));
        // The app sends an empty password when the user did not type a new one.
        if (!p.getOrDefault("password", "").isEmpty()) {
            user.password = p.get("password");
        }
        return ok();
    }

    private JSONObject deleteUser(int userId) throws JSONException {
        if (users.remove(userId) == null) {
            return null;
        }
        preferences.values().removeIf(preference -> preference.userId == userId);
        matches.values().removeIf(match -> match.userId == userId);
        chats.values().removeIf(chat -> chat.userId == userId);
        swiped.remove(userId);
        return ok();
    }

    private JSONObject cards(Map<String, String> p) throws JSONException {
        int userId = Integer.parseInt(p.get("id_user"));
        int wanted = Integer.parseInt(p.getOrDefault("gender", "2"));
        Set<Integer> preferred = new HashSet<>();
        for (Preference preference : preferences.values()) {
            if (preference.userId == userId) {
                preferred.add(preference.serieId);
            }
        }
        Set<Integer> seen = swiped.getOrDefault(userId, new HashSet<>());
        JSONArray list = new JSONArray();
        for (JSONObject character : characters.values()) {
            int gender = character.getInt("gender");
            if ((wanted != 2 && gender != wanted) || seen.contains(character.getInt("id"))) {
                continue;
            }
            if (!preferred.isEmpty() && !inAny(character.getJSONArray("series"), preferred)) {
                continue;
            }
            list.put(new JSONObject().put("id_character", character.getInt("id")).put("name", character.getString("name"))
                    .put("image", image(character)).put("gender", gender).put("description", character.getString("description"))
                    .put("url", baseUrl() + "/characters/" + character.getInt("id")));
        }
        return ok().put("success", "1").put("character", list);
    }

    private static boolean inAny(JSONArray ids, Set<Integer> wanted) throws JSONException {
        for (int i = 0; i < ids.length(); i++) {
            if (wanted.contains(ids.getInt(i))) {
                return true;
            }
        }
        return false;
    }

    private JSONObject appearances(int characterId, User caller) throws JSONException {
        JSONObject character = characters.get(characterId);
        if (character == null) {
            return null;
        }
        JSONArray list = new JSONArray();
        JSONArray ids = character.getJSONArray("series");
        for (int i = 0; i < ids.length(); i++) {
            list.put(serieJson(series.get(ids.getInt(i)), caller));
        }
        return ok().put("appearances", list);
    }

    private JSONObject searchSeries(String name, User caller) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject serie : series.values()) {
            if (serie.getString("name").toLowerCase().contains(name.trim().toLowerCase())) {
                list.put(serieJson(serie, caller));
            }
        }
        return ok().put("series", list);
    }

    private JSONObject serieJson(JSONObject serie, User caller) throws JSONException {
        int serieId = serie.getInt("id");
        boolean favorite = caller != null && preferences.values().stream()
                .anyMatch(preference -> preference.userId == caller.id && preference.serieId == serieId);
        return new JSONObject().put("id_serie", serie.getInt("id")).put("name", serie.getString("name"))
                .put("image", image(serie)).put("type", serie.getInt("type")).put("description", serie.getString("description"))
                .put("url", baseUrl() + "/series/" + serie.getInt("id")).put("favorite", favorite ? 1 : 0);
    }

    private JSONObject addPreference(int userId, int serieId) throws JSONException {
        if (!users.containsKey(userId) || !series.containsKey(serieId)) {
            return null;
        }
        for (Preference preference : preferences.values()) {
            if (preference.userId == userId && preference.serieId == serieId) {
                return status(409);
            }
        }
        Preference preference = new Preference();
        preference.id = nextId++;
        preference.userId = userId;
        preference.serieId = serieId;
        preferences.put(preference.id, preference);
        return preferenceJson(preference);
    }

    private JSONObject preferenceJson(Preference preference) throws JSONException {
        JSONObject serie = series.get(preference.serieId);
        return new JSONObject().put("id_preference", preference.id).put("id_serie", preference.serieId)
                .put("name", serie.getString("name")).put("description", serie.getString("description"))
                .put("image", image(serie)).put("type", serie.getInt("type"));
    }

    private JSONObject swipe(int userId, int characterId, String action) throws JSONException {
        if (!users.containsKey(userId) || !characters.containsKey(characterId)) {
            return null;
        }
        swiped.computeIfAbsent(userId, id -> new HashSet<>()).add(characterId);
        if (!"like".equals(action) && !"superlike".equals(action)) {
            return ok();
        }
        Match match = new Match();
        match.id = nextId++;
        match.userId = userId;
        match.characterId = characterId;
        match.kind = action;
        matches.put(match.id, match);
        return ok().put("id_match", match.id);
    }

    private JSONObject matchList(int userId, String kind) throws JSONException {
        JSONArray list = new JSONArray();
        for (Match match : matches.values()) {
            if (match.userId == userId && match.kind.equals(kind)) {
                list.put(characterJson(match.characterId).put("id_match", match.id));
            }
        }
        return ok().put("matches", list);
    }

    private JSONObject chatList(int userId) throws JSONException {
        JSONArray list = new JSONArray();
        for (Chat chat : chats.values()) {
            if (chat.userId == userId && !chat.deletedByUser) {
                int matchId = 0;
                for (Match match : matches.values()) {
                    if (match.userId == userId && match.characterId == chat.characterId) {
                        matchId = match.id;
                    }
                }
                list.put(characterJson(chat.characterId).put("id_chat", chat.id).put("id_match", matchId));
            }
        }
        return ok().put("chats", list);
    }

    private JSONObject characterJson(int characterId) throws JSONException {
        JSONObject character = characters.get(characterId);
        return new JSONObject().put("id_character", characterId).put("name", character.getString("name"))
                .put("image", image(character)).put("description", character.getString("description"));
    }

    private JSONObject chat(int userId, int characterId) throws JSONException {
        Chat chat = findChat(userId, characterId);
        if (chat == null) {
            return null;
        }
        JSONArray list = new JSONArray();
        for (Message message : chat.messages) {
            list.put(new JSONObject().put("id_message", message.id).put("id_chat", chat.id).put("message", message.text)
                    .put("sent_by_user", message.sentByUser).put("timestamp", message.timestamp));
        }
        return ok().put("blocked", chat.blocked ? 1 : 0).put("deleted_by_user", chat.deletedByUser ? 1 : 0)
                .put("character_name", characters.get(characterId).getString("name")).put("id_chat", chat.id).put("messages", list);
    }

    private JSONObject sendMessage(Map<String, String> p) throws JSONException {
        int userId = Integer.parseInt(p.get("id_user"));
        int characterId = Integer.parseInt(p.get("id_character"));
        Chat existing = findChat(userId, characterId);
        if (!users.containsKey(userId) || !characters.containsKey(characterId) || (existing != null && existing.blocked)) {
            return status(403);
        }
        Chat chat = addMessage(userId, characterId, p.getOrDefault("message", ""), Integer.parseInt(p.getOrDefault("sent_by_user", "1")));
        return ok().put("id_chat", chat.id).put("id_message", chat.messages.get(chat.messages.size() - 1).id);
    }

    private String image(JSONObject item) throws JSONException {
        return baseUrl() + "/images/" + item.getString("image");
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("success", 1);
    }

    private static JSONObject status(int code) throws JSONException {
        return new JSONObject().put("status", code);
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int count; (count = input.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        }
    }
}
