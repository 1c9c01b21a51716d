// Stand-in for the device's content catalog service.
package com.amazon.kindle.content.catalog.readstate;

public interface ContentReadStateListener {
}
