// Stand-in for the host client's API: the running client, injected by whoever loads the plug-in.
package net.unethicalite.client;

import javax.inject.Inject;
import net.runelite.api.Client;

public class Static
{
	@Inject
	private static Client client;

	public static Client getClient()
	{
		return client;
	}
}
