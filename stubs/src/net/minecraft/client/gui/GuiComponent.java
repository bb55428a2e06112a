// Stand-in for the game's drawing helpers: each call adds a line to a draw log, nothing is drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class GuiComponent {
    public static final List<String> LOG = new ArrayList<>();

    private static void log(String format, Object... values) {
        LOG.add(String.format(format, values));
    }

    protected void m_93172_(PoseStack poses, int x1, int y1, int x2, int y2, int color) {
        log("fill %d %d %d %d %08X", x1, y1, x2, y2, color);
    }

    protected void m_93179_(PoseStack poses, int x1, int y1, int x2, int y2, int from, int to) {
        log("gradient %d %d %d %d %08X %08X", x1, y1, x2, y2, from, to);
    }

    protected void m_93160_(PoseStack poses, int x, int y, int width, int height, float u, float v,
                            int sourceWidth, int sourceHeight, int textureWidth, int textureHeight) {
        log("blit %d %d %d %d from %s %s %d %d of %d %d", x, y, width, height, u, v,
                sourceWidth, sourceHeight, textureWidth, textureHeight);
    }

    protected void m_93208_(PoseStack poses, Font font, String text, int x, int y, int color) {
        // Logs x as given; the game's version draws from x minus half the text's width, with a
        // shadow.
        log("centred %s at %d %d %06X", text, x, y, color);
    }

    protected void m_93215_(PoseStack poses, Font font, Component text, int x, int y, int color) {
        m_93208_(poses, font, text.toString(), x, y, color);
    }

    protected void m_93236_(PoseStack poses, Font font, String text, int x, int y, int color) {
        log("text %s at %d %d %06X", text, x, y, color);
    }
}
