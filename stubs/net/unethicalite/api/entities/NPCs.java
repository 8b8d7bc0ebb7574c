// Stand-in for the host client's API: the world's NPCs, nearest first; a null or empty name finds nothing.
package net.unethicalite.api.entities;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs
{
	public static NPC getNearest(String... names)
	{
		return Static.getClient().npcs.stream().filter(npc -> Client.isNamed(npc.getName(), names)).findFirst().orElse(null);
	}
}
