package app.ui.fab;

public final class ResourceIds {
    /**
     * Each array is in ascending numeric order. Inserting or reordering entries shifts the
     * position of every later value.
     */
    public static final int[] attrIds = new int[]{2130968926};
    public static final int[] extraAttrIds = new int[]{16842766, 2130968646, 2130968647, 2130968667, 2130968876, 2130968887, 2130968912,
            2130968913, 2130968919, 2130968920, 2130968921, 2130968923, 2130968927, 2130968928, 2130968929, 2130968982,
            2130968994, 2130969169, 2130969251, 2130969270, 2130969290, 2130969293, 2130969299, 2130969477};
    public static final int[] themeAttrIds = new int[]{2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968922, 2130968924,
            2130968925};
}
