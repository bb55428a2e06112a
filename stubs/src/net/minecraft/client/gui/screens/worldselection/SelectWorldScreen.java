// Stand-in for the game's world list: empty.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;

public class SelectWorldScreen extends Screen {
    public SelectWorldScreen(Screen parent) {
        super(null);
    }
}
