// Stand-in for the device's graphics toolkit (timer service): the screen area its timed windows cover.
package com.amazon.ebook.util.kgt;

import java.awt.Rectangle;

public interface TimerService {

    Rectangle getBounds();
}
