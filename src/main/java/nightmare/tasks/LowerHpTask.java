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
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Lower HP", priority = 15, blocking = true)
public class LowerHpTask extends Task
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
	
	
	@Inject
	public LowerHpTask(final SquireNightmareZone zone, final SquireNightmareZoneConfig config, final Client client)
	{
		this.zone = zone;
		this.config = config;
		this.client = client;
	}
	
	
	private static void initIntTable()
	{
		intTable = new int[8];
		intTable[0] = (0x64 ^ 0x6B) & ~(0x6D ^ 0x62);
		intTable[1] = " ".length();
		intTable[2] = ~4 & 0xF77;
		intTable[3] = "  ".length();
		intTable[4] = 0x4C ^ 0x5F;
		intTable[5] = "   ".length();
		intTable[6] = 0x57 ^ 0x63 ^ (0x35 ^ 5);
		intTable[7] = 0xF5 ^ 0xBF ^ (0xC1 ^ 0x83);
	}
	
	
	private static boolean isLessThan(final int a, final int b)
	{
		return a < b;
	}
	
	
	private static boolean isZero(final int n)
	{
		return n == 0;
	}
	
	
	private static boolean isNonZero(final int n)
	{
		return n != 0;
	}
	
	
	private static void initStringTable()
	{
		stringTable = new String[intTable[6]];
		stringTable[intTable[0]] = desDecrypt("", "");
		stringTable[intTable[1]] = xorDecodeBase64("", "");
		stringTable[intTable[3]] = digestKeyDecrypt("", "");
		stringTable[intTable[5]] = desDecrypt("", "");
	}
	
	
	private static String xorDecodeBase64(String s, final String s2)
	{
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		int n = LowerHpTask.intTable[0];
		final char[] charArray2 = s.toCharArray();
		final int length = charArray2.length;
		int n2 = LowerHpTask.intTable[0];
		while (isLessThan(n2, length)) {
			sb.append((char)(charArray2[n2] ^ charArray[n % charArray.length]));
			++n;
			++n2;
		}
		return String.valueOf(sb);
	}
	
	
	private static boolean isAtLeast(final int a, final int b)
	{
		return a >= b;
	}
	
	
	@Override
	public boolean run()
	{
		if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
			return LowerHpTask.intTable[0] != 0;
		}
		if (isAtMost(Skills.getBoostedLevel(Skill.HITPOINTS), LowerHpTask.intTable[1])) {
			return LowerHpTask.intTable[0] != 0;
		}
		final int varbitValue = Static.getClient().getVarbitValue(LowerHpTask.intTable[2]);
		if (((isNonZero(this.config.overload()) && !isAtLeast(varbitValue, LowerHpTask.intTable[3])) || isGreaterThan(varbitValue, LowerHpTask.intTable[4]))) {
			return LowerHpTask.intTable[0] != 0;
		}
		final String[] names = new String[LowerHpTask.intTable[1]];
		names[LowerHpTask.intTable[0]] = LowerHpTask.stringTable[LowerHpTask.intTable[0]];
		final Item item;
		if (isNotNull(item = Inventory.getFirst(names))) {
			item.interact(LowerHpTask.stringTable[LowerHpTask.intTable[1]]);
			return LowerHpTask.intTable[1] != 0;
		}
		final String[] otherNames = new String[LowerHpTask.intTable[1]];
		otherNames[LowerHpTask.intTable[0]] = LowerHpTask.stringTable[LowerHpTask.intTable[3]];
		final Item otherItem;
		if (isNotNull(otherItem = Inventory.getFirst(otherNames))) {
			otherItem.interact(LowerHpTask.stringTable[LowerHpTask.intTable[5]]);
			return LowerHpTask.intTable[1] != 0;
		}
		return LowerHpTask.intTable[0] != 0;
	}
	
	
	private static String desDecrypt(final String s, final String s2)
	{
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), LowerHpTask.intTable[7]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(LowerHpTask.intTable[3], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	
	private static boolean isGreaterThan(final int a, final int b)
	{
		return a > b;
	}
	
	
	private static String digestKeyDecrypt(final String s, final String s2)
	{
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(LowerHpTask.intTable[3], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	
	private static boolean isAtMost(final int a, final int b)
	{
		return a <= b;
	}
	
	
	private static boolean isNotNull(final Object o)
	{
		return o != null;
	}
}
