package net.alvavio.client;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;
import net.alvavio.client.mixin.MinecraftTitleMixin;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.LanguageSelectScreen;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraftforge.client.gui.ModListScreen;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class AlvavioClientTest {
    final Minecraft minecraft = new Minecraft(200, 150);

    List<Button> menu() {
        new AlvavioClient();
        minecraft.m_91152_(new TitleScreen());
        return minecraft.screen.widgets;
    }

    @Test
    void replacesTheTitleAndServerListOnly() {
        menu();
        assertInstanceOf(AlvavioClient.Client.Home.class, minecraft.screen);
        assertEquals("ALVAVIO INDUSTRIAL | 1.19.2", minecraft.m_91268_().title);
        assertFalse(minecraft.screen.m_6913_());
        minecraft.m_91152_(new JoinMultiplayerScreen(null));
        assertInstanceOf(AlvavioClient.Client.Home.class, minecraft.screen);
        Screen worlds = new SelectWorldScreen(null);
        minecraft.m_91152_(worlds);
        assertSame(worlds, minecraft.screen);
    }

    @Test
    void placesTheButtonsAsTheCommentsSay() {
        int[][] boxes = {{18, 90, 164, 38}, {18, 136, 79, 22}, {103, 136, 79, 22},
                {18, 164, 79, 22}, {103, 164, 79, 22}, {18, 192, 164, 22}};
        List<Button> buttons = menu();
        assertEquals(6, buttons.size());
        for (int i = 0; i < 6; i++) {
            Button button = buttons.get(i);
            assertArrayEquals(boxes[i], new int[] {button.f_93620_, button.f_93621_,
                    button.f_93618_, button.f_93619_});
        }
    }

    @Test
    void eachButtonLeadsToItsScreen() {
        List<Button> buttons = menu();
        buttons.get(0).press();
        ConnectScreen connect = assertInstanceOf(ConnectScreen.class, minecraft.screen);
        assertEquals(new ServerAddress("203.0.113.10", 25565), connect.address);
        assertEquals("ALVAVIO INDUSTRIAL", connect.server.name());
        assertEquals(AlvavioClient.Client.ADDRESS, connect.server.ip());
        List<Class<?>> screens = List.of(SelectWorldScreen.class, ModListScreen.class,
                OptionsScreen.class, LanguageSelectScreen.class);
        for (int i = 0; i < 4; i++) {
            buttons.get(i + 1).press();
            assertInstanceOf(screens.get(i), minecraft.screen);
        }
        assertTrue(minecraft.running);
        buttons.get(5).press();
        assertFalse(minecraft.running);
    }

    @Test
    void drawsTheMeasuredBackgroundAndTheHoveredPrimaryButton() {
        menu();
        GuiComponent.LOG.clear();
        minecraft.screen.m_6305_(new PoseStack(), 20, 100, 0);
        assertTrue(GuiComponent.LOG.contains("blit 0 0 200 150 from 4.0 0.0 24 18 of 32 18"));
        assertTrue(GuiComponent.LOG.contains("fill 18 90 182 128 FF91EBFF"));
        assertEquals(1, GuiComponent.LOG.stream().filter(line -> line.matches(
                "centred menu\\.alvavio\\.(checking|unavailable|online).* at 100 113 9BE6D1")).count());
    }

    @Test
    void mixinConfigFixesTheWindowTitle() throws Exception {
        JsonObject config = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/alvavio_client.mixins.json"))).getAsJsonObject();
        for (var name : config.getAsJsonArray("client")) {
            Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
            Method handler = mixin.getDeclaredMethods()[0];
            Inject inject = handler.getAnnotation(Inject.class);
            mixin.getAnnotation(Mixin.class).value().getDeclaredMethod(inject.method());
            CallbackInfoReturnable<String> returnable = new CallbackInfoReturnable<>();
            handler.setAccessible(true);
            handler.invoke(new MinecraftTitleMixin() {}, returnable);
            assertTrue(inject.cancellable() && returnable.isCancelled());
            assertEquals("ALVAVIO INDUSTRIAL | 1.19.2", returnable.getReturnValue());
        }
    }
}
