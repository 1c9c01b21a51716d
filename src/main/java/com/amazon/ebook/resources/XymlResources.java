/*
 * Supplies the yes and no button labels as a list resource bundle keyed by button text property
 * names.
 */
package com.amazon.ebook.resources;

import java.util.ListResourceBundle;

public class XymlResources extends ListResourceBundle {

    static final Object[][] CONTENTS = {
        {"button.yes.text", "yes"},
        {"button.no.text",  "no"}
    };

    protected Object [][] getContents() {
        return CONTENTS;
    }
}
