/* Stand-in of the game, not Minecraft itself: ArmorFeatureRenderer (net.minecraft.client.render.entity.feature.ArmorFeatureRenderer), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.ArmorColorMixin;

import standin.Launcher;

/**
 * ArmorFeatureRenderer: each armour piece worn is drawn on the model in white, its colour through the mod's
 * ArmorColorMixin hook; the draw is dropped and its colour kept in lastColor.
 */
public class class_970<S extends class_10034, M> extends class_3887<S, M> {
    /** The colour the last armour piece was drawn in (ARGB). */
    public static int lastColor;

    public class_970(class_3883<S, M> context) {
        super(context);
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, S state, float limbAngle, float limbDistance) {
        renderArmor(state.equippedChestStack, class_1304.field_6174);
        renderArmor(state.equippedLegsStack, class_1304.field_6172);
        renderArmor(state.equippedFeetStack, class_1304.field_6166);
        renderArmor(state.equippedHeadStack, class_1304.field_6169);
    }

    /** renderArmor: only a piece made for this slot is drawn. */
    private void renderArmor(class_1799 stack, class_1304 slot) {
        if (stack.method_7909().equipmentSlot() == slot) {
            lastColor = (int) Launcher.hook(ArmorColorMixin.class, this, "CyteLin$armorColor", -1, stack);
        }
    }
}
