// Stand-in for the game's button: a box with a label that runs its action when pressed.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public class Button extends GuiComponent {
    public interface OnPress {
        void onPress(Button button);
    }

    public int f_93620_;
    public int f_93621_;
    public int f_93618_;
    public int f_93619_;
    public boolean f_93623_ = true;
    private final Component label;
    private final OnPress action;
    private boolean hovered;

    public Button(int x, int y, int width, int height, Component label, OnPress action) {
        f_93620_ = x;
        f_93621_ = y;
        f_93618_ = width;
        f_93619_ = height;
        this.label = label;
        this.action = action;
    }

    public void m_6305_(PoseStack poses, int mouseX, int mouseY, float partialTick) {
        hovered = mouseX >= f_93620_ && mouseY >= f_93621_
                && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
        m_6303_(poses, mouseX, mouseY, partialTick);
    }

    /**
     * Draws only the label, always white; the game's button also draws its background and dims the
     * label when inactive.
     */
    public void m_6303_(PoseStack poses, int mouseX, int mouseY, float partialTick) {
        m_93215_(poses, Minecraft.m_91087_().f_91062_, label, f_93620_ + f_93618_ / 2,
                f_93621_ + (f_93619_ - 8) / 2, 0xFFFFFF);
    }

    public boolean m_198029_() {
        return hovered;
    }

    public Component m_6035_() {
        return label;
    }

    public void press() {
        action.onPress(this);
    }
}
