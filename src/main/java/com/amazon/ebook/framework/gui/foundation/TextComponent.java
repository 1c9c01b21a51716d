package com.amazon.ebook.framework.gui.foundation;

/**
 * A widget that holds text.
 */
public interface TextComponent {

    String getText();

    boolean setText(String text);
}
