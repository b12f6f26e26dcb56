import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A stand-in for the ICP filing lookup server the app queries: GET /api/icp?type=6&name=X finds
 * X (an app name or a filing number) in records.tsv beside it. Run: java stubs/icp/IcpServer.java PORT
 */
public class IcpServer {
    private static final String[] FIELDS = {"serviceName", "serviceLicence", "unitName", "updateRecordTime", "natureName"};

    public static HttpServer start(int port) throws IOException {
        List<String[]> records = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of("stubs/icp/records.tsv"), UTF_8)) {
            records.add(line.split("\t"));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/icp", exchange -> {
            String name = null;
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                if (pair.startsWith("name=")) {
                    name = URLDecoder.decode(pair.substring(5), UTF_8);
                }
            }
            String body = "{\"code\":404,\"msg\":\"未查询到备案信息\"}";
            for (String[] record : records) {
                if (record[0].equals(name) || record[1].equals(name)) {
                    StringBuilder entry = new StringBuilder("{");
                    for (int i = 0; i < FIELDS.length; i++) {
                        entry.append(i == 0 ? "" : ",").append("\\\"").append(FIELDS[i]).append("\\\":\\\"").append(record[i]).append("\\\"");
                    }
                    body = "{\"code\":200,\"data\":{\"list\":\"[" + entry + "}]\"}}";
                    break;
                }
            }
            byte[] bytes = body.getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("ICP filing server on http://127.0.0.1:" + args[0]);
    }
}
