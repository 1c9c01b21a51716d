// Stand-in for the device's webservices host API (webservices.whispersync.v2): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.whispersync.v2;

public interface ProfileDataSetChangeListener {
}
