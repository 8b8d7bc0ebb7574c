// Stand-in for the host client's API: the world's NPCs, nearest first; a null or empty name finds nothing.
package net.unethicalite.api.entities;

import java.util.Arrays;
import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs
{
	public static NPC getNearest(String... names)
	{
		return Static.getClient().npcs.stream()
			.filter(npc -> Arrays.stream(names).anyMatch(name -> name != null && !name.isEmpty() && name.equals(npc.getName())))
			.findFirst().orElse(null);
	}
}
