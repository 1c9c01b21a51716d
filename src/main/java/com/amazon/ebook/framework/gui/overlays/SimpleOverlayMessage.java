package com.amazon.ebook.framework.gui.overlays;

/**
 * A message of a fixed title and text, shown by the feature that owns it.
 */
public class SimpleOverlayMessage implements OverlayMessage {

    private final String title;
    private final String text;
    private final OverlayFeature owner;

    /**
     * All fields are fixed at construction. The owner is kept for getOwner and plays no part in
     * the title or text.
     */
    public SimpleOverlayMessage(String title, String text, OverlayFeature owner) {
        this.title = title;
        this.text = text;
        this.owner = owner;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public OverlayFeature getOwner() {
        return owner;
    }
}
