// Stand-in for the video API server, which can't be had: a small HTTP server on 127.0.0.1 that
// answers the app's two calls from its own data file, stubs/server/videos.json.
//   GET /videos?category=&page=&search=&type=&language_id=  one page of 15 as {"data":[...]}
//   GET /languages                                          {"data":[{"id":0,"name":"All"}, ...]}
package videoapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoApiServer {
    static final int PAGE_SIZE = 15;
    private static HttpServer server;
    private static JsonObject store;

    /** Starts the server on the port once per process; later calls do nothing. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/videos.json"), StandardCharsets.UTF_8)) {
            store = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/languages", exchange -> {
            JsonArray languages = new JsonArray();
            JsonObject all = new JsonObject();
            all.addProperty("id", 0);
            all.addProperty("name", "All");
            languages.add(all);
            languages.addAll(store.getAsJsonArray("languages"));
            answer(exchange, languages);
        });
        server.createContext("/videos", exchange -> answer(exchange, videos(query(exchange))));
        server.start();
    }

    static JsonArray videos(Map<String, String> query) {
        int category = Integer.parseInt(query.getOrDefault("category", "0"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        String language = query.getOrDefault("language_id", "");
        String search = query.getOrDefault("search", "").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            if ((category == 0 || video.get("category_id").getAsInt() == category)
                    && (language.isEmpty() || video.get("language_id").getAsString().equals(language))
                    && video.get("title").getAsString().toLowerCase().contains(search)) {
                found.add(video);
            }
        }
        String type = query.getOrDefault("type", "latest");
        if (type.equals("random")) {
            Collections.shuffle(found);
        } else {
            // Newest or most viewed first.
            Comparator<JsonObject> order = type.equals("popular")
                    ? Comparator.comparingInt((JsonObject video) -> video.get("views").getAsInt())
                    : Comparator.comparing((JsonObject video) -> video.get("created").getAsString());
            found.sort(order.reversed());
        }
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < found.size() && i < page * PAGE_SIZE; i++) {
            pageItems.add(found.get(i));
        }
        return pageItems;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, JsonArray data) throws IOException {
        JsonObject body = new JsonObject();
        body.add("data", data);
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
