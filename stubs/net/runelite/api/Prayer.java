// Stand-in for the host client's API: the prayers the plug-in names.
package net.runelite.api;

import net.runelite.api.widgets.WidgetInfo;

/**
 * Holds only five of RuneLite's prayers.
 */
public enum Prayer
{
	RAPID_HEAL,
	PROTECT_FROM_MELEE,
	ULTIMATE_STRENGTH,
	CHIVALRY,
	PIETY;

	public WidgetInfo getWidgetInfo()
	{
		return WidgetInfo.valueOf("PRAYER_" + name());
	}
}
