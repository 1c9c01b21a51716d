// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.interfaces.content;

/**
 * Five abstract entry-to-entry methods; no defaults.
 */
public interface ITableOfContents<T> {
    ITableOfContentsEntry a(ITableOfContentsEntry p0);
    ITableOfContentsEntry b(ITableOfContentsEntry p0);
    ITableOfContentsEntry c(ITableOfContentsEntry p0);
    ITableOfContentsEntry d(ITableOfContentsEntry p0);
    ITableOfContentsEntry e(ITableOfContentsEntry p0);
}
