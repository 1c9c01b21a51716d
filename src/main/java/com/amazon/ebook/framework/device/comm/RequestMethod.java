package com.amazon.ebook.framework.device.comm;

/** The HTTP method a request is sent with. */
public enum RequestMethod {
    /**
     * Declaration order fixes the ordinals; reordering changes ordinal() and compareTo results.
     */
    GET, POST, PUT, DELETE
}
