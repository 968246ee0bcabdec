/*
 * A stand-in for the open platform's REST server, not the platform: it answers the calls of
 * RESTfulClient and TestClient from state kept in memory, loaded from stubs/open-api.json.
 * The client reaches it through the JVM's proxy settings (http.proxyHost, http.proxyPort),
 * so it routes by the path of the request's URI. A call to the platform without the
 * TX-AUTH-OWNER header is refused with 401.
 */
package openapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenApiServer {

    private static final Gson GSON = new Gson();

    /** The state, in the shape of stubs/open-api.json */
    static class Data {
        Map<String, String> people;                   // userId -> userName
        Map<String, Map<String, String>> friends;     // userId -> friend's userId -> groupId
        Map<String, Map<String, String>> groups;      // userId -> groupId -> groupName
        Map<String, Map<String, String>> userAgents;  // userId -> uaName, uaBrandName
        Map<String, Double> wayuan;                   // uId -> reserve
        List<String> filterWords;
        List<JsonObject> activities = new ArrayList<>();
        List<JsonObject> messages = new ArrayList<>();
    }

    private final Data data;

    private OpenApiServer(Data data) {
        this.data = data;
    }

    /** Starts a server with the state of stubs/open-api.json on the port (0 for a free one) and returns its port. */
    public static int start(int port) throws IOException {
        String json = Files.readString(Path.of("stubs/open-api.json"), StandardCharsets.UTF_8);
        OpenApiServer api = new OpenApiServer(GSON.fromJson(json, Data.class));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("open platform stand-in on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            route(ex);
        } catch (RuntimeException e) {
            send(ex, 400, null);
        }
    }

    private void route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String[] p = (ex.getRequestURI().getPath() + "/-/-").split("/");
        String owner = ex.getRequestHeaders().getFirst("TX-AUTH-OWNER");
        String id = "@me".equals(p[2]) ? owner : p[2];
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        boolean known = data.people.containsKey(id);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);

        if (owner == null && !p[1].equals("tx-open")) {
            send(ex, 401, null);
        } else if (p[1].equals("people") && method.equals("POST")) {
            JsonObject person = entry(form(body).get("postParams"));
            data.people.put(string(person, "userId"), string(person, "userName"));
            send(ex, 201, item(person));
        } else if (p[1].equals("people") && method.equals("PUT")) {
            JsonObject person = entry(form(body).get("putParams"));
            String userId = string(person, "userId");
            if (!data.people.containsKey(userId)) {
                send(ex, 404, null);
            } else {
                data.people.put(userId, string(person, "userName"));
                send(ex, 200, item(person(userId)));
            }
        } else if (p[1].equals("people") && known && p[3].equals("@self")) {
            send(ex, 200, item(person(id)));
        } else if (p[1].equals("people") && known && p[3].equals("@friends")) {
            send(ex, 200, page(friends(id, null), query));
        } else if (p[1].equals("people") && known && p[3].equals("@all")) {
            send(ex, 200, page(friends(id, null), new HashMap<>()));
        } else if (p[1].equals("people") && known && mapOf(data.groups, id).containsKey(p[3])) {
            send(ex, 200, page(friends(id, p[3]), query));
        } else if (p[1].equals("activities") && method.equals("POST")
                || p[1].equals("tx-open") && p[2].equals("test") && method.equals("POST")) {
            data.activities.add(entry(body));
            send(ex, 201, null);
        } else if (p[1].equals("ua") && data.userAgents.containsKey(id)) {
            JsonObject ua = GSON.toJsonTree(data.userAgents.get(id)).getAsJsonObject();
            ua.addProperty("userId", id);
            send(ex, 200, item(ua));
        } else if (p[1].equals("wayuan") && data.wayuan.containsKey(id)) {
            JsonObject reserve = new JsonObject();
            reserve.addProperty("uId", id);
            reserve.addProperty("reserve", data.wayuan.get(id));
            send(ex, 200, item(reserve));
        } else if (p[1].equals("opendictionary") && method.equals("POST")) {
            JsonObject dictionary = entry(body);
            String content = string(dictionary, "content");
            for (String word : data.filterWords) {
                content = content.replace(word, "*".repeat(word.length()));
            }
            dictionary.addProperty("content", content);
            send(ex, 200, item(dictionary));
        } else if (p[1].equals("groups") && known) {
            List<JsonElement> groups = new ArrayList<>();
            for (Map.Entry<String, String> group : mapOf(data.groups, id).entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("groupId", group.getKey());
                o.addProperty("groupName", group.getValue());
                groups.add(o);
            }
            send(ex, 200, page(groups, query));
        } else if (p[1].equals("messages") && known && p[3].equals("@outbox") && method.equals("POST")) {
            JsonObject message = entry(body);
            message.addProperty("receiverId", id);
            String senderId = string(message, "senderId");
            if (senderId == null || senderId.isEmpty()) {
                message.addProperty("senderId", owner);
            }
            data.messages.add(message);
            send(ex, 201, null);
        } else if (p[1].equals("messages") && known && (p[3].equals("@inbox") || p[3].equals("@outbox"))) {
            String field = p[3].equals("@inbox") ? "receiverId" : "senderId";
            List<JsonElement> box = new ArrayList<>();
            for (JsonObject message : data.messages) {
                if (id.equals(string(message, field))) {
                    box.add(message);
                }
            }
            send(ex, 200, page(box, query));
        } else {
            send(ex, 404, null);
        }
    }

    private JsonObject person(String userId) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("userName", data.people.get(userId));
        return o;
    }

    /** The user's friends, only those filed under groupId unless it is null */
    private List<JsonElement> friends(String userId, String groupId) {
        List<JsonElement> list = new ArrayList<>();
        for (Map.Entry<String, String> friend : mapOf(data.friends, userId).entrySet()) {
            if (groupId == null || groupId.equals(friend.getValue())) {
                list.add(person(friend.getKey()));
            }
        }
        return list;
    }

    /** One page of a list as a PluralItem; startIndex counts from 1 */
    private static JsonObject page(List<JsonElement> all, Map<String, String> query) {
        int startIndex = Math.max(1, Integer.parseInt(query.getOrDefault("startIndex", "1")));
        int itemsPerPage = Integer.parseInt(query.getOrDefault("itemsPerPage", String.valueOf(all.size())));
        int from = Math.min(startIndex - 1, all.size());
        JsonArray entry = new JsonArray();
        all.subList(from, Math.min(from + Math.max(itemsPerPage, 0), all.size())).forEach(entry::add);
        JsonObject o = new JsonObject();
        o.addProperty("itemsPerPage", itemsPerPage);
        o.addProperty("startIndex", startIndex);
        o.addProperty("totalResults", all.size());
        o.addProperty("isFiltered", false);
        o.addProperty("isSorted", false);
        o.addProperty("isUpdatedSince", false);
        o.add("entry", entry);
        return o;
    }

    private static Map<String, String> mapOf(Map<String, Map<String, String>> maps, String userId) {
        return maps.getOrDefault(userId, new HashMap<>());
    }

    private static JsonObject item(JsonObject entry) {
        JsonObject o = new JsonObject();
        o.add("entry", entry);
        return o;
    }

    private static JsonObject entry(String json) {
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("entry");
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Reads a query string or a form body */
    private static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int i = pair.indexOf('=');
            map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
