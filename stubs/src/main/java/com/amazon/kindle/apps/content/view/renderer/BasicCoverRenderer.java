// Stand-in for the device's application utility library: the plain cover renderer.
package com.amazon.kindle.apps.content.view.renderer;

public class BasicCoverRenderer extends CoverRenderer {
}
