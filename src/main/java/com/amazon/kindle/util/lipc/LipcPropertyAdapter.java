/*
 * Gives every LipcPropertyProvider operation a default that throws a LipcException carrying the
 * property name and ERROR_OP_NOT_SUPPORTED. A subclass overrides only the reads, writes or
 * accesses its property serves, and every call it leaves alone is refused.
 */
package com.amazon.kindle.util.lipc;

import java.util.List;

/**
 * A {@link LipcPropertyProvider} that refuses every operation; subclasses override the ones they serve.
 */
public class LipcPropertyAdapter implements LipcPropertyProvider {

    public int getIntProperty(String name) throws LipcException {
        throw new LipcException(name, LipcException.ERROR_OP_NOT_SUPPORTED);
    }

    public String getStringProperty(String name) throws LipcException {
        throw new LipcException(name, LipcException.ERROR_OP_NOT_SUPPORTED);
    }

    public void setProperty(String name, int value) throws LipcException {
        throw new LipcException(name, LipcException.ERROR_OP_NOT_SUPPORTED);
    }

    public void setProperty(String name, String value) throws LipcException {
        throw new LipcException(name, LipcException.ERROR_OP_NOT_SUPPORTED);
    }

    /**
     * Unless overridden, the given value list is ignored and no list is returned; the call throws
     * instead.
     */
    public List accessHashArrayProperty(String name, List value) throws LipcException {
        throw new LipcException(name, LipcException.ERROR_OP_NOT_SUPPORTED);
    }
}
