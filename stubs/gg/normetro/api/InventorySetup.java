// Stand-in for the host client's API: an inventory setup.
package gg.normetro.api;

public class InventorySetup
{
}
