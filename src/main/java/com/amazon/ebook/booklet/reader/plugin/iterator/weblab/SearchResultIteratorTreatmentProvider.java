/*
 * Single-method treatment check; isIteratorEnabled defaults to returning isInTreatment's answer.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.weblab;

@FunctionalInterface
public interface SearchResultIteratorTreatmentProvider {

    boolean isInTreatment();

    default boolean isIteratorEnabled() { return isInTreatment(); }

}
