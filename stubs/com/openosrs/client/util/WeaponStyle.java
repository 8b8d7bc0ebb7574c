// Stand-in for the host client's API: the style of the wielded weapon.
package com.openosrs.client.util;

public enum WeaponStyle
{
	MELEE
}
