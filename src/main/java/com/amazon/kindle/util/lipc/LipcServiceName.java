package com.amazon.kindle.util.lipc;

/**
 * Something with a LIPC service name: the source of a {@link LipcEvent}.
 */
public interface LipcServiceName {

    /**
     * @return the LIPC service name
     */
    String getName();
}
