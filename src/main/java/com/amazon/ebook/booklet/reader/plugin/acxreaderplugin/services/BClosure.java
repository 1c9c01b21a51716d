/*
 * Supplies the ACX UI controller by passing its interface class to the superclass, which asks the
 * reader SDK for it on each getUiController call.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.services;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.kindle.acx.ACXUIControllerInterface;

public class BClosure extends ReaderServiceProvider
{

    public synchronized ACXUIControllerInterface getUiController() {
        return (ACXUIControllerInterface) fetchService();
    }

    public BClosure(ReaderSDK sdk)
    {
        // Loads the interface class once and caches it in the superclass's shared static field.
        super(sdk, uiControllerClass == null ? (uiControllerClass = loadClass("com.amazon.kindle.acx.ACXUIControllerInterface")) : uiControllerClass);
    }
}
