/*
 * Describes one table-of-contents node: its level, position, length, label and class, plus links
 * to parent, children and neighbouring entries for walking the tree. Every method except dispose
 * may throw Mobi8SDKException.
 */
package com.amazon.ebook.mobi8sdk;

/**
 * One entry of a book's table of contents, with its place in the tree of entries.
 */
public interface TableOfContentsEntry {
    int getLevel() throws Mobi8SDKException;

    int getLength() throws Mobi8SDKException;

    int getPosition() throws Mobi8SDKException;

    String getNodeClass() throws Mobi8SDKException;

    String getLabel() throws Mobi8SDKException;

    TableOfContentsEntry getFirstChild() throws Mobi8SDKException;

    TableOfContentsEntry getLastChild() throws Mobi8SDKException;

    /**
     * Gives all children at once as an array, while getFirstChild and getLastChild give only the
     * ends.
     */
    TableOfContentsEntry[] getChildren() throws Mobi8SDKException;

    TableOfContentsEntry getParent() throws Mobi8SDKException;

    TableOfContentsEntry getNextEntry() throws Mobi8SDKException;

    TableOfContentsEntry getPreviousEntry() throws Mobi8SDKException;

    Resource[] getImageResourcesByTagName(String tagName) throws Mobi8SDKException;

    String[] getStringsByTagName(String tagName) throws Mobi8SDKException;

    void dispose();
}
