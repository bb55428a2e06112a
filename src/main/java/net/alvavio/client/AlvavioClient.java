/*
 * Replaces the title and multiplayer screens with a menu that connects straight to one fixed
 * server and shows a live player count. On the client only, install registers a screen-opening
 * listener that swaps in Home, which lays out Action buttons and calls refresh both during layout
 * and from m_86600_. refresh throttles requests and hands one HTTP status fetch at a time to a
 * daemon worker, which validates the JSON report and publishes an immutable Status through the
 * volatile status field. online() reads that snapshot and the primary Action draws it under its
 * label, falling back to a checking or unavailable message.
 */
package net.alvavio.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.LanguageSelectScreen;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.ModListScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;

@Mod("alvavio_client")
public final class AlvavioClient {
    public AlvavioClient() {
        // The lambda returns a method reference, so install runs only on the client distribution.
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> Client::install);
    }

    static final class Client {
        static final String ADDRESS = "203.0.113.10:25565";
        static final ResourceLocation BACKGROUND =
                new ResourceLocation("alvavio_client", "textures/gui/gameplay.png");
        /**
         * checked holds the report's epoch-second timestamp; the local placeholder states
         * "checking" and "unavailable" carry 0 for it and for both counts.
         */
        record Status(String state, int online, int capacity, long checked) {}

        /**
         * A single daemon thread runs at most one fetch at a time and never keeps the JVM alive on
         * exit.
         */
        static final ExecutorService STATUS_WORK = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "ALVAVIO menu status");
            thread.setDaemon(true);
            return thread;
        });

        static volatile Status status = new Status("checking", 0, 0, 0);
        /**
         * requested (System.nanoTime of the last submit) and pending are only touched inside the
         * synchronized refresh.
         */
        static long requested;
        static Future<?> pending;
        /**
         * These defaults feed the crop maths until the texture is measured; the static flag keeps
         * a successful measurement for the rest of the run.
         */
        static int backgroundWidth = 1920;
        static int backgroundHeight = 1080;
        static boolean measuredBackground;

        static void install() {
            // Every request to open either screen gets a fresh Home instead.
            MinecraftForge.EVENT_BUS.addListener((ScreenEvent.Opening opening) -> {
                if (opening.getNewScreen() instanceof TitleScreen
                        || opening.getNewScreen() instanceof JoinMultiplayerScreen)
                    opening.setNewScreen(new Home());
            });
        }

        /**
         * Returns without work while a fetch is running or less than ten seconds have passed since
         * the last submit, e.g. calls 3 s and 9 s after a submit are dropped and one at 11 s
         * starts a new fetch.
         */
        static synchronized void refresh() {
            long time = System.nanoTime();
            if (pending != null && !pending.isDone()
                    || time - requested < TimeUnit.SECONDS.toNanos(10)) return;
            requested = time;
            pending = STATUS_WORK.submit(() -> {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URI(
                            System.getProperty("alvavio.status", "https://status.example/v1/status/industrial")).toURL().openConnection();
                    // A redirect reply therefore fails the 200 check below and becomes
                    // unavailable.
                    connection.setInstanceFollowRedirects(false);
                    connection.setConnectTimeout(2500);
                    connection.setReadTimeout(2500);
                    connection.setRequestProperty("User-Agent", "ALVAVIO-Client-Menu/1");
                    connection.setRequestProperty("Cache-Control", "no-cache");
                    if (connection.getResponseCode() != 200) throw new IllegalStateException("Status unavailable");
                    byte[] body;
                    try (InputStream input = connection.getInputStream()) {
                        // Reading one byte past the limit detects oversize without reading the
                        // whole body: exactly 32768 bytes passes, anything longer yields 32769 and
                        // is rejected.
                        body = input.readNBytes(32769);
                    }
                    if (body.length > 32768) throw new IllegalStateException("Oversized status");
                    JsonObject json = JsonParser.parseString(
                            new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                    long checked = json.get("checkedAt").getAsLong();
                    // For example checkedAt 1000 with lastChecked 950 passes (difference 50),
                    // while lastChecked 1100 gives -100 and is rejected.
                    long last = json.get("lastChecked").getAsLong();
                    // Reject reports that are too old or whose timestamps disagree.
                    if (Math.abs(Instant.now().getEpochSecond() - checked) > 90
                            || checked - last > 90 || checked - last < -60)
                        throw new IllegalStateException("Stale status");
                    String state = json.get("state").getAsString();
                    int online = 0;
                    int capacity = 0;
                    // Counts are read only for ONLINE; any other server state is stored with zero
                    // counts and later shown as unavailable.
                    if (state.equals("ONLINE")) {
                        online = json.get("onlinePlayers").getAsInt();
                        capacity = json.get("maxPlayers").getAsInt();
                        // Rejects e.g. 30 online with capacity 20, a negative count, or a capacity
                        // above 100000.
                        if (online < 0 || capacity < online || capacity > 100000)
                            throw new IllegalStateException("Invalid counts");
                    }
                    status = new Status(state, online, capacity, checked);
                } catch (Exception ignored) {
                    // Any exception, from a non-200 reply, bad JSON, a missing field or a failed
                    // check, overwrites the previous status, so earlier good data is not kept.
                    status = new Status("unavailable", 0, 0, 0);
                } finally {
                    if (connection != null) connection.disconnect();
                }
            });
        }

        /**
         * Reads status once so state, time and counts come from one record; an ONLINE report
         * checked 120 s ago by the local clock still shows the unavailable message.
         */
        static Component online() {
            Status current = status;
            if (!current.state.equals("ONLINE")
                    || Instant.now().getEpochSecond() - current.checked > 90)
                return Component.m_237115_(current.state.equals("checking")
                        ? "menu.alvavio.checking" : "menu.alvavio.unavailable");
            return Component.m_237110_(
                    "menu.alvavio.online", current.online, current.capacity);
        }

        static final class Home extends Screen {
            Home() { super(Component.m_237113_("ALVAVIO INDUSTRIAL")); }

            protected void m_7856_() {
                // If measurement throws, the flag stays false and the next layout tries again.
                if (!measuredBackground) {
                    try (InputStream input = f_96541_.m_91098_()
                            .m_213713_(BACKGROUND).orElseThrow().m_215507_();
                         NativeImage image = NativeImage.m_85058_(input)) {
                        backgroundWidth = image.m_84982_();
                        backgroundHeight = image.m_85084_();
                        measuredBackground = true;
                    } catch (Exception ignored) {
                        // The menu remains usable if texture metadata is unexpectedly unavailable.
                    }
                }
                // Buttons are at most 280 wide with an 18 px margin on narrow screens: a 200 wide
                // screen gives width 164 and left 18. half splits the width into two columns with
                // a 6 px gap, e.g. 280 becomes 137 + 6 + 137.
                int width = Math.min(280, f_96543_ - 36);
                int left = (f_96543_ - width) / 2;
                // Never above 90, keeping clear of the heading text drawn at y 22, 56 and 73; a
                // 240 high screen gives max(90, 82) = 90.
                int top = Math.max(90, f_96544_ / 2 - 38);
                int half = (width - 6) / 2;
                // The primary button is 38 high so its label and status line both fit; rows below
                // follow at +46, +74 and +102, each 22 high. It hands the fixed ADDRESS, parsed
                // and in a new ServerData, to ConnectScreen.
                m_142416_(new Action(left, top, width, 38,
                        Component.m_237115_("menu.alvavio.multiplayer"), button ->
                        ConnectScreen.m_169267_(this, f_96541_,
                                ServerAddress.m_171864_(ADDRESS),
                                new ServerData("ALVAVIO INDUSTRIAL", ADDRESS, false)), true));
                m_142416_(new Action(left, top + 46, half, 22,
                        Component.m_237115_("menu.singleplayer"),
                        button -> f_96541_.m_91152_(new SelectWorldScreen(this)), false));
                m_142416_(new Action(left + half + 6, top + 46, half, 22,
                        Component.m_237115_("fml.menu.mods"),
                        button -> f_96541_.m_91152_(new ModListScreen(this)), false));
                m_142416_(new Action(left, top + 74, half, 22,
                        Component.m_237115_("menu.options"),
                        button -> f_96541_.m_91152_(
                                new OptionsScreen(this, f_96541_.f_91066_)), false));
                m_142416_(new Action(left + half + 6, top + 74, half, 22,
                        Component.m_237113_("Русский / English"),
                        button -> f_96541_.m_91152_(new LanguageSelectScreen(
                                this, f_96541_.f_91066_, f_96541_.m_91102_())), false));
                m_142416_(new Action(left, top + 102, width, 22,
                        Component.m_237115_("menu.quit"), button -> f_96541_.m_91395_(), false));
                f_96541_.m_91268_().m_85422_("ALVAVIO INDUSTRIAL | 1.19.2");
                refresh();
            }

            public void m_86600_() {
                refresh();
            }

            public boolean m_6913_() {
                return false;
            }

            public void m_6305_(PoseStack poses, int mouseX, int mouseY, float partialTick) {
                RenderSystem.m_157429_(1, 1, 1, 1);
                RenderSystem.m_157456_(0, BACKGROUND);
                // Crop the background to the screen's aspect ratio, centred.
                float windowAspect = f_96543_ / (float) f_96544_;
                float imageAspect = backgroundWidth / (float) backgroundHeight;
                // A window relatively narrower than the image keeps full height and trims width,
                // otherwise height is trimmed. For a 400x300 window and a 1920x1080 image, aspects
                // 1.333 and 1.778 give a 1440x1080 source offset 240 px from the left.
                int sourceWidth = windowAspect < imageAspect
                        ? Math.round(backgroundHeight * windowAspect) : backgroundWidth;
                int sourceHeight = windowAspect < imageAspect
                        ? backgroundHeight : Math.round(backgroundWidth / windowAspect);
                m_93160_(poses, 0, 0, f_96543_, f_96544_, (backgroundWidth - sourceWidth) / 2f,
                        (backgroundHeight - sourceHeight) / 2f, sourceWidth, sourceHeight,
                        backgroundWidth, backgroundHeight);
                m_93179_(poses, 0, 0, f_96543_, f_96544_, 0x60101928, 0xD0081020);
                // The scale is pushed and popped so only the "ALVAVIO" heading is drawn at three
                // times size.
                poses.m_85836_();
                poses.m_85837_(f_96543_ / 2f, 22, 0);
                poses.m_85841_(3, 3, 1);
                m_93208_(poses, f_96547_, "ALVAVIO", 0, 0, 0x8EE7FF);
                poses.m_85849_();
                m_93208_(poses, f_96547_, "I N D U S T R I A L", f_96543_ / 2, 56, 0xCADCF1);
                m_93215_(poses, f_96547_, Component.m_237115_("menu.alvavio.tagline"),
                        f_96543_ / 2, 73, 0xA6C4DD);
                // The inherited implementation runs after the background and headings, so anything
                // it draws sits on top; the footer follows.
                super.m_6305_(poses, mouseX, mouseY, partialTick);
                m_93236_(poses, f_96547_, "ALVAVIO | Forge 1.19.2", 7, f_96544_ - 12, 0x94A9BF);
                String copyright = "Copyright Mojang AB. Do not distribute!";
                m_93236_(poses, f_96547_, copyright, f_96543_ - f_96547_.m_92895_(copyright) - 7,
                        f_96544_ - 12, 0x94A9BF);
            }
        }

        static final class Action extends Button {
            /**
             * Only the multiplayer button is built with true; it alone gets the blue styling, a
             * label at y+7 and the status line at y+23.
             */
            final boolean primary;

            Action(int x, int y, int width, int height, Component label,
                   OnPress action, boolean primary) {
                super(x, y, width, height, label, action);
                this.primary = primary;
            }

            public void m_6303_(PoseStack poses, int mouseX, int mouseY, float partialTick) {
                int surface = m_198029_()
                        ? 0xFF91EBFF : primary ? 0xFF389EE4 : 0xFF405771;
                m_93172_(poses, f_93620_, f_93621_, f_93620_ + f_93618_, f_93621_ + f_93619_, surface);
                m_93179_(poses, f_93620_ + 1, f_93621_ + 1, f_93620_ + f_93618_ - 1,
                        f_93621_ + f_93619_ - 1, m_198029_()
                                ? 0xEE24567F : primary ? 0xEE134B78 : 0xDD132136, 0xEE101C32);
                Minecraft minecraft = Minecraft.m_91087_();
                // Non-primary labels use (height - 8) / 2, which for the 22 high buttons is also
                // 7.
                m_93215_(poses, minecraft.f_91062_, m_6035_(),
                        f_93620_ + f_93618_ / 2,
                        f_93621_ + (primary ? 7 : (f_93619_ - 8) / 2),
                        f_93623_ ? 0xF2F8FF : 0x8092A8);
                if (primary)
                    m_93215_(poses, minecraft.f_91062_, online(),
                            f_93620_ + f_93618_ / 2, f_93621_ + 23, 0x9BE6D1);
            }
        }
    }
}
