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
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Get Absorption", priority = 6, blocking = true)
public class GetAbsorptionTask extends Task {
    private final SquireNightmareZone plugin;
    private final SquireNightmareZoneConfig config;
    private final Client client;

    @Override
    public boolean run() {
        if (isNonZero(client.isInInstancedRegion() ? 1 : 0)) {
            return constants[0] != 0;
        }

        int absorptionDoses = plugin.sumAbsorptionDoses();
        if (isGreaterOrEqual(absorptionDoses, config.absorption())) {
            return constants[0] != 0;
        }

        if (isNonZero(Dialog.isEnterInputOpen() ? 1 : 0) &&
                isNonZero(Dialog.getText().contains(strings[constants[0]]) ? 1 : 0)) {
            Dialog.enterAmount(config.absorption() - absorptionDoses);
            return constants[1] != 0;
        }

        TileObject absorptionObject = TileObjects.getNearest(strings[constants[1]]);
        if (isNull(absorptionObject)) {
            return constants[0] != 0;
        }

        absorptionObject.interact(strings[constants[2]]);
        return constants[1] != 0;
    }

    private static boolean isGreaterOrEqual(int left, int right) {
        return left >= right;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static String[] strings;
    private static int[] constants;
    // Strings are decoded once when the class is loaded
    private static void initStrings() {
        strings = new String[constants[3]];
        strings[constants[0]] = decryptCipherText("", "");
        strings[constants[1]] = decryptDes("", "");
        strings[constants[2]] = decryptDes("", "");
    }
    private static void initConstants() {
        constants = new int[5];
        constants[0] = (0x34 ^ 0x1d) & ~(0x8e ^ 0xa7);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0x95 ^ 0x9d;
    }
    private static String decryptDes(String cipherText, String password) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static String decryptCipherText(String ciphertext, String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], key);
            String enc = new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return enc;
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
    public GetAbsorptionTask(SquireNightmareZone plugin, SquireNightmareZoneConfig config, Client client) {
        this.plugin = plugin;
        this.config = config;
        this.client = client;
    }
}
