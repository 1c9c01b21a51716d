// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.config;

public class DefaultCellConfig implements com.amazon.kindle.apps.config.CellConfig {
}
