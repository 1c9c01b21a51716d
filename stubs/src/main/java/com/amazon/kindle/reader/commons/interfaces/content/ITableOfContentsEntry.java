// Stand-in for the device's reader commons API: one entry of a book's table of contents.
package com.amazon.kindle.reader.commons.interfaces.content;

public interface ITableOfContentsEntry {
    String getLabel();
}
