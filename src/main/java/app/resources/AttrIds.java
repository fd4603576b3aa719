/*
 * Holds five constant int arrays of attribute ids, each under its own name. Arrays are always
 * mutable in Java, so callers must not write into these shared tables.
 */
package app.resources;

public abstract class AttrIds {

    public static final int[] baseAttrs = {16843173, 16843551, 16844359, 2130968638, 2130969257};

    public static final int[] extraAttrs = {2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148};
    public static final int[] dimensionAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969140, 2130969149, 2130969150, 2130969151, 2130969994};
    public static final int[] textAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * Its first id is the same as the first entry of baseAttrs.
     */
    public static final int[] shapeAttrs = {16843173, 16844052};


}
