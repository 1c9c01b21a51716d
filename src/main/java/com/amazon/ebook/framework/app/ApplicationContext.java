package com.amazon.ebook.framework.app;

import com.amazon.ebook.framework.service.comm.CommService;

/** The network manager an XYML page's hidden values read the network state from. */
public interface ApplicationContext {

    /**
     * The hidden values read the network state from this manager.
     */
    CommService getNetworkManager();
}
