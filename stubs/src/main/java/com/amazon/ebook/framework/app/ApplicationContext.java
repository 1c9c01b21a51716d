// Stand-in for the device framework's application context: the network state an XYML page's hidden values read.
package com.amazon.ebook.framework.app;

import com.amazon.ebook.framework.service.comm.CommService;

public interface ApplicationContext {

    CommService getNetworkManager();
}
