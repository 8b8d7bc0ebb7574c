/*
 * Moves melee training to another combat stat once every skill the current combat option trains
 * has reached level 99. run first requires style switching to be enabled, a melee weapon and a
 * known current option. It then scans Attack, Strength and Defence for a skill still under 99 and
 * selects the first option CombatOptions offers for that skill. A selection returns true, and
 * every other path returns false.
 */
package nightmare.tasks;

import com.openosrs.client.util.WeaponStyle;

import gg.normetro.api.combat.CombatOption;
import gg.normetro.api.combat.CombatOptions;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.nightmarezone.SquireNightmareZone;
import gg.normetro.nightmarezone.SquireNightmareZoneConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;

@TaskDesc(
        name = "Switching style",
        priority = Integer.MAX_VALUE
)
public class SwitchStyleTask extends Task {
    private final SquireNightmareZone nightmareZone;
    private final SquireNightmareZoneConfig nightmareZoneConfig;
    private final Client client;

    /**
     * constants[0] = 0 serves both as false and as the loop start, constants[1] = 99 is the level
     * cap, and constants[3] = 1 is the true result.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    private static boolean notSame(Object a, Object b) {
        return a != b;
    }

    private static boolean nonZero(int value) {
        return value != 0;
    }

    private static boolean lessThan(int value1, int value2) {
        return value1 < value2;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    @Inject
    public SwitchStyleTask(SquireNightmareZone nightmareZone,
                           SquireNightmareZoneConfig nightmareZoneConfig,
                           Client client) {
        this.nightmareZone = nightmareZone;
        this.nightmareZoneConfig = nightmareZoneConfig;
        this.client = client;
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 0;
        constants[1] = 99;
        constants[2] = 3;
        constants[3] = 1;
        constants[4] = 1 ^ 3;
    }

    @Override
    public boolean run() {
        if (isZero(nightmareZoneConfig.switchAttackStyle() ? 1 : 0)) {
            return constants[0] != 0;
        }
        // Any style other than melee leaves the task idle, because Attack, Strength and Defence
        // are trained only through melee.
        if (notSame(Combat.getCurrentWeaponStyle(), WeaponStyle.MELEE)) {
            return constants[0] != 0;
        }
        CombatOption currentCombatOption = CombatOptions.getCurrent();
        // Without a current option there is no set of trained skills to check, so the task stops.
        if (isNull(currentCombatOption)) {
            return constants[0] != 0;
        }
        Skill[] combatXP = currentCombatOption.getCombatXP();
        // Keep the current style until every skill it trains has reached the level cap
        for (int i = constants[0], skillsLength = combatXP.length; lessThan(i, skillsLength); ++i) {
            Skill skill = combatXP[i];
            if (lessThan(Skills.getLevel(skill), constants[1])) {
                return constants[0] != 0;
            }
        }
        // The list starts empty, so if every skill is at 99, or no skill returns options, nothing
        // is selected.
        List<CombatOption> combatOptions = new ArrayList<>();
        Skill[] skills = new Skill[]{Skill.ATTACK, Skill.STRENGTH, Skill.DEFENCE};
        // Each qualifying skill overwrites the earlier choice. With Attack 99, Strength 80 and
        // Defence 70, both Strength and Defence qualify, and Defence wins because it is checked
        // last.
        for (int i = constants[0], length = skills.length; lessThan(i, length); ++i) {
            Skill skill = skills[i];
            if (lessThan(Skills.getLevel(skill), constants[1])) {
                List<CombatOption> skillOptions = CombatOptions.getByCombatXP(new Skill[]{skill});
                if (nonZero(skillOptions.isEmpty() ? 1 : 0)) {
                } else {
                    combatOptions = skillOptions;
                }
            }
        }
        if (nonZero(combatOptions.isEmpty() ? 1 : 0)) {
            return constants[0] != 0;
        }
        // The first option of the winning skill's list is chosen, and the task returns true
        // because constants[3] is 1.
        combatOptions.get(constants[0]).select();
        return constants[3] != 0;
    }

}
