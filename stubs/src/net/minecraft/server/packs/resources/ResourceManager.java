// Stand-in for the game's resources: finds assets/<namespace>/<path> on the class path.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    public Optional<Resource> m_213713_(ResourceLocation location) {
        URL url = getClass().getClassLoader()
                .getResource("assets/" + location.namespace() + "/" + location.path());
        return Optional.ofNullable(url).map(found -> found::openStream);
    }
}
