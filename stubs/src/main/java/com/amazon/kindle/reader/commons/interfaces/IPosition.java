// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.interfaces;

public interface IPosition {
    boolean avE();
    Object avF(); // TODO ?
    int compareTo(IPosition p0);
    String getIntPosition();
    Object getLocation(); // TODO ?
}
