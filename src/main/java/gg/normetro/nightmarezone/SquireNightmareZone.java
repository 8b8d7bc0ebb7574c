package gg.normetro.nightmarezone;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.nightmarezone.overlay.NMZInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import lombok.Setter;

import nightmare.tasks.AttackNpcTask;
import nightmare.tasks.BuyHerbBoxes;
import nightmare.tasks.DialogueTask;
import nightmare.tasks.DrinkAbsorptionTask;
import nightmare.tasks.DrinkOverloadTask;
import nightmare.tasks.DrinkPotionTask;
import nightmare.tasks.EnterDreamTask;
import nightmare.tasks.ExitDreamTask;
import nightmare.tasks.FlickRapidHealTask;
import nightmare.tasks.GearSetupProvider;
import nightmare.tasks.GetAbsorptionTask;
import nightmare.tasks.LowerHpTask;
import nightmare.tasks.PickPowerUpTask;
import nightmare.tasks.PrayerFlickTask;
import nightmare.tasks.SpecialAttackTask;
import nightmare.tasks.StartDream;
import nightmare.tasks.SwapGearTask;
import nightmare.tasks.SwitchStyleTask;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;

@PluginDescriptor(
		name = "Squire Nightmare Zone",
		enabledByDefault = false
)
public class SquireNightmareZone extends SquirePlugin
{
	@Inject
	private SquireNightmareZoneConfig config;
	@Inject
	private OverlayManager overlayManager;
	@Inject
	private EventBus eventBus;
	@Getter
	@Setter
	private InventorySetup setup;
	@Getter
	private final HashSet<Prayer> prayers = new HashSet<>();
	@Inject
	private NMZInfoBox infoBox;
	@Getter
	private boolean active = false;

	private int[] equippedIds;
	@Inject
	private GearSetupProvider listener;

	public SquireNightmareZone()
	{
		equippedIds = new int[0];
	}

	@Subscribe
	public void onConfigChanged(ConfigChanged event)
	{
		prayers.clear();
	}

	@Provides
	SquireNightmareZoneConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(SquireNightmareZoneConfig.class);
	}

	public int[] getNonEmptyIds()
	{
		int i = 0;
		int[] equippedIds = EquipmentSetup.get().getIds();
		for (int j = 0; j < equippedIds.length; j++)
		{
			if (equippedIds[j] > 0) // skip empty slots, compacting the array in place
			{
				equippedIds[i++] = equippedIds[j];
			}
		}
		return Arrays.copyOf(equippedIds, i);
	}

	@Subscribe
	public void onChatMessage(ChatMessage message)
	{
		ChatMessageType type = message.getType();
		String chatMsg = message.getMessage();
		if((type != ChatMessageType.GAMEMESSAGE &&
				type != ChatMessageType.SPAM && type != ChatMessageType.WELCOME))
		{
			return;
		}

		if (chatMsg.contains(strings[4]))
		{
			active = true;
			equippedIds = getNonEmptyIds();
		}
		if (chatMsg.contains(strings[5]) ||
				chatMsg.contains(strings[6])
		)
		{
			active = false;
		}
	}

	protected void onStart()
	{
		active = false;
		overlayManager.add(infoBox);
		setSetup(new InventorySetup());
		eventBus.register(listener);
		equippedIds = getNonEmptyIds();
		System.out.println(Arrays.toString(equippedIds));
	}

	protected void onStop()
	{
		overlayManager.remove(infoBox);
		eventBus.unregister(listener);
	}

	protected Class<?>[] tasks()
	{
		return new Class[]
		{
				PrayerFlickTask.class,
				SwapGearTask.class,
				SpecialAttackTask.class,
				PickPowerUpTask.class,
				DrinkAbsorptionTask.class,
				DrinkOverloadTask.class,
				LowerHpTask.class,
				AttackNpcTask.class,
				FlickRapidHealTask.class,
				DialogueTask.class,
				BuyHerbBoxes.class,
				DrinkPotionTask.class,
				GetAbsorptionTask.class,
				StartDream.class,
				EnterDreamTask.class,
				ExitDreamTask.class,
				SwitchStyleTask.class
		};
	}

	public int sumAbsorptionDoses()
	{
		List<Item> absorptionPotions = Inventory.getAll(s -> s.getName().contains(strings[8]));
		int doses = 0;
		for (Item i : absorptionPotions)
		{
			doses += Integer.parseInt(i.getName().replaceAll(strings[0], strings[1]));
		}
		return doses;
	}

	public int sumOverloadDoses()
	{
		List<Item> overloadPotions = Inventory.getAll(s -> s.getName().contains(strings[7]));
		int doses = 0;
		for (Item i : overloadPotions)
		{
			doses += Integer.parseInt(i.getName().replaceAll(strings[2], strings[3]));
		}
		return doses;
	}

	private static String decodeXor(String msg, String key)
	{
		msg = new String(Base64.getDecoder().decode(msg.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder res = new StringBuilder();
		int j = 0;
		char[] keyChars = key.toCharArray();
		for (char c : msg.toCharArray())
		{
			res.append((char) (c ^ keyChars[j % keyChars.length]));
			j++;
		}
		return String.valueOf(res);
	}

	private static String decryptCipher(String strToDecrypt, String secret)
	{
		try
		{
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	// Decodes the string table used by the chat and inventory checks
	private static void initStrings()
	{
		strings = new String[9];
		strings[0] = decodeXor("", "");
		strings[1] = decryptCipher("", "");
		strings[2] = decodeXor("", "");
		strings[3] = decodeXor("", "");
		strings[4] = decryptCipher("", "");
		strings[5] = decryptCipher("", "");
		strings[6] = decryptDes("", "");
		strings[7] = decryptDes("", "");
		strings[8] = decryptCipher("", "");
	}

	private static String decryptDes(String encryptedStr, String secret)
	{
		String res = null;
		try
		{
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest
												.getInstance("")
												.digest(secret.getBytes(StandardCharsets.UTF_8)),
							8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			res = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedStr.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return res;
	}

	private static String[] strings;

	public int[] getEquippedIds()
	{
		return equippedIds;
	}

	public HashSet<Prayer> getPrayers()
	{
		return prayers;
	}

	public SquireNightmareZoneConfig getConfig()
	{
		return config;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	static
	{
		initStrings();
	}

}
