package gg.normetro.nightmarezone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.openosrs.client.util.WeaponStyle;

import gg.normetro.api.combat.CombatOption;

import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The tasks that work inside the dream (an instanced region).
 */
class DreamTasksTest extends PluginTestBase
{
	@BeforeEach
	void enterDream()
	{
		world.instanced = true;
	}

	@Test
	void prayerFlickingFlicksTheChosenPrayersAndDisablesAllOnceTheyAreCleared()
	{
		set("usePrayer", true);
		tick(1);
		assertEquals(List.of("flick [PROTECT_FROM_MELEE, PIETY]"), world.actions);

		set("offensivePrayer", OffensivePrayer.CHIVALRY);
		tick(1);
		assertEquals("disable all prayers", world.actions.get(1));
		assertTrue(world.activePrayers.isEmpty());
		tick(1);
		assertEquals("flick [PROTECT_FROM_MELEE, CHIVALRY]", world.actions.get(2));
	}

	@Test
	void swappingGearWearsSpecGearDuringAPowerSurgeAndTheStartingGearAfter()
	{
		set("specGear", new ConfigStorageBox<>("Spec setup 1", new EquipmentSetup(11802, -1)));
		plugin.setActive(true);
		tick(1);
		assertEquals(List.of("wear 11802"), world.actions);

		plugin.setActive(false);
		world.worn.clear();
		world.worn.add(11802);
		world.actions.clear();
		tick(1);
		assertEquals(List.of("wear 4587", "wear 1127"), world.actions);
		tick(1);
		assertEquals(2, world.actions.size());
	}

	@Test
	void specialAttackTurnsOnFromTheEnergyFloorAndNoGearSwapsNothing()
	{
		set("powerSurge", true);
		plugin.setActive(true);
		world.specEnergy = 59;
		tick(1);
		assertTrue(world.actions.isEmpty(), "below the floor, and no spec gear chosen: " + world.actions);

		world.specEnergy = 60;
		tick(1);
		assertEquals(List.of("toggle special attack"), world.actions);
		tick(1);
		assertEquals(1, world.actions.size(), "an enabled special attack is left alone");
	}

	@Test
	void pickPowerUpFindsNoPowerUpByItsHiddenName()
	{
		set("powerSurge", true);
		world.objects.add(new TileObject("Power surge", "Activate"));
		assertTickIsIdle();
	}

	@Test
	void drinkAbsorptionKeepsDrinkingFromBelowTheLowerMarkUntilAboveTheUpper()
	{
		set("absorption", 10);
		int[] points = {300, 50, 300, 501, 300, 99};
		boolean[] drinking = {false, true, true, false, false, true};
		for (int i = 0; i < points.length; i++)
		{
			world.varbits.put(3956, points[i]);
			// with no dose held, a drinking tick prints its (hidden) not-found line
			assertEquals(drinking[i], !printedByTick(false).isEmpty(), "at " + points[i] + " points");
		}
	}

	@Test
	void drinkOverloadLogsAndWaitsBelowTheHitpointsFloor()
	{
		set("overload", 4);
		world.boostedLevels.put(Skill.HITPOINTS, 50);
		assertFalse(printedByTick(true).isEmpty());
		world.boostedLevels.put(Skill.HITPOINTS, 51);
		assertTrue(printedByTick(true).isEmpty());
		world.boostedLevels.put(Skill.HITPOINTS, 50);
		world.varbits.put(3955, 5);
		assertTrue(printedByTick(true).isEmpty(), "an overload is active");
		assertTrue(world.actions.isEmpty());
	}

	@Test
	void lowerHpFindsNoItemByItsHiddenNames()
	{
		world.inventory.add(new Item("Dwarven rock cake"));
		world.boostedLevels.put(Skill.HITPOINTS, 20);
		assertTickIsIdle();
	}

	@Test
	void attackNpcAttacksALiveNpcAfterTenIdleTicks()
	{
		NPC dead = new NPC("Dead zombie");
		dead.dead = true;
		world.npcs.add(dead);
		world.npcs.add(new NPC("Dream zombie"));
		tick(9);
		world.localPlayer.interacting = dead;
		tick(1);
		world.localPlayer.interacting = null;
		tick(9);
		assertTrue(world.actions.isEmpty());
		tick(1);
		assertEquals(1, world.actions.size());
		assertTrue(world.actions.get(0).startsWith("npc Dream zombie:"));
	}

	@Test
	void flickRapidHealTogglesOnAndOffOrOnceWhenOnAndNeedsPrayer()
	{
		world.widgets.add(new Widget(WidgetInfo.PRAYER_GROUP, WidgetInfo.PRAYER_RAPID_HEAL.getChildId(), -1));
		tick(1);
		assertEquals(2, world.actions.size());
		world.activePrayers.add(Prayer.RAPID_HEAL);
		tick(1);
		assertEquals(3, world.actions.size());

		world.boostedLevels.put(Skill.PRAYER, 0);
		tick(1);
		world.levels.put(Skill.PRAYER, 21);
		world.boostedLevels.remove(Skill.PRAYER);
		tick(1);
		assertEquals(3, world.actions.size());
	}

	@Test
	void drinkPotionDrinksAPrayerPotionAtTheLowMark()
	{
		set("usePrayer", true);
		set("protectFromMelee", false);
		world.inventory.add(new Item("Prayer potion(3)"));
		world.boostedLevels.put(Skill.PRAYER, 11);
		tick(1);
		world.boostedLevels.put(Skill.PRAYER, 10);
		tick(1);
		assertEquals(List.of("flick [PIETY]", "flick [PIETY]", "item Prayer potion(3): Drink"), world.actions);
		assertEquals("Drink Potion", currentTask());
	}

	@Test
	void exitDreamDrinksFromTheVialOnceAbsorptionsRunOut()
	{
		world.objects.add(new TileObject("Empty vial", "Drink"));
		tick(1);
		assertTrue(world.actions.isEmpty(), "absorption is not in use");
		set("absorption", 20);
		tick(1);
		assertEquals(List.of("object Empty vial: Drink"), world.actions);
		assertEquals("Exit Dream", currentTask());
	}

	@Test
	void switchingStylePicksAStyleForASkillBelow99OnceTheCurrentOneIsDone()
	{
		CombatOption accurate = new CombatOption("Accurate", Skill.ATTACK);
		world.combatOptions.addAll(List.of(accurate, new CombatOption("Aggressive", Skill.STRENGTH),
			new CombatOption("Defensive", Skill.DEFENCE)));
		world.combatOption = accurate;
		world.weaponStyle = WeaponStyle.MELEE;
		set("switchAttackStyle", true);
		world.levels.put(Skill.ATTACK, 98);
		world.levels.put(Skill.STRENGTH, 80);
		world.levels.put(Skill.DEFENCE, 80);
		tick(1);
		assertTrue(world.actions.isEmpty(), "attack is not 99 yet");

		world.levels.put(Skill.ATTACK, 99);
		tick(1);
		assertEquals(List.of("select style Defensive"), world.actions);
		world.combatOption = accurate;
		world.levels.put(Skill.DEFENCE, 99);
		tick(1);
		assertEquals("select style Aggressive", world.actions.get(1));
	}
}
