package gg.normetro.nightmarezone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.Test;

/**
 * The tasks that work outside the dream, and the guards that keep each side's tasks to their side.
 */
class LobbyTasksTest extends PluginTestBase
{
	private final Widget entry = new Widget(129, 6, -1);

	private void setUpDream()
	{
		world.varbits.put(3946, 1);
		world.varbits.put(3948, 26);
		world.widgets.add(entry);
	}

	@Test
	void dialogueContinuesAndEndsThePass()
	{
		world.canContinue = true;
		tick(1);
		assertEquals(List.of("continue dialogue"), world.actions);
		assertEquals("Dialogue", currentTask());
		tick(1);
		assertEquals(1, world.actions.size());
	}

	@Test
	void buyHerbBoxesBuysWithPointsEnoughAndStopsAtFifteen()
	{
		set("herbBox", true);
		Widget rewards = new Widget(206, 1, 1);
		world.widgets.addAll(List.of(rewards, new Widget(206, 6, 9)));
		world.varbits.put(3961, 5);
		world.varps.put(1060, 94_999);
		tick(1);
		assertTrue(world.actions.isEmpty(), "points short of 10 more boxes");

		world.varps.put(1060, 95_000);
		set("overload", 4);
		set("absorption", 2);
		world.varbits.put(3953, 3);
		world.varbits.put(3954, 2);
		tick(1);
		world.varbits.put(3953, 4);
		world.varbits.put(3954, 1);
		tick(1);
		assertTrue(world.actions.isEmpty(), "overload, then absorption doses short of the set number");

		world.varbits.put(3954, 2);
		tick(1);
		assertEquals(1, world.actions.size());
		assertTrue(world.actions.get(0).startsWith("widget 206.6.9:"));
		assertEquals("Buy Herb Boxes", currentTask());

		world.varbits.put(3961, 15);
		tick(1);
		rewards.visible = false;
		world.varbits.put(3961, 5);
		tick(1);
		assertEquals(1, world.actions.size(), "fifteen bought, then no rewards shop open");
	}

	@Test
	void getAbsorptionFindsNoBarrelByItsHiddenName()
	{
		set("absorption", 10);
		world.objects.add(new TileObject("Absorption potion", "Take"));
		assertTickIsIdle();
	}

	@Test
	void startDreamFindsNoDreamNpcByItsHiddenName()
	{
		world.npcs.add(new NPC("Dominic Onion"));
		assertTickIsIdle();
	}

	@Test
	void enterDreamEntersASetUpDreamOnceStandingStill()
	{
		setUpDream();
		world.moving = true;
		tick(1);
		assertTrue(world.actions.isEmpty());
		world.moving = false;
		tick(1);
		assertEquals(List.of("widget 129.6: 0,30,-1," + entry.getId()), world.actions);
	}

	@Test
	void enterDreamLogsAndStopsThePluginWhenTheCofferIsShort()
	{
		setUpDream();
		world.varbits.put(3948, 25);
		assertFalse(printedByTick(true).isEmpty());
		assertTrue(world.actions.isEmpty());
		assertTrue(injector.getInstance(OverlayManager.class).getOverlays().isEmpty());
		world.canContinue = true;
		tick(1);
		assertTrue(world.actions.isEmpty(), "no pass runs after the stop");
	}

	@Test
	void dreamTasksWaitOutsideTheDreamAndLobbyTasksInsideIt()
	{
		set("usePrayer", true);
		set("absorption", 10);
		set("herbBox", true);
		world.npcs.add(new NPC("Dream zombie"));
		world.objects.add(new TileObject("Empty vial", "Drink"));
		world.widgets.add(new Widget(WidgetInfo.PRAYER_GROUP, WidgetInfo.PRAYER_RAPID_HEAL.getChildId(), -1));
		tick(12);
		assertTrue(world.actions.isEmpty(), "no flick, attack, heal or exit outside");

		world.instanced = true;
		set("absorption", 0);
		setUpDream();
		world.widgets.addAll(List.of(new Widget(206, 1, 1), new Widget(206, 6, 9)));
		world.varps.put(1060, 200_000);
		tick(1);
		assertEquals("Flick Rapid Heal", currentTask());
		assertFalse(world.actions.stream().anyMatch(action -> action.startsWith("widget")), world.actions.toString());
	}
}
