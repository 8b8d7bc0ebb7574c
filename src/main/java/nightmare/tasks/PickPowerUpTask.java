package nightmare.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.nightmarezone.SquireNightmareZone;
import gg.normetro.nightmarezone.SquireNightmareZoneConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Pick Power Up", priority = 10, blocking = true)
public class PickPowerUpTask extends Task
{
	private static int[] intTable;
	private final SquireNightmareZone zone;
	private final SquireNightmareZoneConfig config;
	private final Client client;
	private static String[] stringTable;
	
	
	static
	{
		initIntTable();
		initStringTable();
	}
	
	
	private static boolean isNull(final Object o)
	{
		return o == null;
	}

	@Override
	public boolean run()
	{
		if (isZero(this.config.powerSurge() ? 1 : 0)) {
			return PickPowerUpTask.intTable[0] != 0;
		}
		if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
			return PickPowerUpTask.intTable[0] != 0;
		}
		final String[] names = new String[PickPowerUpTask.intTable[1]];
		names[PickPowerUpTask.intTable[0]] = PickPowerUpTask.stringTable[PickPowerUpTask.intTable[0]];
		final TileObject nearest;
		if (isNull(nearest = TileObjects.getNearest(names))) {
			return PickPowerUpTask.intTable[0] != 0;
		}
		if (isZero(Movement.shouldWalk() ? 1 : 0)) {
			return PickPowerUpTask.intTable[1] != 0;
		}
		System.out.println(PickPowerUpTask.stringTable[PickPowerUpTask.intTable[1]]);
		nearest.interact(PickPowerUpTask.stringTable[PickPowerUpTask.intTable[2]]);
		return PickPowerUpTask.intTable[1] != 0;
	}
	
	
	private static String digestKeyDecrypt(final String s, final String s2)
	{
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(PickPowerUpTask.intTable[2], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	
	private static void initIntTable()
	{
		intTable = new int[4];
		intTable[0] = (0x7B ^ 0x2D ^ (0x51 ^ 0x38)) & (0x3F ^ 0x23 ^ (0xE4 ^ 0xC7) ^ -" ".length());
		intTable[1] = " ".length();
		intTable[2] = "  ".length();
		intTable[3] = "   ".length();
	}
	
	
	private static boolean isLessThan(final int a, final int b)
	{
		return a < b;
	}
	
	
	private static boolean isZero(final int n)
	{
		return n == 0;
	}
	
	
	private static String xorDecodeBase64(String s, final String s2)
	{
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		int n = PickPowerUpTask.intTable[0];
		final char[] charArray2 = s.toCharArray();
		final int length = charArray2.length;
		int n2 = PickPowerUpTask.intTable[0];
		while (isLessThan(n2, length)) {
			sb.append((char)(charArray2[n2] ^ charArray[n % charArray.length]));
			++n;
			++n2;
		}
		return String.valueOf(sb);
	}
	
	
	private static void initStringTable()
	{
		stringTable = new String[PickPowerUpTask.intTable[3]];
		stringTable[PickPowerUpTask.intTable[0]] = xorDecodeBase64("", "");
		stringTable[PickPowerUpTask.intTable[1]] = digestKeyDecrypt("", "");
		stringTable[PickPowerUpTask.intTable[2]] = digestKeyDecrypt("", "");
	}


    @Inject
    public PickPowerUpTask(SquireNightmareZone zone, SquireNightmareZoneConfig config, Client client) {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

}
