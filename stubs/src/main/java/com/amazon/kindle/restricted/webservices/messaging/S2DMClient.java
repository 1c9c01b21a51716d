// Stand-in: TODO
package com.amazon.kindle.restricted.webservices.messaging;

public interface S2DMClient {
}
