package nightmare.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.nightmarezone.SquireNightmareZone;
import gg.normetro.nightmarezone.SquireNightmareZoneConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Flick Rapid Heal", priority = 2, blocking = true)
public class FlickRapidHealTask extends Task {
    private static int[] intConstants;

    private static String[] stringTable;

    private final SquireNightmareZone zone;
    private final SquireNightmareZoneConfig config;
    private Random random = new Random();
    private final Client client;

    static {
        FlickRapidHealTask.initIntConstants();
        FlickRapidHealTask.initStringTable();
    }

    @Inject
    public FlickRapidHealTask(final SquireNightmareZone zone, final SquireNightmareZoneConfig config,
                              final Client client) {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run() {
        if (isZero(client.isInInstancedRegion() ? FlickRapidHealTask.intConstants[4] :
                FlickRapidHealTask.intConstants[0])) {
            return FlickRapidHealTask.intConstants[0] != 0;
        }

        if (!isAtLeast(Skills.getLevel(Skill.PRAYER), FlickRapidHealTask.intConstants[1]) ||
                isNonPositive(Skills.getBoostedLevel(Skill.PRAYER))) {
            return FlickRapidHealTask.intConstants[0] != 0;
        }

        final Widget widget = Widgets.get(Prayer.RAPID_HEAL.getWidgetInfo());

        if (isNull(widget)) {
            return FlickRapidHealTask.intConstants[0] != 0;
        }

        // Enabled: toggle once; disabled: toggle on and straight back off.
        if (isNonZero(Prayers.isEnabled(Prayer.RAPID_HEAL) ? FlickRapidHealTask.intConstants[4] :
                FlickRapidHealTask.intConstants[0])) {
            WidgetPackets.widgetFirstOption(widget);
        } else {
            WidgetPackets.widgetFirstOption(widget);
            WidgetPackets.widgetFirstOption(widget);
        }

        System.out.println(FlickRapidHealTask.stringTable[FlickRapidHealTask.intConstants[0]]);
        this.sleep(this.random.nextInt(FlickRapidHealTask.intConstants[2]) +
                FlickRapidHealTask.intConstants[3]);
        return FlickRapidHealTask.intConstants[4] != 0;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    // Fills the table of encoded integer constants used throughout the class.
    private static void initIntConstants() {
        FlickRapidHealTask.intConstants = new int[6];
        FlickRapidHealTask.intConstants[0] = (0x90 ^ 0xb9) & ~(0x9d ^ 0xb4);
        FlickRapidHealTask.intConstants[1] = 0x1d ^ 0x76 ^ (0x3a ^ 0x47);
        FlickRapidHealTask.intConstants[2] = 0x20 ^ 0x4c ^ (0x31 ^ 0x11);
        FlickRapidHealTask.intConstants[3] = 75 + 74 - 80 + 98 ^ 69 + 70 - 79 + 119;
        FlickRapidHealTask.intConstants[4] = " ".length();
        FlickRapidHealTask.intConstants[5] = "  ".length();
    }

    private static boolean isAtLeast(int value, int minimum) {
        return value >= minimum;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonZero(int number) {
        return number != 0;
    }

    private static String blowfishDecode(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(FlickRapidHealTask.intConstants[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    private static void initStringTable() {
        FlickRapidHealTask.stringTable = new String[FlickRapidHealTask.intConstants[4]];
        FlickRapidHealTask.stringTable[FlickRapidHealTask.intConstants[0]] = blowfishDecode("","");
    }
}
