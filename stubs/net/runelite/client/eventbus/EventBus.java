// Stand-in for the host client's API: posts an event to each registered object's @Subscribe methods that take it.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;
import lombok.Getter;

@Singleton
public class EventBus
{
	@Getter
	private final List<Object> subscribers = new ArrayList<>();

	public void register(Object subscriber)
	{
		subscribers.add(subscriber);
	}

	public void unregister(Object subscriber)
	{
		subscribers.remove(subscriber);
	}

	public void post(Object event)
	{
		for (Object subscriber : new ArrayList<>(subscribers))
		{
			// Sees only public methods, so a non-public @Subscribe handler never runs, unlike
			// RuneLite's bus.
			for (Method method : subscriber.getClass().getMethods())
			{
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1
					&& method.getParameterTypes()[0].isInstance(event))
				{
					try
					{
						method.invoke(subscriber, event);
					}
					catch (IllegalAccessException | InvocationTargetException e)
					{
						System.err.println("Exception in " + method + ": " + (e.getCause() == null ? e : e.getCause()));
					}
				}
			}
		}
	}
}
