// Stand-in for the host client's API: the item ids of a set of worn slots (empty slots 0 or below).
package net.runelite.client.plugins.squire.equipment;

import lombok.Getter;
import net.unethicalite.client.Static;

public class EquipmentSetup
{
	@Getter
	private final int[] ids;

	public EquipmentSetup(int... ids)
	{
		this.ids = ids;
	}

	public static EquipmentSetup get()
	{
		return new EquipmentSetup(Static.getClient().worn.stream().mapToInt(Integer::intValue).toArray());
	}
}
