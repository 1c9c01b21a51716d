package com.amazon.kindle.util.lipc;

/**
 * The kind of a {@link LipcRequest}: read, write or access of a property.
 */
public enum LipcRequestType {
    /**
     * One per property operation: get, set, and access of hash arrays.
     */
    GET, SET, ACCESS
}
