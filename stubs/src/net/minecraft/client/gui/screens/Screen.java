// Stand-in for the game's screen: set up at the window's size, it holds and renders its buttons.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen extends GuiComponent {
    protected Minecraft f_96541_;
    protected Font f_96547_;
    protected int f_96543_;
    protected int f_96544_;
    public final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) {}

    /**
     * Posts no screen init events, which Forge fires around m_7856_ in the game.
     */
    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    public void m_86600_() {}

    public boolean m_6913_() {
        return true;
    }

    public void m_6305_(PoseStack poses, int mouseX, int mouseY, float partialTick) {
        for (Button widget : widgets) widget.m_6305_(poses, mouseX, mouseY, partialTick);
    }

    protected void m_142416_(Button widget) {
        widgets.add(widget);
    }
}
