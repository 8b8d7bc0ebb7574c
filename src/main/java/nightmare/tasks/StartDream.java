package nightmare.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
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
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

@TaskDesc(name = "Start Dream", priority = 100, blocking = true)
public class StartDream extends Task {
    private final SquireNightmareZone nightmareZone;
    private final Client client;
    private final SquireNightmareZoneConfig config;

    public boolean run() {
        if (isNonZero(client.isInInstancedRegion() ? 1 : 0)) {
            return ints[0] != 0;
        }
        if (isNonZero(Static.getClient().getVarbitValue(NmzConstants.DREAM_STATE_VARBIT))) {
            return ints[0] != 0;
        }
        if (isNonZero(Dialog.canContinue() ? 1 : 0)) {
            return ints[1] != 0;
        }
        if (isNonZero(Dialog.isViewingOptions() ? 1 : 0) && isNonZero((Dialog.hasOption(strings[ints[0]])) ? 1:0)) {
            System.out.println(Dialog.getText());
            Dialog.chooseOption(strings[ints[1]]);
            return ints[1] != 0;
        }
        if (isNonZero(Dialog.isOpen() ? 1 : 0) && isNonZero((Dialog.hasOption(s -> s.startsWith(strings[ints[6]]))) ? 1:0)) {
            System.out.println(strings[ints[2]]);
            Dialog.chooseOption(strings[ints[3]]);
            return ints[1] != 0;
        }
        NPC dreamNpc = NPCs.getNearest(strings[ints[4]]);
        if (isNull(dreamNpc)) {
            return ints[0] != 0;
        }
        dreamNpc.interact(strings[ints[5]]);
        return ints[1] != 0;
    }

    private static boolean lessThan(final int a, final int b) {
        return a < b;
    }

    private static boolean isNonZero(final int val) {
        return val != 0;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static String xorDecode(String s, String k) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = k.toCharArray();
        int j = ints[0];

        for (char c : s.toCharArray()) {
            sb.append((char) (c ^ keyChars[j % keyChars.length]));
            j++;
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(String strToDecrypt, String secret) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(digest.digest(secret.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptAlt(String strToDecrypt, String secret) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(digest.digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String[] strings;
    private static int[] ints;

    private static void initInts() {
        ints = new int[9];
        ints[0] = (0xf3 ^ 0xa8 ^ (0x51 ^ 1)) & (0x38 ^ 0x20 ^ (8 ^ 0x1b) ^ -" ".length());
        ints[1] = " ".length();
        ints[2] = "  ".length();
        ints[3] = "   ".length();
        ints[4] = 0x35 ^ 0x31;
        ints[5] = 0x6c ^ 0x69;
        ints[6] = 0x74 ^ 0x72;
        ints[7] = 0xaa ^ 0x82 ^ (0x66 ^ 0x49);
        ints[8] = 0xa1 ^ 0xa9;
    }

    private static void initStrings() {
        strings = new String[ints[7]];
        strings[ints[0]] = decryptAlt("", "");
        strings[ints[1]] = decryptDes("", "");
        strings[ints[2]] = xorDecode("", "");
        strings[ints[3]] = decryptAlt("", "");
        strings[ints[4]] = decryptAlt("", "");
        strings[ints[5]] = decryptDes("", "");
        strings[ints[6]] = xorDecode("", "");
    }

    @Inject
    public StartDream(SquireNightmareZone nightmareZone, SquireNightmareZoneConfig config, Client client) {
        this.nightmareZone = nightmareZone;
        this.config = config;
        this.client = client;
    }

    static {
        initInts();
        initStrings();
    }
}
