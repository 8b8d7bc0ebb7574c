// Stand-in for the host client's API: a new walk is due once the local player stands still.
package net.unethicalite.api.movement;

import net.unethicalite.client.Static;

public class Movement
{
	public static boolean shouldWalk()
	{
		return !Static.getClient().moving;
	}
}
