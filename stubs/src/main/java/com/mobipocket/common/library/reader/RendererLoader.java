// Stand-in for the native e-book engine of the device (absent on this host): the renderer of a document.
package com.mobipocket.common.library.reader;

public class RendererLoader {
    public RendererLoader() {
    }
    public RendererLoader(com.mobipocket.common.document.MobiDocument p0) {
    }
    public final Renderer renderer = new Renderer();
}
