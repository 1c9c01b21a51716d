// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.interfaces.content;

public interface ITableOfContentsEntry {
    Object getLabel(); // TODO ?ARG chapterLabel.setText(tocEntry.getLabel());
    Object se(); // TODO ?CHAIN .avE());
}
