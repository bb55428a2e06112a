// Stand-in for the game: one client with a window, opening screens as the game with Forge does.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    private final Window window;
    public Screen screen;
    public boolean running = true;

    public Minecraft(int width, int height) {
        window = new Window(width, height);
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public ResourceManager m_91098_() {
        return new ResourceManager();
    }

    public LanguageManager m_91102_() {
        return new LanguageManager();
    }

    public Window m_91268_() {
        return window;
    }

    public String m_91270_() {
        return "Minecraft 1.19.2";
    }

    public void m_91395_() {
        running = false;
    }

    /**
     * Unlike the game, a null screen is not replaced with the title screen here; init throws on
     * it.
     */
    public void m_91152_(Screen screen) {
        ScreenEvent.Opening opening = new ScreenEvent.Opening(screen);
        MinecraftForge.EVENT_BUS.post(opening);
        this.screen = opening.getNewScreen();
        this.screen.init(this, window.width, window.height);
    }
}
