// Stand-in for the host client's API: a non-player character.
package net.runelite.api;

import lombok.Getter;
import net.unethicalite.client.Static;

public class NPC
{
	@Getter
	private final String name;
	public boolean dead;

	public NPC(String name)
	{
		this.name = name;
	}

	public boolean isDead()
	{
		return dead;
	}

	public void interact(String action)
	{
		Static.getClient().act("npc " + name + ": " + action);
	}
}
