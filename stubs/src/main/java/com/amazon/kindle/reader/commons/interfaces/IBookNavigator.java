// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.interfaces;

public interface IBookNavigator {
    Object nX(); // TODO ?
    Object oG(); // TODO ?
}
