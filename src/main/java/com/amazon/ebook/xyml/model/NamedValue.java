package com.amazon.ebook.xyml.model;

/**
 * Represents a name/value pair together with an associated data object.
 */
public class NamedValue {

    private String name;
    private String value;
    private Object data;
    /**
     * Not set by the constructor, so every new instance starts inactive until setActive is called.
     */
    private boolean active;

    /**
     * Instantiates a <code>NamedValue</code> object.
     *
     * @param name  The name
     * @param value The initial value
     * @param data  The associated data object
     */
    public NamedValue(String name, String value, Object data) {
        this.name = name;
        this.value = value;
        // All three are stored as given, and null is accepted for each.
        this.data = data;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The current value
     */
    public String getValue() {
        return value;
    }

    /**
     * @return The data reference
     */
    public Object getData() {
        return data;
    }

    /**
     * @return <code>true</code> if this value is active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * @param active Flag to mark this value as active
     */
    public void setActive(boolean active) {
        this.active = active;
    }
}
