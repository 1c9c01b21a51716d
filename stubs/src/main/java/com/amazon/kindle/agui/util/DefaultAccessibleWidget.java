// Stand-in for the device toolkit's accessible widget data held in maps.
package com.amazon.kindle.agui.util;

import java.util.HashMap;

/**
 * Widget data with a map of accessibility entries.
 */
public class DefaultAccessibleWidget extends DefaultUIWidgetData implements AccessibleWidgetData {

    private final HashMap accessData;

    public DefaultAccessibleWidget(HashMap basicData, HashMap customData, HashMap accessData) {
        super(basicData, customData);
        this.accessData = accessData != null ? accessData : new HashMap();
    }

    public HashMap getAccessDataTable() {
        return accessData;
    }
}
