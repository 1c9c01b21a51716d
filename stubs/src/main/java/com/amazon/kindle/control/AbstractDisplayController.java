// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control;

public abstract class AbstractDisplayController implements DisplayController {
}
