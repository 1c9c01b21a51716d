// Stand-in for the device's context host API (context): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.context;

public class ContextImpl {
    public Object getService(Class a0) { return null; }
}
