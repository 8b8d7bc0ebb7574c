// Stand-in for the host client's API: an interface widget, found by group, child and index (-1 for none).
package net.runelite.api.widgets;

import net.unethicalite.client.Static;

/**
 * Interactions only record a text line with the client; no game action is sent.
 */
public class Widget
{
	public final int group;
	public final int child;
	public final int index;
	public boolean visible = true;

	public Widget(int group, int child, int index)
	{
		this.group = group;
		this.child = child;
		this.index = index;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public int getId()
	{
		return group << 16 | child;
	}

	public void interact(String action)
	{
		Static.getClient().act("widget " + this + ": " + action);
	}

	public void interact(int identifier, int opcode, int param0, int param1)
	{
		Static.getClient().act("widget " + this + ": " + identifier + "," + opcode + "," + param0 + "," + param1);
	}

	@Override
	public String toString()
	{
		String id = group + "." + child + (index < 0 ? "" : "." + index);
		return group == WidgetInfo.PRAYER_GROUP ? WidgetInfo.values()[child - 1] + " " + id : id;
	}
}
