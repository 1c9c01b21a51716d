// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.nodeitem;

public class DefaultNodeItemModel {
}
