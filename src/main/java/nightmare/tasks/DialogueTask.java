package nightmare.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.nightmarezone.SquireNightmareZone;
import gg.normetro.nightmarezone.SquireNightmareZoneConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Dialogue", priority = 101, blocking = true)
public class DialogueTask extends Task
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
	public DialogueTask(final SquireNightmareZone zone, final SquireNightmareZoneConfig config, final Client client) {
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
		if (isZero(Dialog.canContinue() ? 1 : 0)) {
			return DialogueTask.intTable[0] != 0;
		}
		Dialog.continueSpace();
		return DialogueTask.intTable[1] != 0;
	}


	private static boolean isZero(final int n)
	{
		return n == 0;
	}
}
