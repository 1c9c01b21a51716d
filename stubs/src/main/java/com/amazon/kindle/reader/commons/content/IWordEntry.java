// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.content;

import com.amazon.kindle.reader.commons.interfaces.IPosition;

public interface IWordEntry {
    IPosition getEndPosition();
    IPosition getStartPosition();
    Object getText(); // TODO ?ARG appendXmlEscaped(sb, word.getText());
    boolean hasLeadingSpace();
    boolean isSectionStart();
}
