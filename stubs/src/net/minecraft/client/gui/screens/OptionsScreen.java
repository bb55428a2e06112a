// Stand-in for the game's options screen: empty.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Options;

public class OptionsScreen extends Screen {
    public OptionsScreen(Screen parent, Options options) {
        super(null);
    }
}
