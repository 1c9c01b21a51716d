// Stand-in for the device's host context: finds services in the runtime Framework's registry.
package com.amazon.kindle.restricted.context;

import com.amazon.kindle.context.Context;
import com.amazon.kindle.restricted.runtime.Framework;

/**
 * A context outside any booklet: its services are those of the runtime {@link Framework}.
 */
public class ContextImpl implements Context {

    public <T> T getService(Class<T> type) {
        return Framework.getService(type);
    }
}
