// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.interfaces.ui;

import java.awt.Rectangle;

public interface IElement<T> {
    Object getEndPosition(); // TODO ?CHAIN .compareTo(currentElem.getEndPosition())
    Object getIntervalEnd(); // TODO ?CHAIN .compareTo( start ) >= 0 );
    Object getIntervalStart(); // TODO ?CHAIN .compareTo( end ) <= 0  && elem.getInter
    Object getPosition(); // TODO ?CHAIN .compareTo(element2.getPosition()) == 0)
    Rectangle getRect(int p0);
    int getRectCount();
    Rectangle getRectangle(int p0);
    int getRectangleCount();
    int getRunId(int p0);
    Object getStartPosition(); // TODO ?CHAIN .compareTo(currentElem.getStartPosition(
    Object getText();
    Object isActionEnabled(int p0); // TODO ?ARG return ((element.isActionEnabled(4)) && element.getRect
    boolean isSelectable();
}
