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
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Drink Overload", priority = 20, blocking = true)
public class DrinkOverloadTask extends Task {
    private static int[] intConstants;

    private static String[] stringTable;

    private final SquireNightmareZone zone;
    private final SquireNightmareZoneConfig config;
    private final Client client;

    static {
        DrinkOverloadTask.initIntConstants();
        DrinkOverloadTask.initStringTable();
    }

    // Base64-decodes the input, then XORs it with the repeating key.
    private static String xorDecode(String input, String key) {
        input = new String(Base64.getDecoder()
                .decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = DrinkOverloadTask.intConstants[0];

        for (char c : input.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(sb);
    }

    @Inject
    public DrinkOverloadTask(final SquireNightmareZone zone, final SquireNightmareZoneConfig config,
                             final Client client) {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

    private static String desDecode(String data, String key) {
        try {
            SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), DrinkOverloadTask.intConstants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(DrinkOverloadTask.intConstants[4], desKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    private static String cipherDecode(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(DrinkOverloadTask.intConstants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    // Fills the table of encoded integer constants used throughout the class.
    private static void initIntConstants() {
        DrinkOverloadTask.intConstants = new int[7];
        DrinkOverloadTask.intConstants[0] = (114 + 25 - 121 + 109 ^ (0x48 ^ 0x6c)) & (0x45 ^ 0x32 ^ (
                0xeb ^ 0xc7) ^ -" ".length());
        DrinkOverloadTask.intConstants[1] = ~0x200c & 0x2f7f;
        DrinkOverloadTask.intConstants[2] = 0x33 ^ 0x73 ^ (0xf2 ^ 0x81);
        DrinkOverloadTask.intConstants[3] = " ".length();
        DrinkOverloadTask.intConstants[4] = "  ".length();
        DrinkOverloadTask.intConstants[5] = "   ".length();
        DrinkOverloadTask.intConstants[6] = 0x26 ^ 0x2e;
    }

    private static void initStringTable() {
        DrinkOverloadTask.stringTable = new String[DrinkOverloadTask.intConstants[5]];
        DrinkOverloadTask.stringTable[DrinkOverloadTask.intConstants[0]] = xorDecode("",
                "");
        DrinkOverloadTask.stringTable[DrinkOverloadTask.intConstants[3]] = cipherDecode("",
                "");
        DrinkOverloadTask.stringTable[DrinkOverloadTask.intConstants[4]] = desDecode("", "");
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    @Override
    public boolean run() {
        if (isZero(this.config.overload())) {
            return DrinkOverloadTask.intConstants[0] != 0;
        }

        if (isZero(client.isInInstancedRegion() ? DrinkOverloadTask.intConstants[3] :
                DrinkOverloadTask.intConstants[0])) {
            return DrinkOverloadTask.intConstants[0] != 0;
        }

        int overloadVarbit = Static.getClient().getVarbitValue(DrinkOverloadTask.intConstants[1]);

        if (isPositive(overloadVarbit)) {
            return DrinkOverloadTask.intConstants[0] != 0;
        }

        if (isLessThan(Skills.getBoostedLevel(Skill.HITPOINTS), DrinkOverloadTask.intConstants[2])) {
            Log.error(DrinkOverloadTask.stringTable[DrinkOverloadTask.intConstants[0]]);
            return DrinkOverloadTask.intConstants[0] != 0;
        }

        final Item overloadItem = Inventory.getFirst(item -> item.getName().startsWith(DrinkOverloadTask.stringTable[DrinkOverloadTask.intConstants[4]]));

        if (isNull(overloadItem)) {
            return DrinkOverloadTask.intConstants[0] != 0;
        }

        overloadItem.interact(DrinkOverloadTask.stringTable[DrinkOverloadTask.intConstants[3]]);
        return DrinkOverloadTask.intConstants[3] != 0;
    }

    private static boolean isPositive(int number) {
        return number > 0;
    }

    private static boolean isLessThan(int number, int constant) {
        return number < constant;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }
}
