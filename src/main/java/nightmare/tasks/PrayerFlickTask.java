package nightmare.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.nightmarezone.SquireNightmareZone;
import gg.normetro.nightmarezone.SquireNightmareZoneConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Prayer Flicking", priority = Integer.MAX_VALUE)
public class PrayerFlickTask extends Task
{
	private static int[] intTable;
	private final SquireNightmareZone zone;
	private final Client client;
	private final SquireNightmareZoneConfig config;
	
	
	static
	{
		initIntTable();
	}
	
	
	@Inject
	public PrayerFlickTask(final SquireNightmareZone zone, final SquireNightmareZoneConfig config, final Client client) {
		this.zone = zone;
		this.config = config;
		this.client = client;
	}
	
	
	private static boolean isZero(final int n)
	{
		return n == 0;
	}
	
	
	private static void initIntTable()
	{
		intTable = new int[2];
		intTable[0] = (0xC1 ^ 0xC6 ^ (0xE8 ^ 0xA6)) & (0x67 ^ 0x24 ^ (0x10 ^ 0x1A) ^ -" ".length());
		intTable[1] = " ".length();
	}
	
	
	@Override
	public boolean run() {
		if (isZero(this.config.usePrayer() ? 1 : 0)) {
			return PrayerFlickTask.intTable[0] != 0;
		}
		if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
			return PrayerFlickTask.intTable[0] != 0;
		}
		if (isNonZero(this.zone.getPrayers().isEmpty() ? 1 : 0) && isNonZero(Prayers.anyActive() ? 1 : 0)) {
			Prayers.disableAll();
			return PrayerFlickTask.intTable[1] != 0;
		}
		if (isNotNull(this.config.offensivePrayer())) {
			this.zone.getPrayers().add(this.config.offensivePrayer().getPrayer());
		}
		if (isNonZero(this.config.protectFromMelee() ? 1 : 0)) {
			this.zone.getPrayers().add(Prayer.PROTECT_FROM_MELEE);
		}
		Prayers.flick(new ArrayList<>(this.zone.getPrayers()), this.config.perfectFlick());
		return PrayerFlickTask.intTable[1] != 0;
	}
	
	
	private static boolean isNonZero(final int n)
	{
		return n != 0;
	}
	
	
	private boolean activatePrayers(final HashSet<Prayer> set, final boolean b)
	{
		int n = PrayerFlickTask.intTable[0];
		final Iterator<Prayer> iterator = set.iterator();
		while (isNonZero(iterator.hasNext() ? 1 : 0)) {
			final Prayer prayer = iterator.next();
			if (isZero(Prayers.isEnabled(prayer) ? 1 : 0) && !isNonZero(b ? 1 : 0)) {
				if (isZero(Prayers.isEnabled(prayer) ? 1 : 0)) {
					n = PrayerFlickTask.intTable[1];
				}
			}
			else {
				final Widget widget;
				if (isNull(widget = Widgets.get(prayer.getWidgetInfo()))) {
					continue;
				}
				WidgetPackets.widgetFirstOption(widget);
			}
		}
		return (n & PrayerFlickTask.intTable[1]) != 0x0;
	}
	
	
	private static boolean isNull(final Object o)
	{
		return o == null;
	}
	
	
	private static boolean isNotNull(final Object o)
	{
		return o != null;
	}
}
