/*
 * A single yes-or-no test that decides whether a candidate is kept.
 */
package com.amazon.ebook.vocabbuilder.service.types.filters;

public interface Filter
{
    boolean accept(Object candidate);
}
