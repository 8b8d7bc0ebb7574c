package nightmare.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.nightmarezone.SquireNightmareZone;
import gg.normetro.nightmarezone.SquireNightmareZoneConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.game.Gear;

@TaskDesc(name = "Swapping Gear", priority = Integer.MAX_VALUE)
public class SwapGearTask extends Task
{
	private final SquireNightmareZone zone;
	private static int[] intTable;
	private final SquireNightmareZoneConfig config;
	private final Client client;
	private final GearSetupProvider gearSet;
	
	
	static
	{
		initIntTable();
	}
	
	
	private static boolean isZero(final int n)
	{
		return n == 0;
	}
	
	
	private static void initIntTable()
	{
		intTable = new int[1];
		intTable[0] = "   ".length() & ("   ".length() ^ -" ".length());
	}
	
	
	private static boolean isNonZero(final int n)
	{
		return n != 0;
	}
	
	
	@Override
	public boolean run() {
		if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
			return SwapGearTask.intTable[0] != 0;
		}
		if (isNonZero(this.zone.isActive() ? 1 : 0)) {
			return Gear.swapTo(this.gearSet.getSpecGearIds());
		}
		return Gear.swapTo(this.zone.getEquippedIds());
	}
	
	
	@Inject
	public SwapGearTask(final SquireNightmareZone zone, final SquireNightmareZoneConfig config, final Client client, final GearSetupProvider gearSet) {
		this.zone = zone;
		this.config = config;
		this.client = client;
		this.gearSet = gearSet;
	}
}
