// Stand-in for the host client's API: wears the given item ids (empty slots 0 or below) that are not worn yet.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Gear
{
	public static boolean swapTo(int[] ids)
	{
		Client client = Static.getClient();
		boolean swapped = false;
		for (int id : ids)
		{
			if (id > 0 && !client.worn.contains(id))
			{
				client.worn.add(id);
				client.act("wear " + id);
				swapped = true;
			}
		}
		return swapped;
	}
}
