// Stand-in for the host client's API: a panel line with a left and a right text.
package net.runelite.client.ui.overlay.components;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class LineComponent
{
	String left;
	String right;
}
