package nightmare.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.nightmarezone.SquireNightmareZone;
import gg.normetro.nightmarezone.SquireNightmareZoneConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(name = "Exit Dream", priority = 4, blocking = true)
public class ExitDreamTask extends Task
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
	public ExitDreamTask(final SquireNightmareZone zone, final SquireNightmareZoneConfig config, final Client client) {
		this.zone = zone;
		this.config = config;
		this.client = client;
	}


	private static void initIntTable()
	{
		intTable = new int[2];
		intTable[0] = 0;
		intTable[1] = 1;
	}


	@Override
	public boolean run() {
		if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
			return ExitDreamTask.intTable[0] != 0;
		}
		if (isZero(this.config.absorption()) || !isZero(this.zone.sumAbsorptionDoses())) {
			return ExitDreamTask.intTable[0] != 0;
		}
		final TileObject exit = TileObjects.getNearest("Empty vial");
		if (isNull(exit)) {
			return ExitDreamTask.intTable[0] != 0;
		}
		exit.interact("Drink");
		return ExitDreamTask.intTable[1] != 0;
	}


	private static boolean isZero(final int n)
	{
		return n == 0;
	}


	private static boolean isNull(final Object o)
	{
		return o == null;
	}
}
