// Stand-in for the host client's API: named widgets (the prayer book's buttons, in this stand-in's numbering).
package net.runelite.api.widgets;

public enum WidgetInfo
{
	PRAYER_RAPID_HEAL,
	PRAYER_PROTECT_FROM_MELEE,
	PRAYER_ULTIMATE_STRENGTH,
	PRAYER_CHIVALRY,
	PRAYER_PIETY;

	public static final int PRAYER_GROUP = 541;

	public int getChildId()
	{
		return ordinal() + 1;
	}
}
