package com.amazon.ebook.framework;

/**
 * A booklet.
 */
public interface h extends Booklet {
}
