package nightmare.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.nightmarezone.SquireNightmareZoneConfig;

import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

@Singleton
public class GearSetupProvider {
    private static int[] intArray = new int[1];
    private final SquireNightmareZoneConfig config;

    public int[] getSpecGearIds() {
        return this.loadGearIds(config.specGear());
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    public int[] loadGearIds(ConfigStorageBox<EquipmentSetup> box) {
        EquipmentSetup setup = box.selected(EquipmentSetup.class);
        int[] ids;
        if (isNotNull(setup)) {
            ids = setup.getIds();
        } else {
            ids = new int[intArray[0]];
        }

        return ids;
    }

    @Inject
    public GearSetupProvider(SquireNightmareZoneConfig config) {
        this.config = config;
    }

    static {
        initIntTable();
    }

    private static void initIntTable() {
        intArray = new int[]{('1' ^ '0') & ('Y' ^ 'z') & ~('㽷' ^ '㽠')};
    }
}
