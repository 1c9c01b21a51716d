/*
 * Instantiates each nested FilterItem subclass of EntityLayout, EntityLayout$1 to $4, by
 * reflection. This is done once with the layout in book view and once in entity view. The test
 * checks that the tabs shown in each view all give different texts. One layout serves both views
 * because the private isBookView field is flipped between passes, and its Context is a proxy
 * answering null to every call.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.dialog;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.booklet.reader.plugin.xray.db.object.EntityType;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.entityfilter.FilterWidget.FilterItem;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The ids of an entity page's tabs, which a default tab asks for.
 */
public class EntityLayoutTest {

    @Test
    public void eachTabHasItsOwnIdInBookAndEntityView() throws Exception {
        Context context = (Context) Proxy.newProxyInstance(Context.class.getClassLoader(),
                new Class[] { Context.class }, (proxy, method, args) -> null);
        EntityLayout layout = new EntityLayout(context, 5);
        Field isBookView = EntityLayout.class.getDeclaredField("isBookView");
        isBookView.setAccessible(true);

        Set<String> ids = new LinkedHashSet<String>();
        int tabs = 0;
        for (boolean bookView : new boolean[] { true, false }) {
            isBookView.setBoolean(layout, bookView);
            for (int n = 1; n <= 4; n++) {
                // Only the first declared constructor is used, and its parameters are filled by
                // type in the loop below.
                Constructor<?> c = Class.forName(EntityLayout.class.getName() + "$" + n).getDeclaredConstructors()[0];
                c.setAccessible(true);
                Class<?>[] types = c.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // Parameters get the layout itself, a fresh EntityType, 0 for int, true for
                    // boolean and null for anything else.
                    args[i] = types[i] == EntityLayout.class ? layout
                            : types[i] == EntityType.class ? new EntityType(3, "Term", "Terms", 0, null)
                            : types[i] == int.class ? Integer.valueOf(0)
                            : types[i] == boolean.class ? Boolean.TRUE : null;
                }
                // book view: top mentions ($1), type ($3), images ($4); entity view: top ($1), all mentions ($2)
                if (bookView ? n != 2 : n <= 2) {
                    ids.add(((FilterItem) c.newInstance(args)).getText());
                    tabs++;
                }
            }
        }

        // ids is a set, so a repeated text leaves it smaller than the tab count. Book view adds 3
        // tabs and entity view 2, so tabs is 5. Any shared text fails the assertion, and the
        // message lists the texts found.
        assertEquals(ids.toString(), tabs, ids.size());
    }
}
