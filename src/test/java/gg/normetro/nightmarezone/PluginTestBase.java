package gg.normetro.nightmarezone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Injector;

import example.NightmareZoneExample;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.runelite.client.config.ConfigManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the plug-in as the example does, on a fresh world, and stops it after each test.
 */
abstract class PluginTestBase
{
	protected final Client world = new Client();
	protected Injector injector;
	protected SquireNightmareZone plugin;

	@BeforeEach
	void load()
	{
		world.worn.add(4587);
		world.worn.add(-1);
		world.worn.add(1127);
		world.levels.put(Skill.HITPOINTS, 70);
		world.levels.put(Skill.PRAYER, 43);
		injector = NightmareZoneExample.load(world);
		plugin = injector.getInstance(SquireNightmareZone.class);
	}

	@AfterEach
	void stop()
	{
		plugin.stop();
	}

	protected void set(String key, Object value)
	{
		injector.getInstance(ConfigManager.class).setConfiguration("squirenightmarezone", key, value);
	}

	protected void tick(int times)
	{
		for (int i = 0; i < times; i++)
		{
			plugin.getManager().tick();
		}
	}

	/** One tick in which no task acts, so the pass runs down to the last task. */
	protected void assertTickIsIdle()
	{
		tick(1);
		assertTrue(world.actions.isEmpty(), world.actions.toString());
		assertEquals("Enter Dream", currentTask());
	}

	protected String currentTask()
	{
		return plugin.getManager().getCurrentTask();
	}

	/** What one tick writes to standard output (or standard error). */
	protected String printedByTick(boolean toError)
	{
		PrintStream old = toError ? System.err : System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream capture = new PrintStream(printed, true);
		if (toError)
		{
			System.setErr(capture);
		}
		else
		{
			System.setOut(capture);
		}
		try
		{
			tick(1);
		}
		finally
		{
			if (toError)
			{
				System.setErr(old);
			}
			else
			{
				System.setOut(old);
			}
		}
		return printed.toString();
	}
}
