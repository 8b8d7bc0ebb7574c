// Stand-in for the host client's API: an attack style and the skills it trains.
package gg.normetro.api.combat;

import lombok.Getter;
import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class CombatOption
{
	private final String name;
	@Getter
	private final Skill[] combatXP;

	public CombatOption(String name, Skill... combatXP)
	{
		this.name = name;
		this.combatXP = combatXP;
	}

	public void select()
	{
		Static.getClient().combatOption = this;
		Static.getClient().act("select style " + name);
	}
}
