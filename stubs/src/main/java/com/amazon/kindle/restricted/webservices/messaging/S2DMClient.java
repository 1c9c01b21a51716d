// Stand-in for the device's webservices host API (webservices.messaging): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.messaging;

public interface S2DMClient {
}
