/*
 * Shared static colour palette; every field is public and mutable, so a change is seen by all
 * readers. The accent colour main starts as DEFAULT_MAIN and is swapped through setAccentColor.
 */
package cytelin.internal;

import java.awt.Color;

public class Theme {
	private static final Color DEFAULT_MAIN = new Color(0x888BFE);
	public static Color white = new Color(255,255,255,255);
	public static Color text = new Color(217,217,217);
	public static Color dark = new Color(0,0,0);
	public static Color transparent = new Color(255,255,255,0);
	public static Color back_color = new Color(15,15,15,255);
	public static Color foregound_color = new Color(22,22,22,255);
	public static Color dot = new Color(60,60,60,255);
	public static Color main = DEFAULT_MAIN;

	public static Color getAccentColor() {
		return main;
	}

	/**
	 * Null restores DEFAULT_MAIN rather than storing null.
	 */
	public static void setAccentColor(Color color) {
		main = color == null ? DEFAULT_MAIN : color;
	}
}
