/*
 * Overlay content that paints, top to bottom, a title, a wrapped description, a section title, a
 * wrapped details text and an editable text widget below them. Fonts, margins and spacings all
 * come from a resource bundle that is looked up on each paint. Key events and focus changes are
 * passed on to the widget, and getText returns what was typed into it.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.framework.gui.foundation.Focusable;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.TextWidget;
import com.amazon.ebook.framework.gui.overlays.OverlayContent;
import com.amazon.ebook.framework.gui.text.TextWrapper;
import com.amazon.ebook.util.text.cb;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

public class UploadLogsOverlay2 extends OverlayContent
        implements Focusable, Owner {
    
    /**
     * These cb fields are filled by cb.ohb the first time paint reaches them and are reused on
     * later paints.
     */
    private cb mainTitleMetrics;
    
    private cb descriptionMetrics;
    
    private cb sectionTitleMetrics;
    
    private cb detailsMetrics;
    
    private cb inputMetrics;
    
    private TextWidget editor;
    
    /**
     * Reported by hasFocus and copied into the editor by setFocused.
     */
    private boolean focused;
    
    /**
     * Stays true until the first paint, which unfocuses the editor at that point unless
     * setFocused(true) was called before it.
     */
    private boolean firstDraw;

    public UploadLogsOverlay2(SearchEntryOverlay owner) {
        setOwner(owner);
        editor = new TextWidget();
        editor.setOwner(this);
        editor.setShowMoreTextIndicators(true);
        editor.setEditable(true);
        focused = false;
        firstDraw = true;
    }

    public String getText() {
        return editor.getText();
    }

    /**
     * The variable top holds the baseline y passed to drawString and grows down the overlay. w is
     * the bounds width minus both margins; for example, width 600 with margins of 40 and 40 gives
     * 520 for wrapping and for the editor.
     */
    public void paint(Graphics g) {
        int left, top;
        Rectangle r = getBounds();
        Font titleFont, listTitleFont, descriptionFont, inputFont;
        
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.search.resources.UploadLogsOverlayResources");
        titleFont = (Font)bundle.getObject("settings.ul.font.main.title");
        listTitleFont = (Font)bundle.getObject("settings.ul.font.section.title");
        descriptionFont = (Font)bundle.getObject("settings.ul.font.section.description");
        inputFont = (Font)bundle.getObject("settings.ul.font.section.input");
        int leftMargin = ((Integer)bundle.getObject("settings.ul.left.margin")).intValue();
        int rightMargin = ((Integer)bundle.getObject("settings.ul.right.margin")).intValue();
        int w = r.width - leftMargin - rightMargin;
        
        g.setFont(titleFont);
        g.setColor(Color.black);

        // Calculate the metrics.
        if (mainTitleMetrics == null) {
            mainTitleMetrics = cb.ohb(titleFont,
                                                             g.getFontMetrics());
        }

        // The title is indented by half the left margin, while every later block starts at the
        // full left margin.
        left = r.x + leftMargin / 2;
        top = r.y + ((Integer)bundle.getObject("settings.ul.y.margin")).intValue();

        g.drawString(bundle.getString("settings.ul.main.title"), left, top);

        // Set up our metrics for the description.
        g.setFont(descriptionFont);
        if (descriptionMetrics == null) {
            descriptionMetrics = cb.ohb(descriptionFont,
                                                               g.getFontMetrics());
        }

        left = r.x + leftMargin;
        // Moves the baseline below the title by its ascent plus the configured spacing.
        top += mainTitleMetrics.getAscent() + ((Integer)bundle.getObject("settings.ul.spacing.title.and.description")).intValue();
        List lines = TextWrapper.wrapLines(bundle.getString("settings.ul.main.description"),
                                        g.getFontMetrics(), w, -1, true);

        // Each wrapped line advances by leading plus ascent plus descent. Example: three lines
        // with lineHeight 20 starting at top 100 are drawn at 100, 120 and 140; top ends at 160,
        // and the step back below returns it to 140.
        int lineHeight = descriptionMetrics.getLeading() +
                         descriptionMetrics.getAscent() +
                         descriptionMetrics.getDescent();
        Iterator it = lines.iterator();
        while (it.hasNext()) {
            g.drawString((String)it.next(), left, top);
            top += lineHeight;
        }

        // Remove the linespacing from the last line.
        top -= lineHeight;

        g.setFont(listTitleFont);
        if (sectionTitleMetrics == null) {
            sectionTitleMetrics = cb.ohb(listTitleFont,
                                                                g.getFontMetrics());
        }

        // The gap to the section title uses the description font's ascent plus the bundle spacing.
        top += descriptionMetrics.getAscent() + ((Integer)bundle.getObject("settings.ul.spacing.input.and.title")).intValue();
        g.drawString(bundle.getString("settings.ul.details.title"), left, top);

        g.setFont(descriptionFont);
        if (detailsMetrics == null) {
            detailsMetrics = cb.ohb(descriptionFont,
                                                           g.getFontMetrics());
        }

        top += sectionTitleMetrics.getAscent() + ((Integer)bundle.getObject("settings.ul.spacing.title.and.description")).intValue();
        lines = TextWrapper.wrapLines(bundle.getString("settings.ul.details.description"),
                                   g.getFontMetrics(), w, -1, true);
        lineHeight = detailsMetrics.getLeading() +
                     detailsMetrics.getAscent() +
                     detailsMetrics.getDescent();
        it = lines.iterator();
        while (it.hasNext()) {
            g.drawString((String)it.next(), left, top);
            top += lineHeight;
        }

        // Remove the linespacing from the last line.
        top -= lineHeight;

        g.setFont(inputFont);
        if (inputMetrics == null) {
            inputMetrics = cb.ohb(inputFont,
                                                         g.getFontMetrics());
        }

        // The editor fills the space from this baseline to the bottom edge of the overlay bounds.
        top += detailsMetrics.getAscent() + ((Integer)bundle.getObject("settings.ul.spacing.description.and.input")).intValue();
        editor.setFont(inputFont);
        // The container and the bounds are set again on every paint, so layout changes are picked
        // up before the editor paints.
        editor.setContainer(getOwner().getParent());
        editor.setBounds(left, top, w, r.y + r.height - top);
        if (firstDraw) {
            if (!focused) {
                editor.setFocused(false);
            }
            firstDraw = false;
        }
        editor.paint(g);
    }

    /**
     * The height is a fixed bundle value and does not depend on the wrapped text.
     */
    public int getPreferredHeight() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.search.resources.UploadLogsOverlayResources");
        return ((Integer)bundle.getObject("settings.ul.height.portrait")).intValue();
    }

    /**
     * Key events go straight to the editor.
     */
    public void keyPressed(KeyEvent ev) {
        if (editor != null) {
            editor.keyPressed(ev);
        }
    }

    public void keyReleased(KeyEvent ev) {
        if (editor != null) {
            editor.keyReleased(ev);
        }
    }

    public void keyTyped(KeyEvent ev) {
        if (editor != null) {
            editor.keyTyped(ev);
        }
    }

    public boolean hasFocus() {
        return focused;
    }

    /**
     * Keeps the flag and the editor's focus in step.
     */
    public void setFocused(boolean focused) {
        this.focused = focused;
        if (editor != null) {
            editor.setFocused(focused);
        }
    }

}
