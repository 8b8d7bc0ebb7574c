package nightmare.tasks;

public class NmzConstants {

    public static final int constantK;

    public static final int constantL;

    public static final int constantM;
    public static int constantN;
    public static int constantO;
    public static int constantP;
    public static int constantQ;
    public static int constantR;
    public static int constantS;
    public static int constantT;
    public static int constantU;
    public static int constantV;
    public static int constantW;
    public static int constantX;
    public static int constantY;

    private static int[] intArray;

    static {
        initIntTable();
        constantK = intArray[0];
        constantL = intArray[1];
        constantM = intArray[1];
        constantN = intArray[2];
        constantO = intArray[3];
        constantP = intArray[2];
        constantQ = intArray[4];
        constantR = intArray[5];
        constantS = intArray[6];
        constantT = intArray[7];
        constantU = intArray[8];
        constantV = intArray[9];
        constantW = intArray[2];
        constantX = intArray[10];
        constantY = intArray[11];
    }

    private static void initIntTable() {
        intArray = new int[]{206, 1, 6, 4, 9, 20, 3953, 3954, 3946, 129, 3948, 1060};
    }
}
