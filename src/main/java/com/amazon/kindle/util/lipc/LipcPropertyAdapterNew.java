/*
 * Gives each LipcPropertyProviderNew operation the same refusing default as LipcPropertyAdapter,
 * for the provider whose calls also pass the request's options map. Each method throws a
 * LipcException with the property name and ERROR_OP_NOT_SUPPORTED, ignoring the value and the
 * options, so a subclass overrides only what it serves.
 */
package com.amazon.kindle.util.lipc;

import java.util.List;
import java.util.Map;

/**
 * A {@link LipcPropertyProviderNew} that refuses every operation; subclasses override the ones they serve.
 */
public class LipcPropertyAdapterNew implements LipcPropertyProviderNew {

    public int getIntProperty(String name, Map options) throws LipcException {
        throw new LipcException(name, LipcException.ERROR_OP_NOT_SUPPORTED);
    }

    public String getStringProperty(String name, Map options) throws LipcException {
        throw new LipcException(name, LipcException.ERROR_OP_NOT_SUPPORTED);
    }

    /**
     * Both setProperty overloads refuse alike, so a subclass that serves writes of one type still
     * refuses writes of the other.
     */
    public void setProperty(String name, int value, Map options) throws LipcException {
        throw new LipcException(name, LipcException.ERROR_OP_NOT_SUPPORTED);
    }

    public void setProperty(String name, String value, Map options) throws LipcException {
        throw new LipcException(name, LipcException.ERROR_OP_NOT_SUPPORTED);
    }

    public List accessHashArrayProperty(String name, List value, Map options) throws LipcException {
        throw new LipcException(name, LipcException.ERROR_OP_NOT_SUPPORTED);
    }
}
