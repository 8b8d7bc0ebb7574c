// Stand-in for the host client's API: an overlay drawn as a panel; a render keeps the panel's children
// readable as the rendered ones and empties the panel for the next render.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import lombok.Setter;
import net.runelite.client.ui.overlay.components.PanelComponent;

public class OverlayPanel
{
	protected final PanelComponent panelComponent = new PanelComponent();
	@Getter
	@Setter
	private OverlayPosition position;
	@Getter
	private List<Object> rendered = new ArrayList<>();

	/**
	 * Draws nothing and answers the panel's preferredSize as set, null unless set; RuneLite's
	 * panel draws its children.
	 */
	public Dimension render(Graphics2D graphics)
	{
		rendered = new ArrayList<>(panelComponent.getChildren());
		panelComponent.getChildren().clear();
		return panelComponent.getPreferredSize();
	}
}
