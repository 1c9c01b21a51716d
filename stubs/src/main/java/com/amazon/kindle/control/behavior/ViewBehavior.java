// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.behavior;

public class ViewBehavior {
}
