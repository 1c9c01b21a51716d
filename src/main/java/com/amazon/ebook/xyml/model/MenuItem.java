package com.amazon.ebook.xyml.model;

/**
 * A menu item of an XYML page (menu-item, url and overlay item tags): name, div and link.
 */
public class MenuItem extends LinkArea {

    public MenuItem(String name, String div, String link) {
        super(name, div, link);
    }
}
