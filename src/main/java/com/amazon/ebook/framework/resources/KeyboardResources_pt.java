/*
 * Portuguese hints for a symbol keyboard. The {0} in each hint is a MessageFormat argument slot
 * that the caller fills.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class KeyboardResources_pt extends ListResourceBundle {

    static final Object[][] contents = {
        {"symbols.open.hint", "Pressione {0} para digitar"},
        {"symbols.close.hint", "Pressione {0} para fechar o teclado"},
        {"symbols.close.key.label", "OK"},
    };

    protected Object[][] getContents() {
        return contents;
    }

}
