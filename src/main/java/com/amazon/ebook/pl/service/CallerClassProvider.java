package com.amazon.ebook.pl.service;

/**
 * Finds the class of a caller on the current stack.
 */
public interface CallerClassProvider {

    /**
     * depth chooses how far up the current stack the caller is.
     */
    Class getCallerClass(int depth);
}
