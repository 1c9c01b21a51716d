// Stand-in for the device's application utility library: display text of catalog values (titles, credits).
package com.amazon.kindle.apps.util;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.Credit;

import java.util.List;

public class ContentUtils {
    /** The display text of a title, author or other catalog value. */
    public static String ag(Object value) {
        if (value instanceof LString) {
            return toDisplayString((LString) value);
        }
        if (value instanceof Credit) {
            return toDisplayString(((Credit) value).getName());
        }
        return value == null ? null : value.toString();
    }

    public static String bL(List p0) { return null; }
    public static Object c(CatalogEntry p0, int p1) { return null; }

    /** The names of the credits, separated by ";". */
    public static String joinCredits(List credits) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; credits != null && i < credits.size(); i++) {
            String name = ag(credits.get(i));
            if (name != null) {
                if (sb.length() > 0) {
                    sb.append(';');
                }
                sb.append(name);
            }
        }
        return sb.toString();
    }

    public static String toDisplayString(LString value) {
        return value == null ? null : value.getDisplay();
    }
}
