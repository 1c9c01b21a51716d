package com.amazon.ebook.booklet.reader.plugin.xray.service;

import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;

/**
 * XRay data service
 */
public interface XrayService {

    /**
     * Checks if the XRay service is available.
     *
     * @return true if available
     */
    boolean isAvailable();

    /**
     * Finds an {@link Entity} that occurs in the range of positions start to end.
     *
     * @param start the start position
     * @param end the end position, must be greater than start
     * @return an entity recognized by XRay sidecar, or null if none is found or the service is not available
     */
    Entity findEntityInRange(int start, int end);

}
