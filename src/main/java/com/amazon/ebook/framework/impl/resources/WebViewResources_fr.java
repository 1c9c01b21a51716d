/*
 * French web-view bundle with one entry, the message for messages.error.too_many_engine_restarts,
 * served from a static table through getContents.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class WebViewResources_fr extends ListResourceBundle {

    static final Object[][] contents = {{
            "messages.error.too_many_engine_restarts",
            "Le navigateur Web ne peut pas afficher cette page Web."
    }};

    protected Object[][] getContents() {
      return contents;
    }

}
