package com.amazon.kindle.util.lipc;

import java.util.List;
import java.util.Map;

/**
 * Serves the values of exported properties; each call also receives the request's options.
 */
public interface LipcPropertyProviderNew {

    /**
     * The operations of LipcPropertyProvider plus the request's options; LipcSource exports either
     * kind through overloads of the same methods.
     */
    int getIntProperty(String name, Map options) throws LipcException;

    String getStringProperty(String name, Map options) throws LipcException;

    void setProperty(String name, int value, Map options) throws LipcException;

    void setProperty(String name, String value, Map options) throws LipcException;

    List accessHashArrayProperty(String name, List value, Map options) throws LipcException;
}
