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

    /** The names of the credits, separated by ", ". */
    public static String bL(List credits) {
        String joined = joinCredits(credits);
        return joined.replaceAll(";", ", ");
    }

    /** A value of the entry: 0 its titles, 1 its credits (as lists); null for other fields. */
    public static Object c(CatalogEntry entry, int field) {
        if (entry == null) {
            return null;
        }
        Object[] values = field == 0 ? (Object[]) entry.getTitles() : field == 1 ? (Object[]) entry.getCredits() : null;
        return values == null ? null : java.util.Arrays.asList(values);
    }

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
