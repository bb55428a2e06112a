// Stand-in for Forge's screen events.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;

public class ScreenEvent {
    /**
     * Forge's Opening is cancelable; this stub cannot be cancelled.
     */
    public static class Opening extends ScreenEvent {
        private Screen screen;

        public Opening(Screen screen) {
            this.screen = screen;
        }

        public Screen getNewScreen() {
            return screen;
        }

        public void setNewScreen(Screen screen) {
            this.screen = screen;
        }
    }
}
