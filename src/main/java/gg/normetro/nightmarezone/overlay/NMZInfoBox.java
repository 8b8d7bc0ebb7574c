package gg.normetro.nightmarezone.overlay;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.nightmarezone.SquireNightmareZone;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

@Singleton
public class NMZInfoBox extends OverlayPanel
{
	private final TaskManager taskManager;
	private final SquireNightmareZone plugin;

   @Override
   public Dimension render(Graphics2D graphics) {
      if (intToBool(plugin.isPaintDisabled() ? 1 : 0)) {
         return null;
      } else {
         this.panelComponent.setBorder(new Rectangle(intArray[0], intArray[0], intArray[0], intArray[0]));
         this.panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(strArr[intArray[1]]).build());
         this.panelComponent.setPreferredSize(new Dimension(intArray[2] + intArray[3], intArray[1]));
         Duration duration = Duration.between(this.plugin.getStarted(), Instant.now());
         this.panelComponent.getChildren().add(LineComponent.builder().left(strArr[intArray[4]]).right(Time.format(duration)).build());
         this.panelComponent.getChildren().add(LineComponent.builder().left(strArr[intArray[5]]).right(this.taskManager.getCurrentTask()).build());
         return super.render(graphics);
      }
   }

   // Base64-decodes the input, then XORs it with the repeating key
   private static String decodeString(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intArray[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = 0;

      while (index < length) {
         int c = chars[index];
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++index;
      }

      return String.valueOf(builder);
   }

   @Inject
   public NMZInfoBox(SquireNightmareZone plugin) {
      this.plugin = plugin;
      this.taskManager = this.plugin.getManager();
      this.setPosition(OverlayPosition.BOTTOM_LEFT);
   }

   private static int[] intArray = new int[7];
   private static String[] strArr;
   private static void initStringTable() {
      strArr = new String[intArray[6]];
      strArr[intArray[1]] = decodeString("", "");
      strArr[intArray[4]] = decodeString("", "");
      strArr[intArray[5]] = decodeString("", "");
   }

   private static void initIntTable() {
      intArray = new int[]{10, 0, 193, 20, 1, 2, 3};
   }

   private static boolean intToBool(int param) {
      return param != 0;
   }

   static {
      initIntTable();
      initStringTable();
   }
}
