/*
 * One node of the table-of-contents tree. It gives the node's level, position, length, label,
 * class, authors, descriptions and images, and navigates to its parent, first or last child, all
 * children, and next or previous entries. The Android implementation returns null from the
 * single-node navigation methods when there is no such node.
 */
package com.amazon.ebook.androidsdk;

public interface TableOfContentsEntry extends Disposable {

        public int getLevel() throws AndroidSDKException;

        public int getLength() throws AndroidSDKException;

        public int getPosition() throws AndroidSDKException;

        public String getNodeClass() throws AndroidSDKException;

        public String getLabel() throws AndroidSDKException;

        public String[] getAuthors() throws AndroidSDKException;

        public String[] getDescription() throws AndroidSDKException;

        public Resource[] getImages() throws AndroidSDKException;

        public TableOfContentsEntry getFirstChild() throws AndroidSDKException;

        public TableOfContentsEntry getLastChild() throws AndroidSDKException;

        public TableOfContentsEntry[] getChildren() throws AndroidSDKException;

        public TableOfContentsEntry getParent() throws AndroidSDKException;

        public TableOfContentsEntry getNextEntry() throws AndroidSDKException;

        public TableOfContentsEntry getPreviousEntry() throws AndroidSDKException;

}
