// Stand-in for the device's content catalog service.
package com.amazon.kindle.content.catalog.readstate.model;

public class ContentReadStateRecordBatch {
    public Object bld() { return null; } // TODO ?ARG .bld()
}
