// Stand-in for the device's content catalog: a condition on catalog entries, built by PredicateFactory.
package com.amazon.kindle.content.catalog;

public interface Predicate {
    boolean matches(CatalogEntry entry);
}
