/*
 * Holds one global boolean that other code sets and reads, presumably around drawing hurt-state
 * armor.
 */
package cytelin.internal;

public final class HurtArmorState {
	private static boolean renderingHurtArmor;

	private HurtArmorState() {
	}

	public static boolean isRenderingHurtArmor() {
		return renderingHurtArmor;
	}

	public static void setRenderingHurtArmor(boolean renderingHurtArmor) {
		HurtArmorState.renderingHurtArmor = renderingHurtArmor;
	}
}
