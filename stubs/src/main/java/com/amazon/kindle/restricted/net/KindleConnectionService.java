// Stand-in for the device's connection service: opens connections to the store's servers.
package com.amazon.kindle.restricted.net;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

public interface KindleConnectionService {
    URLConnection openConnection(URL url) throws IOException;
    URLConnection openConnection(URL url, Map headers) throws IOException;
    URLConnection b(URL url, Map headers) throws IOException;
}
