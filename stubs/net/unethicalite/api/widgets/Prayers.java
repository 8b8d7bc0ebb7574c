// Stand-in for the host client's API: the world's active prayers.
package net.unethicalite.api.widgets;

import java.util.List;
import java.util.stream.Collectors;
import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

/**
 * Flicking only adds prayers to the active set and records text; only disableAll clears them.
 */
public class Prayers
{
	public static boolean isEnabled(Prayer prayer)
	{
		return Static.getClient().activePrayers.contains(prayer);
	}

	public static boolean anyActive()
	{
		return !Static.getClient().activePrayers.isEmpty();
	}

	public static void disableAll()
	{
		Client client = Static.getClient();
		client.activePrayers.clear();
		client.act("disable all prayers");
	}

	public static void flick(List<Prayer> prayers, boolean perfect)
	{
		Client client = Static.getClient();
		client.activePrayers.addAll(prayers);
		client.act("flick " + prayers.stream().sorted().collect(Collectors.toList()) + (perfect ? " perfectly" : ""));
	}
}
