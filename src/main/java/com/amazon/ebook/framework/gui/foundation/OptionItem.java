package com.amazon.ebook.framework.gui.foundation;

/**
 * One choice of a row of options: a radio button with its label.
 */
public class OptionItem extends RadioButton {

    public OptionItem(String label) {
        setCaption(label);
    }

    private java.awt.Font font;

    /** The font of the label. */
    public void setFont(java.awt.Font font) {
        this.font = font;
    }

    public java.awt.Font getFont() {
        return font;
    }

    /** The radio image, then the label after a gap of a third of the image width. */
    public void paintContent(java.awt.Graphics g) {
        super.paintContent(g);
        String label = getCaption();
        // Without a caption only the radio image is drawn.
        if (label == null) {
            return;
        }
        java.awt.Rectangle b = getBounds();
        if (font != null) {
            g.setFont(font);
        }
        g.setColor(getForegroundColor());
        java.awt.FontMetrics fm = g.getFontMetrics();
        // The radio image's own width (super's, not this class's) sets where the label starts. For
        // example, an 18-pixel image puts the label at x + 24.
        int imageWidth = super.getPreferredSize(g).width;
        g.drawString(label, b.x + imageWidth + imageWidth / 3, b.y + (b.height + fm.getAscent() - fm.getDescent()) / 2);
    }

    public java.awt.Dimension getPreferredSize(java.awt.Graphics g) {
        java.awt.Dimension image = super.getPreferredSize(g);
        String label = getCaption();
        if (label == null) {
            return image;
        }
        java.awt.FontMetrics fm = font != null ? g.getFontMetrics(font) : g.getFontMetrics();
        // The same image-plus-a-third gap as paintContent, followed by the label; the two must
        // agree.
        return new java.awt.Dimension(image.width + image.width / 3 + fm.stringWidth(label),
                Math.max(image.height, fm.getHeight()));
    }

    /** Marks the choice as the selected one (checked). */
    public void setSelected(boolean selected) {
        setChecked(selected);
    }
}
