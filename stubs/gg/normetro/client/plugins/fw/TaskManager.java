// Stand-in for the host client's API: runs a plug-in's tasks once per game tick, highest priority first;
// a blocking task that acts ends the pass, and a task's exception is logged and the pass goes on.
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import lombok.Getter;

public class TaskManager
{
	private List<Task> tasks = new ArrayList<>();
	@Getter
	private String currentTask = "";

	public void add(Task task)
	{
		tasks.add(task);
		tasks.sort(Comparator.comparingInt((Task t) -> desc(t).priority()).reversed());
	}

	public void clear()
	{
		tasks = new ArrayList<>();
	}

	public void tick()
	{
		for (Task task : tasks)
		{
			TaskDesc desc = desc(task);
			currentTask = desc.name();
			try
			{
				if (task.run() && desc.blocking())
				{
					return;
				}
			}
			catch (RuntimeException e)
			{
				System.err.println(desc.name() + ": " + e);
			}
		}
	}

	private static TaskDesc desc(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}
