// Stand-in for the host client's API: the world's objects, nearest first; a null or empty name finds nothing.
package net.unethicalite.api.entities;

import java.util.function.Predicate;
import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects
{
	public static TileObject getNearest(Predicate<TileObject> filter)
	{
		return Static.getClient().objects.stream().filter(filter).findFirst().orElse(null);
	}

	public static TileObject getNearest(String... names)
	{
		return getNearest(object -> Client.isNamed(object.getName(), names));
	}
}
