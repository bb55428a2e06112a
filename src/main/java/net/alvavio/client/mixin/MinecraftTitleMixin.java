/*
 * Injects at the head of Minecraft's m_91270_ and, being cancellable, sets a fixed string as its
 * return value so the original body never runs.
 */
package net.alvavio.client.mixin;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public abstract class MinecraftTitleMixin {
    @Inject(method = "m_91270_", at = @At("HEAD"), cancellable = true, remap = false)
    private void alvavioTitle(CallbackInfoReturnable<String> returnable) {
        returnable.setReturnValue("ALVAVIO INDUSTRIAL | 1.19.2");
    }
}
