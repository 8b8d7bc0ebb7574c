package nightmare.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.nightmarezone.SquireNightmareZone;
import gg.normetro.nightmarezone.SquireNightmareZoneConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Buy Herb Boxes", blocking = true, priority = 150)
public class BuyHerbBoxes extends Task {

    private final Client client;
    private final SquireNightmareZone nightmareZone;
    private final SquireNightmareZoneConfig config;

    @Override
    public boolean run() {
        if (isZero(config.herbBox() ? 1 : 0)) {
            return ints[0] != 0;
        }
        if (isNonZero(client.isInInstancedRegion() ? 1 : 0)) {
            return ints[0] != 0;
        }
        List<Item> herbBoxes = Inventory.getAll(strings[ints[0]]);
        if (lessThan(Inventory.getFreeSlots(), ints[2]) && isZero(herbBoxes.size())) {
            return ints[0] != 0;
        }
        if (isPositive(herbBoxes.size())) {
            Predicate<Item> predicate = item -> item.getName().startsWith(strings[ints[10]]);
            Inventory.doActions(predicate, strings[ints[1]]);
            return ints[1] != 0;
        }
        int boxesBought = Static.getClient().getVarbitValue(ints[3]);
        if (greaterOrEqual(boxesBought, ints[4])) {
            return ints[0] != 0;
        }
        int points = Vars.getVarp(NmzConstants.REWARD_POINTS_VARP);
        if (lessThan(points, ints[5] * (ints[4] - boxesBought))) {
            return ints[0] != 0;
        }
        int storedOverload = Static.getClient().getVarbitValue(NmzConstants.OVERLOAD_DOSES_VARBIT);
        int storedAbsorption = Static.getClient().getVarbitValue(NmzConstants.ABSORPTION_DOSES_VARBIT);
        // Only buy herb boxes once enough overload and absorption doses are stocked
        if (lessThan(storedOverload + nightmareZone.sumOverloadDoses(), config.overload())
                || lessThan(storedAbsorption + nightmareZone.sumAbsorptionDoses(), config.absorption())) {
            return ints[0] != 0;
        }
        Widget rewardsShop = Widgets.get(ints[6], ints[1], ints[1]);
        if (isNull(rewardsShop) || isZero(rewardsShop.isVisible() ? 1 : 0)) {
            System.out.println(strings[ints[7]]);
            TileObject counter = TileObjects.getNearest(strings[ints[8]]);
            if (isNull(counter)) {
                return ints[0] != 0;
            }
            counter.interact(strings[ints[9]]);
            return ints[1] != 0;
        }
        Widget button = Widgets.get(ints[6], NmzConstants.HERB_BOX_CHILD, NmzConstants.HERB_BOX_ITEM);
        if (isNull(button)) {
            return ints[0] != 0;
        }
        button.interact(strings[ints[2]]);
        return ints[1] != 0;
    }

    @Inject
    public BuyHerbBoxes(SquireNightmareZone nightmareZone, SquireNightmareZoneConfig config, Client client) {
        this.nightmareZone = nightmareZone;
        this.config = config;
        this.client = client;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean lessThan(final int a, final int b) {
        return a < b;
    }

    private static boolean isZero(final int val) {
        return val == 0;
    }

    private static boolean isNonZero(final int val) {
        return val != 0;
    }

    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }

    private static boolean isPositive(final int val) {
        return val > 0;
    }

    private static boolean greaterOrEqual(final int a, final int b) {
        return a >= b;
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
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(digest.digest(secret.getBytes(StandardCharsets.UTF_8)), ints[12]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[7], secretKey);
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
            cipher.init(ints[7], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String[] strings;
    private static int[] ints;

    private static void initInts() {
        ints = new int[13];
        ints[0] = (0xb7 ^ 0xa9) & ~(0x17 ^ 9);
        ints[1] = " ".length();
        ints[2] = 11 + 44 - -102 + 1 ^ 52 + 50 - -21 + 32;
        ints[3] = ~0x7084 & 0x7ffd;
        ints[4] = 0x62 ^ 0x6d;
        ints[5] = -(~0x3110 & 0x79f2) & (~0x1002 & 0x7dff);
        ints[6] = (0xc4 ^ 0xa5) + (0x5c ^ 0x33) - (0x66 ^ 4) + (0xf6 ^ 0x96);
        ints[7] = "  ".length();
        ints[8] = "   ".length();
        ints[9] = 4 ^ 0;
        ints[10] = 0x83 ^ 0x85;
        ints[11] = 0x1b ^ 0x62 ^ (0x2d ^ 0x53);
        ints[12] = 0x4c ^ 0x73 ^ (0x75 ^ 0x42);
    }

    private static void initStrings() {
        strings = new String[ints[11]];
        strings[ints[0]] = xorDecode("", "");
        strings[ints[1]] = xorDecode("", "");
        strings[ints[7]] = xorDecode("", "");
        strings[ints[8]] = xorDecode("", "");
        strings[ints[9]] = decryptDes("", "");
        strings[ints[2]] = decryptAlt("", "");
        strings[ints[10]] = decryptAlt("", "");
    }

    static {
        initInts();
        initStrings();
    }
}
