// Stand-in for the game's resource: something to open.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

public interface Resource {
    InputStream m_215507_() throws IOException;
}
