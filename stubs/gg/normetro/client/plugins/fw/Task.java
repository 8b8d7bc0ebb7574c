// Stand-in for the host client's API: a task the host runs on each game tick; true when it acted.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	public abstract boolean run();

	protected void sleep(int millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}
