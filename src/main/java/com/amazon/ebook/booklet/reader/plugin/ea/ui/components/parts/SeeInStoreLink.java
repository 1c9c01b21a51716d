package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.LinkRowItem;

import java.awt.Component;

import javax.swing.Box;

/**
 * SeeInStoreLink widget which extends the linkrowitem with glue
 * and exposing extra apis to control it.
 */
public class SeeInStoreLink extends LinkRowItem {

    private final Component glue;

    public SeeInStoreLink(Context context, int width) {
        super(context.getResourceLoader(), context.getResourceLoader().getString("general.seeinstorelink.text"), width);

        glue = Box.createHorizontalGlue();

        this.setTextFont(resourceLoader.getFont("booklist.listitem.subtitle.font"));
        // 0.5 centers the text pane on both axes. setAlignment changes the horizontal value later.
        this.textPane.setAlignmentX(0.5f);
        this.textPane.setAlignmentY(0.5f);
        this.resetHeight();
        this.setStretchable(true);

        // leading glue, removed again by setAlignment
        this.add(glue, 0);

        // reset the border
        setBorder(null);

        setWidgetName("see.in.store.link");
        setAccessible(Boolean.TRUE);
        setParentName("group.layout.scrollpane");
    }

    /**
     * Removing the leading glue lets the new alignment take effect. Removing it again when it is
     * already gone does nothing.
     */
    public void setAlignment(float align) {
        textPane.setAlignmentX(align);
        remove(glue);
    }
}
