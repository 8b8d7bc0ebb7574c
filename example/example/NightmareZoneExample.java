package example;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.nightmarezone.SquireNightmareZone;
import gg.normetro.nightmarezone.overlay.NMZInfoBox;

import java.awt.image.BufferedImage;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.unethicalite.client.Static;

/**
 * Does the host's part: loads and starts the plug-in on a stand-in world, runs passes of its tasks,
 * prints what they did and the info box's lines, then stops it.
 */
public class NightmareZoneExample
{
	public static Injector load(Client world)
	{
		SquireNightmareZone plugin = new SquireNightmareZone();
		Injector injector = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(world);
			binder.requestStaticInjection(Static.class);
			binder.bind(SquireNightmareZone.class).toInstance(plugin);
			binder.install(plugin);
		});
		plugin.start();
		injector.getInstance(EventBus.class).register(plugin);
		return injector;
	}

	public static void main(String[] args)
	{
		Client world = new Client();
		world.instanced = true;
		world.npcs.add(new NPC("Dream zombie"));
		world.levels.put(Skill.HITPOINTS, 70);
		world.boostedLevels.put(Skill.HITPOINTS, 2);
		world.levels.put(Skill.PRAYER, 43);
		world.specEnergy = 100;
		world.worn.add(4587);
		world.worn.add(-1);
		world.worn.add(1127);
		world.widgets.add(new Widget(WidgetInfo.PRAYER_GROUP, WidgetInfo.PRAYER_RAPID_HEAL.getChildId(), -1));

		Injector injector = load(world);
		SquireNightmareZone plugin = injector.getInstance(SquireNightmareZone.class);
		injector.getInstance(ConfigManager.class).setConfiguration("squirenightmarezone", "usePrayer", true);
		for (int tick = 0; tick < 11; tick++)
		{
			plugin.getManager().tick();
		}
		world.actions.forEach(action -> System.out.println("action: " + action));

		NMZInfoBox infoBox = injector.getInstance(NMZInfoBox.class);
		infoBox.render(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics());
		infoBox.getRendered().forEach(line -> System.out.println("info box: " + line));
		plugin.stop();
	}
}
