package nightmare.tasks;

public class NmzConstants {

    public static final int constantK;

    public static final int constantL;

    public static final int constantM;
    public static int ENTRY_WIDGET_CHILD;
    public static int constantO;
    public static int HERB_BOX_CHILD;
    public static int HERB_BOX_ITEM;
    public static int constantR;
    public static int OVERLOAD_DOSES_VARBIT;
    public static int ABSORPTION_DOSES_VARBIT;
    public static int ENTRY_VARBIT;
    public static int DREAM_STATE_VARBIT;
    public static int ENTRY_WIDGET_GROUP;
    public static int constantW;
    public static int REQUIRED_VARBIT;
    public static int REWARD_POINTS_VARP;

    private static int[] intArray;

    static {
        initIntTable();
        constantK = intArray[0];
        constantL = intArray[1];
        constantM = intArray[1];
        ENTRY_WIDGET_CHILD = intArray[2];
        constantO = intArray[3];
        HERB_BOX_CHILD = intArray[2];
        HERB_BOX_ITEM = intArray[4];
        constantR = intArray[5];
        OVERLOAD_DOSES_VARBIT = intArray[6];
        ABSORPTION_DOSES_VARBIT = intArray[7];
        ENTRY_VARBIT = intArray[8];
        DREAM_STATE_VARBIT = intArray[8];
        ENTRY_WIDGET_GROUP = intArray[9];
        constantW = intArray[2];
        REQUIRED_VARBIT = intArray[10];
        REWARD_POINTS_VARP = intArray[11];
    }

    private static void initIntTable() {
        intArray = new int[]{206, 1, 6, 4, 9, 20, 3953, 3954, 3946, 129, 3948, 1060};
    }
}
