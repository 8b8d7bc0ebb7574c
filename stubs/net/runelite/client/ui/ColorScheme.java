// Stand-in for the host client's API: interface colours.
package net.runelite.client.ui;

import java.awt.Color;

public class ColorScheme
{
	/**
	 * Plain AWT orange, not RuneLite's brand shade.
	 */
	public static final Color BRAND_ORANGE = Color.ORANGE;
}
