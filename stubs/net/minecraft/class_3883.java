/* Stand-in of the game, not Minecraft itself: FeatureRendererContext (net.minecraft.client.render.entity.feature.FeatureRendererContext), only what the mod calls. */
package net.minecraft;

/** FeatureRendererContext: the renderer that feature renderers draw on top of. */
public interface class_3883<S extends class_10017, M> {
    /** getModel. */
    M method_4038();
}
