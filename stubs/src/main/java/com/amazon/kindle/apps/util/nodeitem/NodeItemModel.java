// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.nodeitem;

public class NodeItemModel {
    public void setDescription(String p0) { }
    public void setName(String p0) { }
}
