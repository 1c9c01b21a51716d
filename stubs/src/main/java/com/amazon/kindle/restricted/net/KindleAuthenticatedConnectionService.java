// Stand-in for the device's connection service: opens signed connections.
package com.amazon.kindle.restricted.net;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public interface KindleAuthenticatedConnectionService {
    URLConnection openConnection(URL url) throws IOException;
}
