/*
 * Portuguese bundle giving yes and no button labels by key; getContents returns the static table
 * declared after it.
 */
package com.amazon.ebook.resources;

import java.util.ListResourceBundle;

public class XymlResources_pt extends ListResourceBundle {
    @Override // java.util.ListResourceBundle
    protected Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {new Object[]{"button.yes.text", "sim"}, new Object[]{"button.no.text", "não"}};
}
