package com.amazon.ebook.xyml.instructions;

/**
 * A layer of details (e.g. an ad's details) shown on top of a page; its elements join the page's.
 */
public interface DetailsLayer extends Element
{
}
