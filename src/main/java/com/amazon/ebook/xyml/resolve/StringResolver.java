package com.amazon.ebook.xyml.resolve;

/**
 *  Thin interface containing a single method that abstracts
 *  the changing of some string, the details and context of
 *  which are defined by the implementing class. 
 *
 */
public interface StringResolver {
    /**
     * The resolved string replaces the input; what counts as a change is left to each
     * implementation.
     */
    public String resolve(String s);
}
