// Stand-in for Forge's side runner: the stand-in game is a client.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public interface SafeRunnable {
        void run();
    }

    public static void safeRunWhenOn(Dist dist, Supplier<SafeRunnable> task) {
        if (dist == Dist.CLIENT) task.get().run();
    }
}
