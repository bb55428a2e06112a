/*
 * Checks the mod's title menu on the stub game. Each test constructs AlvavioClient and then opens
 * a TitleScreen through the stub's m_91152_. That call posts a ScreenEvent.Opening on the static
 * Forge event bus and opens whichever screen the event holds afterwards. The tests then check four
 * things: which screens become Client.Home, what each of Home's buttons opens, what a render
 * writes to the stub's draw log, and the title that each configured mixin returns for the window.
 */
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
    /**
     * Built per test instance; the stub constructor also stores it as the static instance that
     * m_91087_ returns, which is where Button finds its font when rendering.
     */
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
        // The stub Screen answers true here, so false shows that Home overrides m_6913_.
        assertFalse(minecraft.screen.m_6913_());
        // A server list opened later is swapped for Home too, while the world list below must come
        // through as the very same instance.
        minecraft.m_91152_(new JoinMultiplayerScreen(null));
        assertInstanceOf(AlvavioClient.Client.Home.class, minecraft.screen);
        Screen worlds = new SelectWorldScreen(null);
        minecraft.m_91152_(worlds);
        assertSame(worlds, minecraft.screen);
    }

    @Test
    void eachButtonLeadsToItsScreen() {
        // This stays Home's widget list, so its buttons can still be pressed after a press has
        // opened another screen.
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
    void drawsTheMenuAsTheCommentsSay() {
        menu();
        GuiComponent.LOG.clear();
        // The mouse at (20, 100) lies inside only the first fill's box, x 18 to 182 and y 90 to
        // 128.
        minecraft.screen.m_6305_(new PoseStack(), 20, 100, 0);
        // The background is cropped from the placeholder's own 32x18; the primary button is
        // hovered, and only it carries the status line.
        assertTrue(GuiComponent.LOG.containsAll(List.of(
                "blit 0 0 200 150 from 4.0 0.0 24 18 of 32 18",
                "fill 18 90 182 128 FF91EBFF", "fill 18 136 97 158 FF405771",
                "fill 103 136 182 158 FF405771", "fill 18 164 97 186 FF405771",
                "fill 103 164 182 186 FF405771", "fill 18 192 182 214 FF405771")));
        assertEquals(1, GuiComponent.LOG.stream().filter(line -> line.endsWith("9BE6D1")).count());
    }

    @Test
    void mixinConfigFixesTheWindowTitle() throws Exception {
        JsonObject config = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/alvavio_client.mixins.json"))).getAsJsonObject();
        for (var name : config.getAsJsonArray("client")) {
            Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
            // Takes the first declared method as the handler, so each listed mixin is expected to
            // declare only that one.
            Method handler = mixin.getDeclaredMethods()[0];
            Inject inject = handler.getAnnotation(Inject.class);
            // getDeclaredMethod throws, failing the test, unless the @Mixin target declares a
            // no-argument method with the name @Inject gives.
            mixin.getAnnotation(Mixin.class).value().getDeclaredMethod(inject.method());
            CallbackInfoReturnable<String> returnable = new CallbackInfoReturnable<>();
            handler.setAccessible(true);
            // Method.invoke accepts this anonymous MinecraftTitleMixin subclass only if the mixin
            // is that class or one of its supertypes.
            handler.invoke(new MinecraftTitleMixin() {}, returnable);
            // The stub callback is cancelled only by setReturnValue, so this proves the handler
            // set a value.
            assertTrue(inject.cancellable() && returnable.isCancelled());
            assertEquals("ALVAVIO INDUSTRIAL | 1.19.2", returnable.getReturnValue());
        }
    }
}
