// Stand-in for the balance service (Config.MIO_CALI_API_END_POINT) and the user-action API
// (Config.API_URL_ADD_USER_ACTION), outside servers that can't be reached here. It serves both on
// this machine's loopback, on their paths; -Dsaldo.server points the app at it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServiceStandIn {
    private final Map<String, String> balances = new HashMap<>();
    private final List<String> userActions = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /**
     * Serves the balances in the given file, one card a line as "card type balance" (for example
     * "56789012 4 2500"), on the given loopback port (0 for a free one).
     */
    public ServiceStandIn(Path balancesFile, int port) throws IOException {
        for (String line : Files.readAllLines(balancesFile)) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length == 3) {
                balances.put(fields[0] + " " + fields[1], fields[2]);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/saldo/js/cliete.php", this::balance);
        server.createContext("/saldo_mio/add_user_action.php", this::userAction);
        server.start();
    }

    /** The value for -Dsaldo.server, as http://host:port. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** The queries of the user actions reported so far. */
    public List<String> userActions() {
        return userActions;
    }

    public void stop() {
        server.stop(0);
    }

    // GET ?card=<8 digits>&type=<digit>&tt=<time>: {"balance":"..."} for a known card, else 404.
    private void balance(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String balance = balances.get(query.get("card") + " " + query.get("type"));
        System.out.println("stand-in: balance of card " + query.get("card") + " type " + query.get("type") + ": " + balance);
        if (balance == null) {
            answer(exchange, 404, "{\"error\":\"unknown card\"}");
        } else {
            answer(exchange, 200, "{\"balance\":\"" + balance + "\"}");
        }
    }

    private void userAction(HttpExchange exchange) throws IOException {
        userActions.add(exchange.getRequestURI().getRawQuery());
        System.out.println("stand-in: user action " + exchange.getRequestURI());
        answer(exchange, 200, "ok");
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
