package gg.normetro.nightmarezone;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.nightmarezone.overlay.NMZInfoBox;

import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.ChatMessageType;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

import nightmare.tasks.GearSetupProvider;

import org.junit.jupiter.api.Test;

class SquireNightmareZoneTest extends PluginTestBase
{
	@Test
	void startAddsInfoBoxRecordsWornIdsAndRegistersListenerStopUndoesThem()
	{
		NMZInfoBox infoBox = injector.getInstance(NMZInfoBox.class);
		GearSetupProvider listener = injector.getInstance(GearSetupProvider.class);
		List<Object> subscribers = injector.getInstance(EventBus.class).getSubscribers();
		assertTrue(injector.getInstance(OverlayManager.class).getOverlays().contains(infoBox));
		assertArrayEquals(new int[]{4587, 1127}, plugin.getEquippedIds());
		assertTrue(subscribers.contains(listener));
		assertFalse(plugin.isActive());

		plugin.stop();
		assertTrue(injector.getInstance(OverlayManager.class).getOverlays().isEmpty());
		assertFalse(subscribers.contains(listener));
	}

	@Test
	void infoBoxShowsTitleRunTimeAndCurrentTask()
	{
		tick(1);
		NMZInfoBox infoBox = injector.getInstance(NMZInfoBox.class);
		infoBox.render(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics());

		List<Object> lines = infoBox.getRendered();
		assertEquals(3, lines.size());
		assertEquals(ColorScheme.BRAND_ORANGE, ((TitleComponent) lines.get(0)).getColor());
		assertTrue(((LineComponent) lines.get(1)).getRight().matches("00:00:\\d\\d"));
		assertEquals("Enter Dream", ((LineComponent) lines.get(2)).getRight());
	}

	@Test
	void chatOfAnUnfollowedTypeIsIgnoredAndAConfigChangeClearsThePrayers()
	{
		world.worn.clear();
		injector.getInstance(EventBus.class).post(new ChatMessage(ChatMessageType.PUBLICCHAT, "power surge"));
		assertFalse(plugin.isActive());
		assertArrayEquals(new int[]{4587, 1127}, plugin.getEquippedIds());

		plugin.getPrayers().add(Prayer.PIETY);
		set("perfectFlick", true);
		assertTrue(plugin.getPrayers().isEmpty());
	}

	@Test
	void aPassRunsHighestPriorityFirstAndABlockingTaskThatActsEndsIt()
	{
		world.instanced = true;
		world.npcs.add(new NPC("Dream zombie"));
		world.widgets.add(new Widget(WidgetInfo.PRAYER_GROUP, WidgetInfo.PRAYER_RAPID_HEAL.getChildId(), -1));
		set("usePrayer", true);

		tick(1);
		assertEquals(List.of("flick [PROTECT_FROM_MELEE, PIETY]", "first option of widget PRAYER_RAPID_HEAL 541.1",
			"first option of widget PRAYER_RAPID_HEAL 541.1"), world.actions);
		assertEquals("Flick Rapid Heal", currentTask());

		world.actions.clear();
		tick(9);
		assertEquals("Attack NPC", currentTask());
		assertEquals(List.of("flick [PROTECT_FROM_MELEE, PIETY]", "npc Dream zombie: "),
			world.actions.subList(world.actions.size() - 2, world.actions.size()));
	}
}
