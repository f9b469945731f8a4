package app.headview;

import com.mireren.wifianalyzer.R;

/**
 * Styleable attribute arrays; the order is fixed because attribute indexes refer to positions in
 * these arrays.
 */
public final class StyleableIds {
    public static final int[] attrSetOne = {R.attr.smallType};
    public static final int[] attrSetTwo = {R.attr.maxValue};

    /**
     * The first entry is a framework attribute, the rest are app attributes in consecutive order.
     */
    public static final int[] attrSetThree = {16842766, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903157,
            2130903158, 2130903159, 2130903160, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165, 2130903166,
            2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175,
            2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184,
            2130903185, 2130903186, 2130903187};
}
