// Stand-in for the device's reader commons API: the start and end of one element, as a selection
// end (the underline drawer compares and looks up both).
package com.amazon.kindle.reader.commons.content;

import com.amazon.kindle.reader.commons.interfaces.IPosition;

public class ElementPosition {
    public IPosition startPosition;
    public IPosition endPosition;

    public ElementPosition() {
    }

    public ElementPosition(IPosition startPosition, IPosition endPosition) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public IPosition getStartPosition() { return startPosition; }
    public IPosition getEndPosition() { return endPosition; }
}
