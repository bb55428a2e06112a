// Stand-in for the game's connect screen: holds where it would connect; no connection is made.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;

public class ConnectScreen extends Screen {
    public final ServerAddress address;
    public final ServerData server;

    private ConnectScreen(ServerAddress address, ServerData server) {
        super(null);
        this.address = address;
        this.server = server;
    }

    public static void m_169267_(Screen parent, Minecraft minecraft, ServerAddress address,
                                 ServerData server) {
        minecraft.m_91152_(new ConnectScreen(address, server));
    }
}
