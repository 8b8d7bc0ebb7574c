// Stand-in for the host client's API: posted when a config value is set.
package net.runelite.client.events;

/**
 * Has no fields, unlike RuneLite's event.
 */
public class ConfigChanged
{
}
