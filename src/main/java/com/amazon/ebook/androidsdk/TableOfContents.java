/*
 * Way into the table-of-contents tree: an entry looked up from a position, or the entry for the
 * first section.
 */
package com.amazon.ebook.androidsdk;

public interface TableOfContents extends Disposable {

    public TableOfContentsEntry getEntryFromPosition(int position)
            throws AndroidSDKException, AndroidSDKException;

    public TableOfContentsEntry getEntryForFirstSection() throws AndroidSDKException;
}
