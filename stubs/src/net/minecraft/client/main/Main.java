// Stand-in for the game's start: plays the game's part for the mod and prints what it shows.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import net.alvavio.client.AlvavioClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.TitleScreen;

public class Main {
    /** Arguments: window width and height, then the labels of the buttons to press in turn. */
    public static void main(String[] args) throws InterruptedException {
        Minecraft minecraft = new Minecraft(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        new AlvavioClient();
        minecraft.m_91152_(new TitleScreen());
        System.out.println(minecraft.screen.getClass().getSimpleName() + ", title: "
                + minecraft.m_91268_().title);
        Thread.sleep(1000);
        minecraft.screen.m_86600_();
        minecraft.screen.m_6305_(new PoseStack(), 0, 0, 0);
        GuiComponent.LOG.forEach(System.out::println);
        for (int i = 2; i < args.length; i++) {
            String label = args[i];
            minecraft.screen.widgets.stream()
                    .filter(button -> button.m_6035_().toString().equals(label))
                    .findFirst().orElseThrow().press();
            System.out.println(label + ": " + minecraft.screen.getClass().getSimpleName()
                    + ", running: " + minecraft.running);
            minecraft.m_91152_(new TitleScreen());
        }
    }
}
