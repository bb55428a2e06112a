// Stand-in for the game's title screen: empty.
package net.minecraft.client.gui.screens;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(null);
    }
}
