// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.content.view.renderer;

public class BasicCoverRenderer extends CoverRenderer {
}
