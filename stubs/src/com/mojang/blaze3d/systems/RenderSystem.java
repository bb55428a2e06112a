// Stand-in for the game's render state: nothing is rendered.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static void m_157429_(float red, float green, float blue, float alpha) {}

    public static void m_157456_(int slot, ResourceLocation texture) {}
}
