// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.interfaces.content;

public interface ITableOfContents<T> {
    Object a(ITableOfContentsEntry p0); // TODO ?ASSIGN
    ITableOfContentsEntry b(ITableOfContentsEntry p0);
    Object c(ITableOfContentsEntry p0); // TODO ?ASSIGN
    ITableOfContentsEntry d(ITableOfContentsEntry p0);
    Object e(ITableOfContentsEntry p0); // TODO ?ASSIGN
}
