package com.amazon.kindle.util.lipc;

import java.util.List;

/**
 * Serves the values of properties exported through a {@link LipcSource}.
 */
public interface LipcPropertyProvider {

    /**
     * Implementations throw LipcException for operations they do not serve, as LipcPropertyAdapter
     * does for all.
     */
    int getIntProperty(String name) throws LipcException;

    String getStringProperty(String name) throws LipcException;

    void setProperty(String name, int value) throws LipcException;

    void setProperty(String name, String value) throws LipcException;

    List accessHashArrayProperty(String name, List value) throws LipcException;
}
