// Stand-in for the host client's API: the world's open dialogue.
package net.unethicalite.api.widgets;

import java.util.function.Predicate;
import net.runelite.api.Client;
import net.unethicalite.client.Static;

/**
 * Continuing clears the client's flag at once, and choosing an option or entering an amount only
 * records text.
 */
public class Dialog
{
	public static boolean isOpen()
	{
		Client client = Static.getClient();
		return client.canContinue || client.enterInput || client.dialogText != null || !client.options.isEmpty();
	}

	public static boolean canContinue()
	{
		return Static.getClient().canContinue;
	}

	public static void continueSpace()
	{
		Client client = Static.getClient();
		client.canContinue = false;
		client.act("continue dialogue");
	}

	public static boolean isViewingOptions()
	{
		return !Static.getClient().options.isEmpty();
	}

	public static boolean hasOption(String option)
	{
		return Static.getClient().options.contains(option);
	}

	public static boolean hasOption(Predicate<String> filter)
	{
		return Static.getClient().options.stream().anyMatch(filter);
	}

	public static void chooseOption(String option)
	{
		Static.getClient().act("choose option " + option);
	}

	public static String getText()
	{
		return Static.getClient().dialogText;
	}

	public static boolean isEnterInputOpen()
	{
		return Static.getClient().enterInput;
	}

	public static void enterAmount(int amount)
	{
		Static.getClient().act("enter amount " + amount);
	}
}
