package com.amazon.ebook.xyml.model;

/**
 * One choice of an XYML link list or overlay: its shown name and what it opens, a div of the page
 * or a link address.
 */
public class LinkArea implements Link {
    private String name;
    private String div;
    private String link;
    /**
     * Starts false; setting one area never clears the flag of any other.
     */
    private boolean selected;

    public LinkArea(String name, String div, String link) {
        this.name = name;
        this.div = div;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getDiv() {
        return div;
    }

    public String getLink() {
        return link;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * getUrl and getLocation both give the link address; getDivId gives the div.
     */
    public String getUrl() {
        return link;
    }

    public String getDivId() {
        return div;
    }

    /** The link opens under its shown name. */
    public String getRef() {
        return name;
    }

    public Object getLocation() {
        return link;
    }

    /** Page links carry no icon. */
    public java.awt.Image getIcon() {
        return null;
    }

    /**
     * Shows the name, so a list of areas prints as their shown names.
     */
    public String toString() {
        return name;
    }
}
