// Stand-in for the game server's status service: answers on 127.0.0.1 what its arguments say.
package status;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Instant;

public class StatusService {
    /** Arguments: port, state, online players, slots. */
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/v1/status/industrial", exchange -> {
            long now = Instant.now().getEpochSecond();
            byte[] body = String.format("{\"state\": \"%s\", \"onlinePlayers\": %s, \"maxPlayers\": %s, "
                    + "\"checkedAt\": %d, \"lastChecked\": %d}", args[1], args[2], args[3], now, now)
                    .getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
