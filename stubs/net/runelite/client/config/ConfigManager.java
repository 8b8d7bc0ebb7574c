// Stand-in for the host client's API: config values by group and key; a config method answers the value set
// for its key, else the interface's default, and setting a value posts ConfigChanged.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Singleton;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

@Singleton
public class ConfigManager
{
	private final Map<String, Object> values = new HashMap<>();
	private final EventBus eventBus;

	@Inject
	public ConfigManager(EventBus eventBus)
	{
		this.eventBus = eventBus;
	}

	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			String key = group + "." + method.getAnnotation(ConfigItem.class).keyName();
			return values.containsKey(key) ? values.get(key) : InvocationHandler.invokeDefault(proxy, method, args);
		}));
	}

	public void setConfiguration(String group, String key, Object value)
	{
		values.put(group + "." + key, value);
		// Posts an empty ConfigChanged on every set, even when the value is unchanged, where
		// RuneLite skips unchanged values.
		eventBus.post(new ConfigChanged());
	}
}
