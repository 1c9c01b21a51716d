package com.amazon.ebook.framework.app;

import com.amazon.ebook.framework.device.comm.CommChannel;

import java.io.File;

/** The connection and data folder an XYML page loads its images through. */
public interface AppContext {

    /**
     * Images for the page are fetched over this channel.
     */
    CommChannel getConnectionManager();

    File getDataDirectory();
}
