// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.source;

public class AbstractContentSource {
    public Object getKey() { return null; } // TODO ?ARG return (contentSource != null ? contentSource.getKey() 
}
