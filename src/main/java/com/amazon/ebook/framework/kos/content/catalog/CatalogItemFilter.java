/*
 * Answers whether an item type is supported by checking it against a set of ContentKinds values.
 * The static block fills that set when the class is initialized, so the set is complete before
 * isSupported can first run.
 */
package com.amazon.ebook.framework.kos.content.catalog;

import com.amazon.ebook.framework.kos.content.ContentKinds;

import java.util.HashSet;
import java.util.Set;

public class CatalogItemFilter {


    static Set SUPPORTED_TYPES;


    /**
     * HashSet lookup matches by equals and hashCode, so an object equal to a listed kind matches
     * even if it is a different instance.
     */
    public static boolean isSupported(Object itemType) {

        return SUPPORTED_TYPES.contains(itemType);
    }


    // Item types accepted by isSupported
    static {

        SUPPORTED_TYPES = new HashSet();
        SUPPORTED_TYPES.add(ContentKinds.X);
        SUPPORTED_TYPES.add(ContentKinds.z);
        SUPPORTED_TYPES.add(ContentKinds.W);
        SUPPORTED_TYPES.add(ContentKinds.V);
        SUPPORTED_TYPES.add(ContentKinds.x);
        SUPPORTED_TYPES.add(ContentKinds.u);
        SUPPORTED_TYPES.add(ContentKinds.s);
        SUPPORTED_TYPES.add(ContentKinds.E);
        SUPPORTED_TYPES.add(ContentKinds.i);
        SUPPORTED_TYPES.add(ContentKinds.t);
        SUPPORTED_TYPES.add(ContentKinds.d);
        SUPPORTED_TYPES.add(ContentKinds.b);
        SUPPORTED_TYPES.add(ContentKinds.n);
        SUPPORTED_TYPES.add(ContentKinds.o);
        SUPPORTED_TYPES.add(ContentKinds.v);
        SUPPORTED_TYPES.add(ContentKinds.B);
        SUPPORTED_TYPES.add(ContentKinds.q);
        SUPPORTED_TYPES.add(ContentKinds.D);

    }
}
