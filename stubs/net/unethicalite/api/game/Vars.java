// Stand-in for the host client's API: the world's varps.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Vars
{
	public static int getVarp(int varp)
	{
		return Static.getClient().getVarpValue(varp);
	}
}
