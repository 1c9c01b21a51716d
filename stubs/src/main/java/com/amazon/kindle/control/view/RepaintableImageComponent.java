// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.view;

public interface RepaintableImageComponent {
    void repaintImage();
}
