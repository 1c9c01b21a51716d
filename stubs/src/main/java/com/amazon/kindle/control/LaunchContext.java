// Stand-in for the device's booklet display-control toolkit: the parameters a booklet was launched with.
package com.amazon.kindle.control;

import java.util.Map;

/** The launch URI's query and history parameters of a booklet. */
public class LaunchContext {

    private final Map parameters;

    public LaunchContext(Map parameters) {
        this.parameters = parameters;
    }

    public Map getParameters() {
        return parameters;
    }

    /** Where the booklet was launched from (the "source" parameter), or null. */
    public String getLaunchSource() {
        Object source = parameters == null ? null : parameters.get("source");
        return source == null ? null : source.toString();
    }
}
