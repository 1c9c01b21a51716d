// Stand-in for the native e-book engine of the device (absent on this host): RendererLoader; plain, renders nothing.
package com.mobipocket.common.library.reader;

import com.mobipocket.common.document.MobiDocument;

public class RendererLoader {
    public RendererLoader() {
    }
    public RendererLoader(com.mobipocket.common.document.MobiDocument p0) {
    }
    public final Renderer renderer = new Renderer();
}
