package com.amazon.ebook.pl.service;

/**
 * Reads and writes the properties of a device service.
 */
public interface PropertyService {

    public int getIntProperty(String propName);

    public String getStringProperty(String propName);

    /**
     * setProperty is overloaded by value type, taking either a String or an int.
     */
    public void setProperty(String propName, String propValue);

    public void setProperty(String propName, int propValue);
}
