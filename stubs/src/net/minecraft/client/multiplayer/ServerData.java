// Stand-in for the game's server list entry.
package net.minecraft.client.multiplayer;

public record ServerData(String name, String ip, boolean lan) {}
