/* Stand-in of the game's blaze3d, not Minecraft itself: RenderSystem (com.mojang.blaze3d.systems.RenderSystem), only what the mod calls. */
package com.mojang.blaze3d.systems;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.class_10156;
import net.minecraft.class_10366;
import net.minecraft.class_289;
import net.minecraft.class_2960;
import net.minecraft.class_5944;

import org.joml.Matrix4f;

/**
 * The render state calls. There is no GL context here: state changes are accepted and dropped; what the mod
 * reads back (the projection matrix, the shader programs and their uniforms) is kept, and so are the current
 * program's key and the shader colour, for the stand-in renderer to show what it drew with.
 */
public final class RenderSystem {
    private static final Map<class_10156, class_5944> PROGRAMS = new ConcurrentHashMap<>();
    private static Matrix4f projectionMatrix = new Matrix4f();
    private static class_10156 shaderKey;
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};

    /**
     * A call for the render thread: it is dropped. The calls are GL calls and the renderer is not rebuilt (without
     * a current GL context LWJGL aborts the JVM on one).
     */
    public static void recordRenderCall(Runnable renderCall) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void blendFunc(GlStateManager.class_4535 srcFactor, GlStateManager.class_4534 dstFactor) {
    }

    public static void blendFuncSeparate(GlStateManager.class_4535 srcFactor, GlStateManager.class_4534 dstFactor,
                                         GlStateManager.class_4535 srcAlpha, GlStateManager.class_4534 dstAlpha) {
    }

    public static void blendFuncSeparate(int srcFactor, int dstFactor, int srcAlpha, int dstAlpha) {
    }

    public static void enableCull() {
    }

    public static void disableCull() {
    }

    public static void enableDepthTest() {
    }

    public static void disableDepthTest() {
    }

    public static void depthMask(boolean mask) {
    }

    public static void depthFunc(int func) {
    }

    public static void lineWidth(float width) {
    }

    public static void enableScissor(int x, int y, int width, int height) {
    }

    public static void disableScissor() {
    }

    /** Makes the program of this key current and returns it: one plain program holder per key. */
    public static class_5944 setShader(class_10156 key) {
        shaderKey = key;
        return PROGRAMS.computeIfAbsent(key, k -> new class_5944());
    }

    /** The key of the current program (the game keeps the program itself). */
    public static class_10156 getShaderKey() {
        return shaderKey;
    }

    public static void setShaderTexture(int unit, class_2960 texture) {
    }

    public static void setShaderTexture(int unit, int glId) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }

    public static class_289 renderThreadTesselator() {
        return class_289.method_1348();
    }

    public static Matrix4f getProjectionMatrix() {
        return projectionMatrix;
    }

    /**
     * The type is ignored here, where the game keeps it along with the matrix.
     */
    public static void setProjectionMatrix(Matrix4f matrix, class_10366 type) {
        projectionMatrix = matrix;
    }
}
