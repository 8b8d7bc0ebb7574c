package nightmare.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.nightmarezone.SquireNightmareZone;
import gg.normetro.nightmarezone.SquireNightmareZoneConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drink Potion", priority = 18, blocking = true)
public class DrinkPotionTask extends Task
{
	private static int[] intTable;
	private final SquireNightmareZone zone;
	private final SquireNightmareZoneConfig config;
	private final Client client;


	static
	{
		initIntTable();
	}


	@Inject
	public DrinkPotionTask(final SquireNightmareZone zone, final SquireNightmareZoneConfig config, final Client client) {
		this.zone = zone;
		this.config = config;
		this.client = client;
	}


	private static void initIntTable()
	{
		intTable = new int[3];
		intTable[0] = 0;
		intTable[1] = 1;
		intTable[2] = 10;
	}


	@Override
	public boolean run() {
		if (isZero(this.config.usePrayer() ? 1 : 0)) {
			return DrinkPotionTask.intTable[0] != 0;
		}
		if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
			return DrinkPotionTask.intTable[0] != 0;
		}
		if (isGreaterThan(Skills.getBoostedLevel(Skill.PRAYER), DrinkPotionTask.intTable[2])) {
			return DrinkPotionTask.intTable[0] != 0;
		}
		final Item potion = Inventory.getFirst(item -> item.getName().startsWith("Prayer potion"));
		if (isNull(potion)) {
			return DrinkPotionTask.intTable[0] != 0;
		}
		potion.interact("Drink");
		return DrinkPotionTask.intTable[1] != 0;
	}


	private static boolean isZero(final int n)
	{
		return n == 0;
	}


	private static boolean isGreaterThan(final int a, final int b)
	{
		return a > b;
	}


	private static boolean isNull(final Object o)
	{
		return o == null;
	}
}
