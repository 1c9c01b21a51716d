package com.amazon.ebook.common.state;

/**
 * Interface implemented by models that support altering the layout/formatting
 * of their content - text justification, line/paragraph spacing or text
 * hyphenation.
 */
public interface LayoutState extends DisplayOptions {

    /**
     * Retrieve the vertical space between consecutive lines in a paragraph.
     * 
     * @return <code>int</code> line spacing
     */
    public int getLineSpacing();

    /**
     * Retrieve the vertical space between two paragraphs.
     * 
     * @return <code>int</code> paragraph spacing
     */
    public int getParagraphSpacing();

    /**
     * Set the vertical space between consecutive lines in a paragraph.
     */
    public void setLineSpacing(int setting);

    /**
     * 
     * @return true if text is justified
     */
    public boolean isJustified();
    
    /**
     * Indent and the is-methods below are read-only; this interface has setters only for line
     * spacing and justification.
     */
    public int getIndent();
    
    public boolean isHyphenated();
    
    public boolean isCentered();
    
    public boolean isWidowControl();

    /**
     * 
     * @param isLeftJustified sets justification on
     */
    public void setJustified(boolean isLeftJustified);

    /** Whether the book carries its own fonts. */
    public boolean hasEmbeddedFonts();

    /** Whether the book's own fonts are used. */
    public boolean isEmbeddedFontEnabled();

    public void setEmbeddedFontEnabled(boolean enabled);

    /** Whether the alternative font families are offered, and how many. */
    public boolean isAltFontFamilyEnabled();

    public int getAltFontFamilyCount();

    /** Index of the font family among those the menu offers. */
    public int getFontFamilyIndex();

    public void setFontFamily(int fontFamilyIndex);
}
