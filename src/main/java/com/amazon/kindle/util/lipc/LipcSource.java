/*
 * Declares what a named service of this process can do. It exports int, string and hash-array
 * properties backed by a LipcPropertyProvider or LipcPropertyProviderNew, withdraws them, posts
 * events and takes an alias. It also gets LipcTarget handles to other services by name, and close
 * ends the source.
 */
package com.amazon.kindle.util.lipc;

/**
 * A named LIPC service of this process: exports properties, posts events and reaches other services as targets.
 */
public interface LipcSource extends LipcServiceName {

    void exportIntProperty(String name, LipcPropertyProvider provider, int permission) throws LipcException;

    void exportStringProperty(String name, LipcPropertyProvider provider, int permission) throws LipcException;

    /**
     * Unlike the int and string exports, hash-array exports take no permission argument.
     */
    void exportHasharrayProperty(String name, LipcPropertyProvider provider) throws LipcException;

    /**
     * The dynamic hash-array export has only the old-style provider overload.
     */
    void exportDynamicHasharrayProperty(String name, LipcPropertyProvider provider) throws LipcException;

    void exportIntProperty(String name, LipcPropertyProviderNew provider, int permission) throws LipcException;

    void exportStringProperty(String name, LipcPropertyProviderNew provider, int permission) throws LipcException;

    void exportHasharrayProperty(String name, LipcPropertyProviderNew provider) throws LipcException;

    void removeExportedProperty(String name) throws LipcException;

    boolean isPropertyExported(String name);

    void postEvent(LipcEvent event) throws LipcException;

    void requestAlias(String name) throws LipcException;

    void close() throws LipcException;

    LipcTarget getTarget(String name);

    boolean isSourceEventThread();
}
