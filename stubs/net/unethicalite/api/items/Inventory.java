// Stand-in for the host client's API: the world's inventory of 28 slots; a null or empty name finds nothing.
package net.unethicalite.api.items;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

/**
 * Interactions only record text, and free slots are 28 less the client's item list size.
 */
public class Inventory
{
	public static List<Item> getAll(Predicate<Item> filter)
	{
		return Static.getClient().inventory.stream().filter(filter).collect(Collectors.toList());
	}

	public static List<Item> getAll(String... names)
	{
		return getAll(item -> Client.isNamed(item.getName(), names));
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return getAll(filter).stream().findFirst().orElse(null);
	}

	public static Item getFirst(String... names)
	{
		return getFirst(item -> Client.isNamed(item.getName(), names));
	}

	public static int getFreeSlots()
	{
		return 28 - Static.getClient().inventory.size();
	}

	public static void doActions(Predicate<Item> filter, String action)
	{
		getAll(filter).forEach(item -> item.interact(action));
	}
}
