package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc;

import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyProvider;
import com.amazon.kindle.util.lipc.LipcSource;

/**
 * Interface that encapsulates the basic operations for an ACX LIPC API
 */
public interface ACXLipcAPIProvider extends LipcPropertyProvider {

    /**
     * Exports the LIPC functions available on this ACX API
     * 
     * @param lipcSource The {@link LipcSource} hosting the communication
     * 
     * @throws LipcException Raised when underlying communication layer has an issue
     */
    public void exportProperty(LipcSource lipcSource) throws LipcException;

    /**
     * Unexports the LIPC functions available on the ACX api.
     * 
     * @param lipcSource The LipcSource the property will be unexported from
     * 
     * @throws LipcException Raised when underlying communication layer has an issue
     */
    public void unexportProperty(LipcSource lipcSource) throws LipcException;
}
