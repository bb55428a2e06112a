// Stand-in for the game's language screen: empty.
package net.minecraft.client.gui.screens;

import net.minecraft.client.LanguageManager;
import net.minecraft.client.Options;

public class LanguageSelectScreen extends Screen {
    public LanguageSelectScreen(Screen parent, Options options, LanguageManager languages) {
        super(null);
    }
}
