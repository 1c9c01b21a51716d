/*
 * Masthead for the section pane. It shows a title string from its resource bundle and applies a
 * bottom border built from bundle margins. It reports itself to UI widget enumeration as one named
 * widget with its title and on-screen bounds, without listing children.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class SectionPaneMasthead extends ContentViewMasthead  implements MultipleWidgetData {

    private static final String bundleName = "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources.ContentViewMastheadResources";
    /**
     * Static, so every instance shares one bundle; the constructor loads it, and initialize loads
     * it again only if it is still null.
     */
    private static ResourceBundle resources;

    /**
     * Create an instance of SectionPaneMasthead.
     *
     * @param reader the ReaderSDK
     */
    public SectionPaneMasthead(int id, Dimension size, ReaderSDK reader, PeriodicalsUI periodicalsUI, BasicPooledSource contentSource) {
        super(id, size, reader, periodicalsUI, contentSource);
        resources = ResourceBundle.getBundle(bundleName);
    }

    @Override
    protected String getTitleText() {
        return resources.getString("footer.section.text");
    }

    @Override
    public String getName() {
        return "Section_Pane_Masthead";
    }

    @Override
    public void initialize() {
        super.initialize();
        // Lets initialize work even if it runs before the constructor body has stored the bundle.
        if (resources == null) {
            resources = ResourceBundle.getBundle(bundleName);
        }
        this.setBorder(new SectionPaneMasthead.BottomBorder(
                (Integer) resources.getObject("margin.left"), (Integer) resources.getObject("margin.none")));
    }

    public List getWidgetNames() {
        List<String> widgetNames = new ArrayList<String> ();
        widgetNames.add(getName());
        return widgetNames;
    }

    public UIWidgetData getWidgetInfo(String context) {
        ReaderUIWidgetData widget = new ReaderUIWidgetData(context, getTitleText());

        // getLocationOnScreen requires the masthead to be showing; AWT throws
        // IllegalComponentStateException otherwise.
        widget.setBounds(
                this.getLocationOnScreen().x,
                this.getLocationOnScreen().y,
                this.getWidth(),
                this.getHeight());

        return widget;
    }

    /**
     * Reported as a single widget, so enumeration does not descend into its children.
     */
    public boolean shouldEnumerateChildren() {
        return false;
    }}
