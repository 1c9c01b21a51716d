// Stand-in for the device's booklet display-control toolkit: a component whose image can be drawn again (once it is loaded).
package com.amazon.kindle.control.view;

/**
 * Components write repaintImage or refreshImage; repaintImage calls refreshImage.
 */
public interface RepaintableImageComponent {
    default void repaintImage() { refreshImage(); }

    default void refreshImage() { }
}
