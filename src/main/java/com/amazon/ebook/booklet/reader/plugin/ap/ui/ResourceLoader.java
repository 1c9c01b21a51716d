package com.amazon.ebook.booklet.reader.plugin.ap.ui;

import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * The resource loader for loading the dialog sizes and icons etc.
 */
public class ResourceLoader {

    /** The bundle for reading strings. */
    private final ResourceBundle bundle = getBundle();

    /** Whether the reader is in portrait orientation. */
    private final boolean portrait;

    /**
     * Construct the ResourceLoader.
     *
     * @param portrait true if the device has a portrait aspect ratio.
     */
    public ResourceLoader( boolean portrait) {
        this.portrait = portrait;
    }

    /**
     * Gets the bundle that will read the localization. So overriding method can use different strings.
     *
     * @return the bundle for reading strings.
     */
    protected ResourceBundle getBundle() {
        // A missing bundle makes ResourceBundle.getBundle throw MissingResourceException at
        // construction.
        return ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.ap.ui.resources.AuthorProfilesResources");
    }

    /** The location and size the dialog. */
    public Rectangle getDialogBounds() {
        // The bundle must hold objects of the cast types; a wrong type throws ClassCastException
        // and a missing key throws MissingResourceException.
        if ( isPortrait()) return (Rectangle)bundle.getObject("dialog.bounds.portrait");
        else return (Rectangle)bundle.getObject("dialog.bounds.landscape");
    }

    /** Maximum rectangle for a row in the multiple author screen. */
    public Dimension getBookRowSize() {
        if ( isPortrait()) return (Dimension)bundle.getObject("dialog.content.bookrow.portrait");
        else return (Dimension)bundle.getObject("dialog.content.bookrow.landscape");
    }

    /** Get the icon of a clickable component for left to right layout. */
    public String getClickableComponentLtr() {
        return bundle.getString("dialog.icon.clickablecomponent.LTR");
    }

    /** Get the icon of a clickable component for right to left layout. */
    public String getClickableComponentRtl() {
        return bundle.getString("dialog.icon.clickablecomponent.RTL");
    }

    public String getMenuActionTitle() {
        return bundle.getString("menu.action.title");
    }

    public String getMenuActionTitleMulti() {
        return bundle.getString("menu.action.title.multi");
    }
    /** Get the content of dialog when there is no sidecar. */
    public String getNoSidecarContent() {
        return bundle.getString("dialog.content.nosidecar");
    }

    /** Get the title for multiple authors. */
    public String getMultiAuthorTitle() {
        return bundle.getString("dialog.title.multiauthor");
    }

    /** Get the title for single author. */
    public String getSingleAuthorTitle(String authorName) {
        final String format = bundle.getString("dialog.title.singleauthor");
        // The format's {0} placeholder is filled with the author name.
        return new MessageFormat( format).format( new Object[]{ authorName });
    }

    /** Get the default title. */
    public String getDefaultTitle() {
        return bundle.getString("dialog.title.defaultTitle");
    }

    /** Padding on all sides of any Components. */
    public int getComponentPadding() {
        // This unboxes an Integer, so a null value in the bundle throws NullPointerException.
        return (Integer)bundle.getObject("dialog.component.padding");
    }

    /** Limit the size of the author image. */
    public Dimension getSingleImageSize() {
        return (Dimension)bundle.getObject("dialog.image.single");
    }

    /** Get the name of icon for expanding a text grid. */
    public String getExpandIcon() {
        return bundle.getString("dialog.icon.expand");
    }

    /** Get the name of icon for collapsing a text grid. */
    public String getCollapseIcon() {
        return bundle.getString("dialog.icon.collapse");
    }

    /** Font used to write text. */
    public Font getBiographyFont() {
        return (Font)bundle.getObject("biography.font");
    }

    /** Font used to write text. */
    public Font getBibliographyFont() {
        return (Font)bundle.getObject("bibliography.font");
    }

    /** Font for author name display. */
    public Font getAuthorHeaderFont() {
        return (Font)bundle.getObject("author.header.font");
    }

    /**
     * Get the max size of the biography component for single author mode.
     * @return the max size of the biography component for the current orientation.
     */
    public Dimension getMaxBioSize() {
        if ( isPortrait()) return (Dimension)bundle.getObject("dialog.maxbio.portrait");
        else return (Dimension)bundle.getObject("dialog.maxbio.landscape");
    }

    /**
     * Get the max size of the biography component for multi-author mode.
     * @return the max size of the biography component for the current orientation.
     */
    public Dimension getMultiMaxBioSize() {
        if ( isPortrait()) return (Dimension)bundle.getObject("dialog.maxbio.multi.portrait");
        else return (Dimension)bundle.getObject("dialog.maxbio.multi.landscape");
    }

    public String getKindleBooksByAuthorHeader(String author) {
        String headerFormat = bundle.getString("dialog.header.kindlebooksbyauthor");
        return new MessageFormat(headerFormat).format(new Object[]{author});
    }

    public String getOtherBooksByAuthorHeader(String author) {
        String headerFormat = bundle.getString("dialog.header.otherbooksbyauthor");
        return new MessageFormat(headerFormat).format(new Object[]{author});
    }

    /**
     * Get the orientation.
     * @return true if the author profile screen is on a device with a portrait aspect ratio.
     */
    protected boolean isPortrait() {
        // The orientation is fixed when the loader is built, so rotating the device needs a new
        // loader.
        return this.portrait;
    }

    /** Get the thickness of the separator line to be used. */
    public int getSeparatorThickness() {
        return (Integer)bundle.getObject("dialog.separator.thickness");
    }

    // In the same order as the getters above.
    public String XC() { return getClickableComponentLtr(); }
    public String XD() { return getClickableComponentRtl(); }
    public String id(String author) { return getKindleBooksByAuthorHeader(author); }

    /**
     * Padding between the author image and the text beside it.
     *
     * @return padding between author image and top text.
     */
    public int getSideTextPadding() {
        return (Integer)bundle.getObject("dialog.sidetext.padding");
    }

}
