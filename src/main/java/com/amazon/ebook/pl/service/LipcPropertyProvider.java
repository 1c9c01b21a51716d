package com.amazon.ebook.pl.service;

import java.util.List;

/**
 * Serves properties that this process publishes to the device's other processes.
 */
public interface LipcPropertyProvider {

    /**
     * Called when another process reads a property that was registered with this provider.
     */
    public int getIntProperty(String propertyName);

    public String getStringProperty(String propertyName);

    public void setProperty(String propertyName, int value);

    public void setProperty(String propertyName, String value);

    public List accessHashArrayProperty(String propertyName, List valueList);
}
