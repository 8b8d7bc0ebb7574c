// Stand-in for the host client's API: the world's widgets by group, child and index.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

public class Widgets
{
	public static Widget get(int group, int child, int index)
	{
		return Static.getClient().widgets.stream()
			.filter(w -> w.group == group && w.child == child && w.index == index)
			.findFirst().orElse(null);
	}

	public static Widget get(int group, int child)
	{
		return get(group, child, -1);
	}

	public static Widget get(WidgetInfo info)
	{
		// Always the prayer group; RuneLite's lookup reads the WidgetInfo's own group.
		return get(WidgetInfo.PRAYER_GROUP, info.getChildId());
	}
}
