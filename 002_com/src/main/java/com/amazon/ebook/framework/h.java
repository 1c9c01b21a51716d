package com.amazon.ebook.framework;

/**
 * A booklet, under the short name some callers use.
 */
public interface h extends Booklet {
}
