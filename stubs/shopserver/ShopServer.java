/*
 * Stand-in for the shop server, which can't be had here. It answers
 * GET /online_shopping/<script>/result for each script named in shops.tsv beside this file
 * (a row a shop: script, shop page address, store address, in Container's order) with
 * {"result":[{"link":..,"play_store":..},..]}; any other path is a 404.
 * Run alone: java -cp target/classes shopserver.ShopServer PORT [DATA_FILE]
 */
package shopserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ShopServer {
    public static final String DATA = "stubs/shopserver/shops.tsv";
    static final String PREFIX = "/online_shopping/";

    /** Starts the server on a loopback port (0 picks a free one); its address is PREFIX on that port. */
    public static HttpServer start(int port, Path data) throws IOException {
        final Map<String, StringBuilder> lists = new HashMap<>();
        for (String row : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] cells = row.split("\t");
            if (cells.length != 3) {
                continue;
            }
            StringBuilder list = lists.computeIfAbsent(PREFIX + cells[0] + "/result", k -> new StringBuilder());
            list.append(list.length() == 0 ? "" : ",")
                    .append("{\"link\":").append(quote(cells[1]))
                    .append(",\"play_store\":").append(quote(cells[2])).append('}');
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            StringBuilder list = "GET".equals(exchange.getRequestMethod())
                    ? lists.get(exchange.getRequestURI().getPath()) : null;
            byte[] body = (list == null ? "Not found" : "{\"result\":[" + list + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", list == null ? "text/plain" : "application/json");
            exchange.sendResponseHeaders(list == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : DATA));
        System.out.println("Shop server stand-in on http://127.0.0.1:" + server.getAddress().getPort() + PREFIX);
    }
}
