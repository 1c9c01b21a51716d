// Stand-in for the device's reader extension SDK (the host reader's plug-in API): the reader's screen: chrome, decorators and providers.
package com.amazon.kindle.krx;

public interface IReaderUIManager {
    /** Shows or hides the reader chrome. */
    void ld(boolean visible);
    /** Sets whether the reader is in a mode that draws over the page. */
    void aZ(boolean active);
    /** Redraws the page. */
    void La();
    /** Redraws the decorations of the page. */
    void Lb();
    /** Repaints the reader view. */
    void aPJ();
    /** Adds a tutorial provider. */
    void a(Object provider);
    void registerProvider(Object provider);
    void unregisterProvider(Object provider);
    void registerDecorator(Object decorator);
    void unregisterDecorator(Object decorator);
}
