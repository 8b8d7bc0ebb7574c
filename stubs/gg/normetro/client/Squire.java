// Stand-in for the host client's API: the host, which stops the running plug-in.
package gg.normetro.client;

import gg.normetro.client.plugins.SquirePlugin;

public class Squire
{
	public static SquirePlugin running;

	public static void stop()
	{
		if (running != null)
		{
			running.stop();
			running = null;
		}
	}
}
