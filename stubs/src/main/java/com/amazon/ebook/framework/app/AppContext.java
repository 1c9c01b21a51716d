// Stand-in for the device framework's application context: the connection and data folder an XYML page loads images through.
package com.amazon.ebook.framework.app;

import com.amazon.ebook.framework.device.comm.CommChannel;

import java.io.File;

public interface AppContext {

    CommChannel getConnectionManager();

    File getDataDirectory();
}
