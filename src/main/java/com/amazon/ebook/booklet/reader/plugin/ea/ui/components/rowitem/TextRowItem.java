/*
 * Shows a title above a subtitle in a vertical panel inside a row. Each setter of text or of a
 * display flag calls updateLabels, which truncates each label to getContentWidth through
 * UiUtil.setTruncatedText and decides which labels show, so subclasses that narrow getContentWidth
 * also narrow the text. The font setters do not call it, so a new font is only measured at the
 * next updateLabels. Title and subtitle are also added to the widget payload.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem;

import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyLabel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;

import java.awt.Font;
import java.util.HashMap;

import javax.swing.BoxLayout;

public class TextRowItem extends RowItem {

    protected StretchyBoxPanel panel;
    protected StretchyLabel titleLabel;
    protected StretchyLabel subtitleLabel;
    private String title;
    private String subtitle;
    private boolean titleBold = false;
    private boolean subtitleBold = false;
    private String subtitleSuffix = "";
    /**
     * While set, the last flag passed to setTruncatedText is false for both labels, whatever
     * titleBold, subtitleBold and subtitleWrapped say.
     */
    private boolean singleLine = false;
    private boolean subtitleWrapped = false;
    /**
     * Only hides the subtitle label; the subtitle text is still kept, truncated and reported.
     */
    private boolean showSubtitle = true;

    public TextRowItem(ResourceLoader resourceLoader, String title, String subtitle) {
        this(resourceLoader, title, subtitle, Short.MAX_VALUE);
    }

    public TextRowItem(ResourceLoader resourceLoader, String title, String subtitle, int width) {
        super(resourceLoader, width);
        this.title = title;
        this.subtitle = subtitle;
        // Title and subtitle are joined directly here, while updateLabels joins them with an
        // underscore; an empty subtitle leaves just the title.
        setAccessibleLabel(title + (StringUtil.isEmpty(subtitle) ? "" : subtitle));
        
        panel = new StretchyBoxPanel(BoxLayout.Y_AXIS);
        // The labels start with the raw, untruncated text; truncation first happens when a setter
        // calls updateLabels.
        titleLabel = new StretchyLabel(title);
        subtitleLabel = new StretchyLabel(subtitle);
        titleLabel.setFont(ResourceLoader.getFont("booklist.listitem.title.font"));
        subtitleLabel.setFont(ResourceLoader.getFont("booklist.listitem.subtitle.font"));
        // Empty text hides a label from the start.
        titleLabel.setVisible(!StringUtils.isEmpty(title));
        subtitleLabel.setVisible(!StringUtils.isEmpty(subtitle));
        panel.add(titleLabel);
        panel.add(subtitleLabel);
        add(panel);
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
        updateLabels();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        updateLabels();
    }

    public void setTitleFont(Font f) {
        titleLabel.setFont(f);
    }
    
    public void setSubtitleFont(Font f) {
        subtitleLabel.setFont(f);
    }
    
    @Override
    public void setStretchable(boolean stretchable) {
        // The labels and the inner panel take the setting before the row itself does.
        titleLabel.setStretchable(stretchable);
        subtitleLabel.setStretchable(stretchable);
        panel.setStretchable(stretchable);
        super.setStretchable(stretchable);
    }
    
    protected void updateLabels() {
        setAccessibleLabel(title + (StringUtil.isEmpty(subtitle) ? "" : "_" + subtitle));
        if (StringUtils.isEmpty(getTitle()) == false) {
            // The title gets no suffix; its last flag is true only when it is bold and not
            // single-line.
            UiUtil.setTruncatedText(titleLabel, getTitle(), getContentWidth(), null, titleBold && !singleLine);
            titleLabel.setVisible(true);
        } else {
            titleLabel.setVisible(false);
        }
        if (StringUtils.isEmpty(getSubtitle()) == false) {
            // E.g. with subtitleWrapped set and singleLine clear, the last flag is true even when
            // the subtitle is not bold.
            UiUtil.setTruncatedText(subtitleLabel, getSubtitle(), getContentWidth(), subtitleSuffix,
                    (subtitleBold || subtitleWrapped) && !singleLine);
            // The subtitle shows only when it is non-empty and showSubtitle is set.
            subtitleLabel.setVisible(showSubtitle);
        } else {
            subtitleLabel.setVisible(false);
        }
    }
    
    public void setTitleBold(boolean b) {
        this.titleBold = b;
        updateLabels();
    }
    
    public void setSubtitleBold(boolean b) {
        this.subtitleBold = b;
        updateLabels();
    }
    
    public void setSubtitleSuffix(String s) {
        this.subtitleSuffix = s;
        updateLabels();        
    }

    /** Title and subtitle keep to one line each; longer text is cut at the row width. */
    public void setSingleLine() {
        this.singleLine = true;
        updateLabels();
    }

    /** Lets the subtitle run onto a second line instead of being cut. */
    public void setSubtitleWrapped(boolean wrapped) {
        this.subtitleWrapped = wrapped;
        updateLabels();
    }

    public void setShowSubtitle(boolean show) {
        this.showSubtitle = show;
        updateLabels();
    }

    /** A text row has no icon; rows with one (IconRowItem) show or hide it. */
    public void setShowIcon(boolean show) {
    }

    public StretchyBoxPanel getPanel() {
        return panel;
    }
    
    public StretchyLabel getTitleLabel() {
        return titleLabel;
    }
    
    /**
     * Overriden to include title and subtitle custom data on already existing behavior
     */
    @Override
    protected HashMap getCustomData() {
        HashMap payload = super.getCustomData();
        // Raw title and subtitle, even when a label is hidden, added on top of the index entry
        // from RowItem.
        payload.put("Title", title);
        payload.put("Subtitle", subtitle);
        return payload;
    }
    
    /**
     * Sets the direction of title label.
     */
    public void setTitleDirection(BidiUtil.Direction direction) {
        KindleSwingBidiUtilities.setBaseDirection(titleLabel, direction);
    }
    
    /**
     * Sets the direction of subtitle label.
     */
    public void setSubtitleDirection(BidiUtil.Direction direction) {
        KindleSwingBidiUtilities.setBaseDirection(subtitleLabel, direction);
    }
}
