// Stand-in for the Mixin library's injection marker.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Inject {
    String method();

    At at();

    boolean cancellable();

    boolean remap();
}
