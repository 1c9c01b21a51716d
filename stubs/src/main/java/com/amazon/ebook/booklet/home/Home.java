// Stand-in for the device's home booklet (the library screen; only its resource bundles are in the source): the booklet the framework starts with and falls back to. It shows an empty page.
package com.amazon.ebook.booklet.home;

import com.amazon.ebook.framework.booklet.BookletBase;

import java.awt.Container;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

public class Home extends BookletBase {
    private final JPanel page = new JPanel();

    public Home() {
        setName("Home");
    }

    public synchronized Container getMainWindow() {
        return page;
    }

    public KeyListener getKeyListener() {
        return new KeyAdapter() { };
    }
}
