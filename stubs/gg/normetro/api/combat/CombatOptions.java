// Stand-in for the host client's API: the world's attack styles.
package gg.normetro.api.combat;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class CombatOptions
{
	public static CombatOption getCurrent()
	{
		return Static.getClient().combatOption;
	}

	public static List<CombatOption> getByCombatXP(Skill[] skills)
	{
		return Static.getClient().combatOptions.stream()
			.filter(option -> Arrays.equals(option.getCombatXP(), skills))
			.collect(Collectors.toList());
	}
}
