// Stand-in for the host client's API: a game object on a tile.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import lombok.Getter;
import net.unethicalite.client.Static;

public class TileObject
{
	@Getter
	private final String name;
	private final List<String> actions;

	public TileObject(String name, String... actions)
	{
		this.name = name;
		this.actions = Arrays.asList(actions);
	}

	public boolean hasAction(String... wanted)
	{
		return Arrays.stream(wanted).anyMatch(actions::contains);
	}

	public void interact(String action)
	{
		Static.getClient().act("object " + name + ": " + action);
	}
}
