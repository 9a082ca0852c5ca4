// Stand-in for the news web API, which can't be reached from here: answers GET /v2/top-headlines
// from a data file, in the API's JSON shape. Run: java stubs/newsapi/NewsApiServer.java PORT DATA_FILE
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsApiServer {

    public static void main(String[] args) throws IOException {
        // One article a line, tab-separated: country, category, source, title, url, urlToImage, publishedAt.
        List<String[]> articles = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                articles.add(line.split("\t", -1));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/v2/top-headlines", exchange -> answer(exchange, articles));
        server.start();
        System.out.println("News API stand-in on http://127.0.0.1:" + args[0] + "/v2/ with " + articles.size() + " articles");
    }

    static void answer(HttpExchange exchange, List<String[]> articles) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        // Any non-empty apiKey is accepted here, unlike the public service, which also answers 401
        // for a key it does not know.
        if (query.getOrDefault("apiKey", "").isEmpty()) {
            send(exchange, 401, "{\"status\":\"error\",\"code\":\"apiKeyMissing\",\"message\":\"Your API key is missing.\"}");
            return;
        }
        StringBuilder list = new StringBuilder();
        int count = 0;
        // Every matching article goes into one answer, unlike the public service, which pages
        // them, 20 by default.
        for (String[] a : articles) {
            if (a[0].equals(query.get("country")) && (!query.containsKey("category") || a[1].equals(query.get("category")))) {
                list.append(count++ == 0 ? "" : ",").append("{\"source\":{\"id\":null,\"name\":").append(json(a[2]))
                        .append("},\"title\":").append(json(a[3])).append(",\"url\":").append(json(a[4]))
                        .append(",\"urlToImage\":").append(a[5].isEmpty() ? "null" : json(a[5]))
                        .append(",\"publishedAt\":").append(json(a[6])).append("}");
            }
        }
        send(exchange, 200, "{\"status\":\"ok\",\"totalResults\":" + count + ",\"articles\":[" + list + "]}");
    }

    static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
