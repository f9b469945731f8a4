package app.listeners;

/**
 * Attribute id arrays in styleable order; reordering changes which index reads which attribute.
 */
public final class ThemeAttrIds {
    public static final int[] chartAttrs = {2130903105, 2130903133, 2130903884, 2130903910};
    public static final int[] dividerAttrs = {2130903317, 2130903491, 2130903640, 2130903647, 2130903674, 2130903709, 2130903710, 2130903711, 2130903813, 2130903947};
    public static final int[] styleableAttrs = {2130903490, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903892};
    public static final int[] toolbarAttrs = {2130903779};
}
