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
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Drink Absorption", priority = 19, blocking = true)
public class DrinkAbsorptionTask extends Task {
    private static int[] intConstants;

    private static String[] stringTable;

    private final SquireNightmareZone zone;
    private final SquireNightmareZoneConfig config;

    static {
        DrinkAbsorptionTask.initIntConstants();
        DrinkAbsorptionTask.initStringTable();
    }

    private final Client client;
    private boolean drinking = DrinkAbsorptionTask.intConstants[2] != 0;
    private int lowerBound = DrinkAbsorptionTask.intConstants[1];
    private int upperBound = DrinkAbsorptionTask.intConstants[0];

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }

    // Base64-decodes the input, then XORs it with the repeating key.
    private static String xorDecode(String input, String key) {
        input = new String(Base64.getDecoder()
                .decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = DrinkAbsorptionTask.intConstants[2];

        for (char c : input.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(sb);
    }

    @Override
    public boolean run() {
        if (isZero(this.config.absorption())) {
            return DrinkAbsorptionTask.intConstants[2] != 0;
        }

        if (isZero(client.isInInstancedRegion() ? DrinkAbsorptionTask.intConstants[1] :
                DrinkAbsorptionTask.intConstants[2])) {
            return DrinkAbsorptionTask.intConstants[2] != 0;
        }

        final int overloadVarbit = Static.getClient().getVarbitValue(DrinkAbsorptionTask.intConstants[3]);

        if (isNonZero(this.config.overload()) && isZero(overloadVarbit)) {
            return DrinkAbsorptionTask.intConstants[2] != 0;
        }

        final int absorptionPoints = Static.getClient().getVarbitValue(DrinkAbsorptionTask.intConstants[4]);

        // Start drinking below the lower bound, stop once above the upper bound.
        if (isGreaterThan(this.lowerBound, absorptionPoints)) {
            this.drinking = DrinkAbsorptionTask.intConstants[5] != 0;
        }

        if (isLessThan(this.upperBound, absorptionPoints)) {
            this.drinking = DrinkAbsorptionTask.intConstants[2] != 0;
        }

        if (isZero(this.drinking ? DrinkAbsorptionTask.intConstants[1] :
                DrinkAbsorptionTask.intConstants[2])) {
            return DrinkAbsorptionTask.intConstants[2] != 0;
        }

        final Item absorptionItem = Inventory.getFirst(item -> item.getName().startsWith(DrinkAbsorptionTask.stringTable[DrinkAbsorptionTask.intConstants[6]]));

        if (isNull(absorptionItem)) {
            System.out.println(DrinkAbsorptionTask.stringTable[DrinkAbsorptionTask.intConstants[2]]);
            return DrinkAbsorptionTask.intConstants[2] != 0;
        }

        absorptionItem.interact(DrinkAbsorptionTask.stringTable[DrinkAbsorptionTask.intConstants[5]]);
        return DrinkAbsorptionTask.intConstants[5] != 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    @Inject
    public DrinkAbsorptionTask(final SquireNightmareZone zone, final SquireNightmareZoneConfig config,
                               final Client client) {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

    private static String desDecode(String data, String key) {
        try {
            SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), DrinkAbsorptionTask.intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(DrinkAbsorptionTask.intConstants[6], desKey);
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
            cipher.init(DrinkAbsorptionTask.intConstants[6], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    // Fills the table of encoded integer constants used throughout the class.
    private static void initIntConstants() {
        DrinkAbsorptionTask.intConstants = new int[9];
        DrinkAbsorptionTask.intConstants[0] = ~0x4400 & 0x45f4;
        DrinkAbsorptionTask.intConstants[1] = 192 + 10 - 201 + 221 ^ 118 + 48 - 59 + 79;
        DrinkAbsorptionTask.intConstants[2] = (0x73 ^ 0x22 ^ (0x24 ^ 0x40)) & (0x39 ^ 4 ^ (
                0x29 ^ 0x21) ^ -" ".length());
        DrinkAbsorptionTask.intConstants[3] = -(0x2b ^ 0x26) & (~0x4000 & 0x4f7f);
        DrinkAbsorptionTask.intConstants[4] = ~0x6089 & 0x6ffd;
        DrinkAbsorptionTask.intConstants[5] = " ".length();
        DrinkAbsorptionTask.intConstants[6] = "  ".length();
        DrinkAbsorptionTask.intConstants[7] = "   ".length();
        DrinkAbsorptionTask.intConstants[8] = 0x4c ^ 0x7e ^ (0x82 ^ 0xb8);
    }

    private static void initStringTable() {
        DrinkAbsorptionTask.stringTable = new String[DrinkAbsorptionTask.intConstants[7]];
        DrinkAbsorptionTask.stringTable[DrinkAbsorptionTask.intConstants[2]] = xorDecode("",
                "");
        DrinkAbsorptionTask.stringTable[DrinkAbsorptionTask.intConstants[5]] = desDecode("", "");
        DrinkAbsorptionTask.stringTable[DrinkAbsorptionTask.intConstants[6]] = cipherDecode("",
                "");
    }

    private static boolean isNull(Object object) {
        return object == null;
    }
}
