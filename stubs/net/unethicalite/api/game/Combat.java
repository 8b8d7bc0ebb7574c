// Stand-in for the host client's API: the world's combat state.
package net.unethicalite.api.game;

import com.openosrs.client.util.WeaponStyle;
import java.util.function.Predicate;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.client.Static;

/**
 * Toggling spec flips a client field and records text; nothing reaches a game.
 */
public class Combat
{
	public static NPC getAttackableNPC(Predicate<NPC> filter)
	{
		return Static.getClient().npcs.stream().filter(filter).findFirst().orElse(null);
	}

	public static boolean isSpecEnabled()
	{
		return Static.getClient().specEnabled;
	}

	public static int getSpecEnergy()
	{
		return Static.getClient().specEnergy;
	}

	public static void toggleSpec()
	{
		Client client = Static.getClient();
		client.specEnabled = !client.specEnabled;
		client.act("toggle special attack");
	}

	public static WeaponStyle getCurrentWeaponStyle()
	{
		return Static.getClient().weaponStyle;
	}
}
