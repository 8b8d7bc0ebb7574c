// Stand-in for the host client's API: the game world as plain state that a caller sets,
// with one ordered log of every action the plug-in takes.
package net.runelite.api;

import com.openosrs.client.util.WeaponStyle;
import gg.normetro.api.combat.CombatOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.runelite.api.widgets.Widget;

public class Client
{
	public boolean instanced;
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Map<Integer, Integer> varps = new HashMap<>();
	public final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
	public final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	public final List<Item> inventory = new ArrayList<>();
	public final List<Integer> worn = new ArrayList<>();
	public final List<NPC> npcs = new ArrayList<>();
	public final List<TileObject> objects = new ArrayList<>();
	public final List<Widget> widgets = new ArrayList<>();
	public final Player localPlayer = new Player();
	public boolean moving;
	public boolean canContinue;
	public boolean enterInput;
	public String dialogText;
	public final List<String> options = new ArrayList<>();
	public final Set<Prayer> activePrayers = EnumSet.noneOf(Prayer.class);
	public int specEnergy;
	public boolean specEnabled;
	public WeaponStyle weaponStyle;
	public CombatOption combatOption;
	public final List<CombatOption> combatOptions = new ArrayList<>();
	public final List<String> actions = new ArrayList<>();

	public boolean isInInstancedRegion()
	{
		return instanced;
	}

	public int getVarbitValue(int varbit)
	{
		return varbits.getOrDefault(varbit, 0);
	}

	public int getVarpValue(int varp)
	{
		return varps.getOrDefault(varp, 0);
	}

	/** A name lookup's rule: the name is one of those asked for, and a null or empty name finds nothing. */
	public static boolean isNamed(String name, String... names)
	{
		return Arrays.stream(names).anyMatch(wanted -> wanted != null && !wanted.isEmpty() && wanted.equals(name));
	}

	public void act(String action)
	{
		actions.add(action);
	}
}
