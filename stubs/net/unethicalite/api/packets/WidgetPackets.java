// Stand-in for the host client's API: sends a widget's first option.
package net.unethicalite.api.packets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class WidgetPackets
{
	public static void widgetFirstOption(Widget widget)
	{
		Static.getClient().act("first option of widget " + widget);
	}
}
