// Stand-in for the device's reader extension SDK (the host reader's plug-in API): the entry point a plug-in gets from the host reader.
package com.amazon.kindle.krx;

/**
 * What the host reader offers its plug-ins: the open book, the reader UI, navigation and events.
 */
public interface IKindleReaderSDK {
    IReaderManager getReaderManager();
    IReaderUIManager getReaderUIManager();

    IReaderManager cpn();
    IReaderUIManager cpo();
    IReaderNavigator cpp();
    IReaderEventManager cpq();
}
