// Stand-in for the host client's API: a config value holding named entries, one of them selected.
package net.runelite.client.config;

public class ConfigStorageBox<T>
{
	private final String selected;
	private final T entry;

	public ConfigStorageBox()
	{
		this("", null);
	}

	public ConfigStorageBox(String selected, T entry)
	{
		this.selected = selected;
		this.entry = entry;
	}

	public String getSelected()
	{
		return selected;
	}

	public T selected(Class<T> type)
	{
		return entry;
	}
}
