// Stand-in for the apps menu server, which can't be had here: serves the menu from a JSON file on loopback.
package menu;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Answers GET /menu/dramefen-sonidos/ with the menu file, read anew for each request; anything else is 404.
 * Run: java -cp target/classes menu.MenuServer MENU_FILE PORT
 */
public final class MenuServer {
    public static final String PATH = "/menu/dramefen-sonidos/";

    public static HttpServer start(Path menuFile, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            if (!"GET".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] menu = Files.readAllBytes(menuFile);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, menu.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(menu);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("Menu server: http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
