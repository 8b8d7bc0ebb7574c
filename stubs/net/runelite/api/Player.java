// Stand-in for the host client's API: the local player.
package net.runelite.api;

public class Player
{
	public Object interacting;

	public Object getInteracting()
	{
		return interacting;
	}
}
