// Stand-in for the JDK's own http URL stream handler (internal to the runtime) so the framework's
// handler subclass compiles; at run time the JDK class is used (needs
// --add-exports java.base/sun.net.www.protocol.http=ALL-UNNAMED on Java 9 and later).
package sun.net.www.protocol.http;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {

    public Handler() {
    }

    protected URLConnection openConnection(URL url) throws IOException {
        // Always fails here, unlike the JDK handler, which opens an HTTP connection.
        throw new IOException("No http handler: " + url);
    }
}
