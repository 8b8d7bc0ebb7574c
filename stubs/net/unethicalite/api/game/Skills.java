// Stand-in for the host client's API: the world's skill levels; a boosted level not set is the level.
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class Skills
{
	public static int getLevel(Skill skill)
	{
		return Static.getClient().levels.getOrDefault(skill, 1);
	}

	public static int getBoostedLevel(Skill skill)
	{
		return Static.getClient().boostedLevels.getOrDefault(skill, getLevel(skill));
	}
}
