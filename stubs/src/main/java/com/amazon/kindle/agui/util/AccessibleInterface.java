// Stand-in for the device toolkit's accessibility constants.
package com.amazon.kindle.agui.util;

/**
 * Values of the "accessible" entry of a widget's accessibility data.
 */
public interface AccessibleInterface {

    Boolean VALUE_ACCESSIBLE_TRUE = Boolean.TRUE;
    Boolean VALUE_ACCESSIBLE_FALSE = Boolean.FALSE;
    Boolean PROPERTY_VALUE_TRUE = Boolean.TRUE;
    Boolean PROPERTY_VALUE_FALSE = Boolean.FALSE;

    /** The widget's accessibility entries (a component's client entries by default). */
    default java.util.HashMap getAccessData() {
        return this instanceof javax.swing.JComponent ? AccessibleUtils.getAccessData((javax.swing.JComponent) this)
                : new java.util.HashMap();
    }
}
