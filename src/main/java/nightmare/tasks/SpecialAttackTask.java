/*
 * Turns on the special attack when the config enables it, an instanced Nightmare Zone session is
 * active, the special attack is off and energy is high enough. run tests these conditions in
 * order, and any failed test returns false without acting. When every test passes it toggles the
 * special attack, prints a message and returns true. The messages, and a gear name that the
 * selected spec gear is compared with, are decoded once into strings when the class loads.
 */
package nightmare.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.nightmarezone.SquireNightmareZone;
import gg.normetro.nightmarezone.SquireNightmareZoneConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.game.Combat;

@TaskDesc(
        name = "Using special attack",
        priority = 50
)
public class SpecialAttackTask extends Task {

    private static int[] constants;
    private final SquireNightmareZoneConfig config;
    private final Client client;
    private static String[] strings;
    private TaskHelper helper;

    static {
        // initConstants must run first, because initStrings takes its array size and indices from
        // constants and decryptDes reads its key length and cipher mode from it.
        initConstants();
        initStrings();
    }

    private final SquireNightmareZone nightmareZone;
    private boolean active = SpecialAttackTask.constants[0] != 0;

    @Override
    public boolean run() {
        if (isZero(config.powerSurge() ? 1 : 0)) {
            return constants[0] != 0;
        }
        // If the selected spec gear equals the decoded strings[constants[0]], the task logs an
        // error and stops instead of toggling.
        if (nonZero(config.specGear().getSelected().equals(strings[constants[0]]) ? 1 : 0)) {
            Log.error(strings[constants[1]]);
            return constants[0] != 0;
        }
        if (isZero(client.isInInstancedRegion() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isZero(nightmareZone.isActive() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (nonZero(Combat.isSpecEnabled() ? 1 : 0)) {
            return constants[0] != 0;
        }
        // constants[2] is 0x26 ^ 0x1A = 60, so energy of 59 skips the toggle and exactly 60
        // passes.
        if (lessThan(Combat.getSpecEnergy(), constants[2])) {
            return constants[0] != 0;
        }
        // This toggle is reached only after isSpecEnabled found the special attack off, so it
        // switches it on.
        Combat.toggleSpec();
        System.out.println(strings[constants[3]]);
        // constants[1] is " ".length() = 1, so this returns true, the only true result; every
        // early exit returns constants[0] != 0.
        return constants[1] != 0;
    }

    private static boolean lessThan(int i, int length) {
        return i < length;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean nonZero(int value) {
        return value != 0;
    }

    @Inject
    public SpecialAttackTask(SquireNightmareZone nightmareZone, SquireNightmareZoneConfig config, Client client) {
        this.nightmareZone = nightmareZone;
        this.config = config;
        this.client = client;
    }

    private static void initStrings() {
        // The length is constants[4] = 3, which matches the three slots that run reads.
        strings = new String[constants[4]];
        strings[constants[0]] = decryptDes("XW2a9Akjqjw=", "ZanbX");
        strings[constants[1]] = decryptDes("GXoTNVS6RQjNC2BxTbuM7fWj8opjxcbY", "WdzNw");
        strings[constants[3]] = xorDecode("EyIdCwBmIgQABA==", "FQteg");
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = (0x73 ^ 0x33 ^ (0x85 ^ 0x98)) & (18 + 229 - 209 + 199 ^ 135 + 16 - 100 + 125 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = 0x26 ^ 0x1A;
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0x83 ^ 0x8B;
    }

    private static String decryptDes(String data, String seed) {
        String result;
        try {
            // MD5 yields 16 bytes, and Arrays.copyOf keeps the first constants[5] = 0x83 ^ 0x8B =
            // 8, the key size DES requires.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(seed.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[3], key);
            result = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    private static String xorDecode(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] xorKeys = key.toCharArray();
        int index = constants[0];
        char[] chars = s.toCharArray();
        // index advances in step with i and is taken modulo the key length, so the key repeats;
        // with a 5-character key the sixth character is XORed with the key's first character
        // again.
        for (int i = constants[0], length = chars.length; lessThan(i, length); ++i) {
            char c = chars[i];
            sb.append((char) (c ^ xorKeys[index % xorKeys.length]));
            ++index;
        }
        return String.valueOf(sb);
    }

}
