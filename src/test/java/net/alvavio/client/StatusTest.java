/*
 * Tests the mod's server status line against a local HTTP server started once for the class. Its
 * address goes into the alvavio.status property, and every reply uses the static code and body the
 * current test has set. ready() waits out any request in flight, resets Client.status and
 * backdates Client.requested so that the next refresh sends. check() then refreshes, waits for
 * Client.pending and returns what Client.online() shows.
 */
package net.alvavio.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import net.alvavio.client.AlvavioClient.Client;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.TitleScreen;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StatusTest {
    /**
     * Volatile because the server's handler reads these on its own threads while tests write them.
     */
    static volatile int code;
    static volatile String body;
    /**
     * A count of zero lets the server answer at once; a test swaps in a latch of one to hold its
     * reply.
     */
    static volatile CountDownLatch answer = new CountDownLatch(0);
    final long now = Instant.now().getEpochSecond();

    @BeforeAll
    static void serve() throws IOException {
        // Port 0 lets the system pick a free port, which is read back for the property below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Every reply names /moved as its Location, and only /moved answers 200, whatever code
            // is set.
            exchange.getResponseHeaders().add("Location", "/moved");
            exchange.sendResponseHeaders(
                    exchange.getRequestURI().getPath().equals("/moved") ? 200 : code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("alvavio.status", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    static String json(String state, int online, int capacity, long checked, long last) {
        return String.format("{\"state\": \"%s\", \"onlinePlayers\": %d, \"maxPlayers\": %d, "
                + "\"checkedAt\": %d, \"lastChecked\": %d}", state, online, capacity, checked, last);
    }

    static void ready(int code, String body) throws Exception {
        // Waits out any request still in flight, so it cannot read the new code and body or
        // overwrite the reset status.
        if (Client.pending != null) Client.pending.get();
        StatusTest.code = code;
        StatusTest.body = body;
        Client.status = new Client.Status("checking", 0, 0, 0);
        // Backdating by 11 seconds puts the last request past the ten-second gap checked below, so
        // the next refresh sends.
        Client.requested = System.nanoTime() - TimeUnit.SECONDS.toNanos(11);
    }

    static String check(int code, String body) throws Exception {
        ready(code, body);
        Client.refresh();
        Client.pending.get();
        return Client.online().toString();
    }

    @Test
    void showsTheStatusUnderThePrimaryButton() throws Exception {
        ready(200, json("ONLINE", 12, 100, now, now));
        answer = new CountDownLatch(1);
        Minecraft minecraft = new Minecraft(200, 150);
        new AlvavioClient();
        minecraft.m_91152_(new TitleScreen());
        GuiComponent.LOG.clear();
        minecraft.screen.m_6305_(new PoseStack(), 0, 0, 0);
        // The latch still holds the reply, so the line reads checking, centred at x 100, half of
        // the 200-wide window.
        assertTrue(GuiComponent.LOG.contains("centred menu.alvavio.checking at 100 113 9BE6D1"));
        answer.countDown();
        Client.pending.get();
        minecraft.screen.m_6305_(new PoseStack(), 0, 0, 0);
        assertTrue(GuiComponent.LOG.contains("centred menu.alvavio.online [12, 100] at 100 113 9BE6D1"));
    }

    @Test
    void showsUnavailableForAReportItCannotTrust() throws Exception {
        String good = json("ONLINE", 12, 100, now, now);
        String unavailable = "menu.alvavio.unavailable";
        // A 302 must read unavailable, though following its Location would reach /moved and a 200
        // with this same good body.
        assertEquals(unavailable, check(302, good));
        // Trailing spaces pad the body to 32769 one-byte characters, which is rejected, while
        // 32768 is accepted.
        assertEquals(unavailable, check(200, String.format("%-32769s", good)));
        assertEquals("menu.alvavio.online [12, 100]", check(200, String.format("%-32768s", good)));
        // A report fails at 91 seconds old, whether both times are old or only lastChecked is; it
        // also fails when lastChecked is missing or when there are more players than slots.
        assertEquals(unavailable, check(200, json("ONLINE", 12, 100, now - 91, now - 91)));
        assertEquals(unavailable, check(200, json("ONLINE", 12, 100, now, now - 91)));
        assertEquals(unavailable, check(200, good.replace("lastChecked", "last")));
        assertEquals(unavailable, check(200, json("ONLINE", 101, 100, now, now)));
        assertEquals(unavailable, check(200, json("OFFLINE", 101, 100, now, now)));
        // The OFFLINE state is still stored, although online() reads unavailable for it.
        assertEquals("OFFLINE", Client.status.state());
        // A stored status 91 seconds old reads unavailable too, so age is judged each time
        // online() is called.
        Client.status = new Client.Status("ONLINE", 12, 100, now - 91);
        assertEquals(unavailable, Client.online().toString());
    }

    @Test
    void sendsNoRequestWithinTenSeconds() throws Exception {
        check(200, json("ONLINE", 12, 100, now, now));
        var sent = Client.pending;
        // The check just made is under ten seconds old, so refresh must leave pending as the same
        // object.
        Client.refresh();
        assertSame(sent, Client.pending);
    }
}
