// Stand-in for the host client's API: an inventory item.
package net.runelite.api;

import lombok.Getter;
import net.unethicalite.client.Static;

public class Item
{
	@Getter
	private final String name;

	public Item(String name)
	{
		this.name = name;
	}

	public void interact(String action)
	{
		Static.getClient().act("item " + name + ": " + action);
	}
}
