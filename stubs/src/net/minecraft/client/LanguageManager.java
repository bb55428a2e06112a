// Stand-in for the game's language manager.
package net.minecraft.client;

public class LanguageManager {}
