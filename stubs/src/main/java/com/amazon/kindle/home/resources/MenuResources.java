// Stand-in for the device home application's menu resources: the label of the vocabulary builder's menu item.
package com.amazon.kindle.home.resources;

import java.util.ListResourceBundle;

public class MenuResources extends ListResourceBundle {
    protected Object[][] getContents() {
        return new Object[][] {
            { "menu.vocabbuilder.label", "Vocabulary Builder" },
        };
    }
}
