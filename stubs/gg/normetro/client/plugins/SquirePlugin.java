// Stand-in for the host client's API: the base of a plug-in, a Guice module; starting it creates its
// tasks through the injector and calls onStart(), stopping it ends its passes and calls onStop().
package gg.normetro.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;
import gg.normetro.client.Squire;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;
import java.time.Instant;
import javax.inject.Inject;
import lombok.Getter;

public abstract class SquirePlugin implements Module
{
	@Getter
	private final TaskManager manager = new TaskManager();
	@Getter
	private Instant started;
	@Getter
	private boolean paintDisabled;
	@Inject
	private Injector injector;

	@Override
	public void configure(Binder binder)
	{
	}

	public void start()
	{
		started = Instant.now();
		for (Class<?> task : tasks())
		{
			manager.add((Task) injector.getInstance(task));
		}
		Squire.running = this;
		onStart();
	}

	public void stop()
	{
		manager.clear();
		onStop();
	}

	protected abstract void onStart();

	protected abstract void onStop();

	protected abstract Class<?>[] tasks();
}
