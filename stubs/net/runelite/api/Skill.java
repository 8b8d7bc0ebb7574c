// Stand-in for the host client's API: the skills the plug-in reads.
package net.runelite.api;

/**
 * Only five skills, unlike RuneLite's full set.
 */
public enum Skill
{
	HITPOINTS,
	PRAYER,
	ATTACK,
	STRENGTH,
	DEFENCE
}
