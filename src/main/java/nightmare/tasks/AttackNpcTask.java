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
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;

@TaskDesc(
    name = "Attack NPC",
    priority = 3,
    blocking = true
)
public class AttackNpcTask extends Task {
    private final SquireNightmareZone plugin;
    private final SquireNightmareZoneConfig config;
    private final Client client;
    private static int[] intArray = new int[5];
    private int idleTicks = intArray[0];
    private static String[] strArr;

    public boolean run() {
        if (intArray[0] == (this.client.isInInstancedRegion() ? 1 : 0)) {
            return intArray[0] != 0;
        } else if (intArray[0] != (Players.getLocal().getInteracting() instanceof NPC ? 1 : 0)) {
            this.idleTicks = intArray[0];
            return intArray[0] != 0;
        } else {
            this.idleTicks += intArray[1];
            if (this.idleTicks < intArray[2]) {
                return intArray[0] != 0;
            } else {
                NPC npc = Combat.getAttackableNPC((n) -> {
                    return intArray[0] == (n.isDead() ? 1 : 0) ? intArray[1] != 0 : intArray[0] != 0;
                });
                if (null == npc) {
                    System.out.println(strArr[intArray[0]]);
                    return intArray[0] != 0;
                } else {
                    npc.interact(strArr[intArray[1]]);
                }

                return intArray[1] != 0;
            }
        }
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intArray[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = 0;

        while(index < length) {
            int c = chars[index];
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
        }

        return String.valueOf(builder);
    }

    @Inject
    public AttackNpcTask(SquireNightmareZone zone, SquireNightmareZoneConfig config, Client client) {
        this.plugin = zone;
        this.config = config;
        this.client = client;
    }

    // Decrypts Base64 DES ciphertext with a key derived from a digest of the given key
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intArray[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intArray[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    static {
        initIntTable();
        initStringTable();
    }

    private static void initIntTable() {
        intArray = new int[]{0, 1, 10, 2, 8};
    }

    private static void initStringTable() {
        strArr = new String[intArray[3]];
        strArr[intArray[0]] = decryptDes("", "");
        strArr[intArray[1]] = decodeString("", "");
    }
}
