/* Stand-in of the game, not Minecraft itself: ShaderProgramKey (net.minecraft.client.gl.ShaderProgramKey), only what the mod calls. */
package net.minecraft;

/** ShaderProgramKey: the program definition id, the vertex format its vertices use and the defines. */
public record class_10156(class_2960 configId, class_293 vertexFormat, class_10149 defines) {
}
