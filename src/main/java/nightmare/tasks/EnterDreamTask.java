package nightmare.tasks;

import gg.normetro.client.Squire;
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
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Enter Dream", priority = 1, blocking = true)
public class EnterDreamTask extends Task {
    private final SquireNightmareZone plugin;
    private final SquireNightmareZoneConfig config;
    private final Client client;

    @Override
    public boolean run() {
        if (isNonZero(client.isInInstancedRegion() ? 1 : 0)) {
            return constants[0] != 0;
        }

        int varbitValue = Static.getClient().getVarbitValue(NmzConstants.ENTRY_VARBIT);
        if (isZero(varbitValue)) {
            return constants[0] != 0;
        }

        if (isLessThan(plugin.sumAbsorptionDoses(), config.absorption())) {
            return constants[0] != 0;
        }

        if (isLessThan(plugin.sumOverloadDoses(), config.overload())) {
            return constants[0] != 0;
        }

        int requiredVarbitValue = Static.getClient().getVarbitValue(NmzConstants.REQUIRED_VARBIT);
        if (isLessThan(requiredVarbitValue, constants[1])) {
            Log.error(strings[constants[0]]);
            Squire.stop();
            return constants[2] != 0;
        }

        if (isZero(Movement.shouldWalk() ? 1 : 0)) {
            return constants[0] != 0;
        }

        Widget widget = Widgets.get(NmzConstants.ENTRY_WIDGET_GROUP, NmzConstants.ENTRY_WIDGET_CHILD);
        if (isNotNull(widget) && isNonZero(widget.isVisible() ? 1 : 0)) {
            widget.interact(constants[0], constants[3], constants[4], widget.getId());
            System.out.println(strings[constants[2]]);
            return constants[2] != 0;
        }

        TileObject tileObject = TileObjects.getNearest(obj -> {
            if (isNonZero(obj.getName().contains(strings[constants[6]]) ? 1 : 0)) {
                String[] actions = new String[constants[2]];
                actions[constants[0]] = strings[constants[7]];
                return isNonZero(obj.hasAction(actions) ? 1 : 0) ? constants[2] != 0 : constants[0] != 0;
            }
            return constants[0] != 0;
        });

        if (isNull(tileObject)) {
            return constants[0] != 0;
        }

        tileObject.interact(strings[constants[5]]);
        return constants[2] != 0;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static String[] strings;
    private static int[] constants;
    // Strings are decoded once when the class is loaded
    private static void initStrings() {
        strings = new String[constants[8]];
        strings[constants[0]] = xorDecode("", "");
        strings[constants[2]] = decryptCipherText("", "");
        strings[constants[5]] = xorDecode("", "");
        strings[constants[6]] = decryptDes("", "");
        strings[constants[7]] = decryptCipherText("", "");
    }
    private static void initConstants() {
        constants = new int[10];
        constants[0] = (120 + 43 - 101 + 114 ^ 23 + 80 - 80 + 133) & (9 ^ 0x7d ^ (0x3d ^ 0x65) ^ -" ".length());
        constants[1] = 0x91 ^ 0x94 ^ (0x1b ^ 4);
        constants[2] = " ".length();
        constants[3] = 0xba ^ 0xa4;
        constants[4] = -" ".length();
        constants[5] = "  ".length();
        constants[6] = "   ".length();
        constants[7] = 8 + 83 - 61 + 124 ^ 31 + 78 - 48 + 97;
        constants[8] = 0x5b ^ 0x5e;
        constants[9] = 0xbd ^ 0xb5;
    }
    private static String xorDecode(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = constants[0];
        char[] strChars = str.toCharArray();
        int length = strChars.length;
        int i = constants[0];
        while (isLessThan(i, length)) {
            char c = strChars[i];
            stringBuilder.append((char)(c ^ keyChars[j % keyChars.length]));
            "".length();
            j++;
            i++;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }
    private static String decryptCipherText(String cipherText, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[5], secretKeySpec);
            byte[] decodedBytes = Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static String decryptDes(String ciphertext, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[5], keySpec);
            byte[] decodedBytes = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            String result = new String(decryptedBytes, StandardCharsets.UTF_8);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    static {
        initConstants();
        initStrings();
    }

    @Inject
    public EnterDreamTask(SquireNightmareZone plugin, SquireNightmareZoneConfig config, Client client) {
        this.plugin = plugin;
        this.config = config;
        this.client = client;
    }

}
