// Stand-in for the device's settings resources of the household profiles: the name of the household view.
package com.amazon.kindle.settings.resources;

import java.util.ListResourceBundle;

public class HouseholdProfileResources extends ListResourceBundle {
    protected Object[][] getContents() {
        return new Object[][] {
            { "household.view.name", "Household" },
        };
    }
}
