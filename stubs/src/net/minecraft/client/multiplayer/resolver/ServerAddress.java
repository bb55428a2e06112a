// Stand-in for the game's server address: a host and a port.
package net.minecraft.client.multiplayer.resolver;

public record ServerAddress(String host, int port) {
    public static ServerAddress m_171864_(String text) {
        int colon = text.lastIndexOf(':');
        return new ServerAddress(text.substring(0, colon), Integer.parseInt(text.substring(colon + 1)));
    }
}
