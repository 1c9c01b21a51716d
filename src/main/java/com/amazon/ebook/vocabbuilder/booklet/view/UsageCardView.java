/*
 * Lists every lookup of a VocabularyWord as a usage panel in a cell container and describes itself
 * and its children to the widget-data interface it implements. After setWord, triggerUI must run
 * to rebuild the cells, since setWord only stores the word. getWidgetNames and getWidgetInfo share
 * a dot-separated naming scheme: the container name alone, the name plus ".ScrollBar", or the name
 * plus ".Flashcard_Usage." and a child index, and getWidgetInfo parses the names getWidgetNames
 * produces.
 */
package com.amazon.ebook.vocabbuilder.booklet.view;

import com.amazon.ebook.booklet.reader.impl.ui.CellContainer;
import com.amazon.ebook.booklet.reader.impl.ui.KindleCell;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.GenericWidgetData;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.vocabbuilder.booklet.uicomponents.UsagePanel;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyLookup;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * This class is used to show the usages of a word
 */
public class UsageCardView extends CellContainer implements MultipleWidgetData{
    private VocabularyWord word;
    private int rows;
    private int maxLines;
    private int columns;
    /**
     * False unless the five-argument constructor is used; it is handed to every UsagePanel built
     * in triggerUI.
     */
    private boolean compact;
    
    private static final String BUNDLE_NAME = "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyDialogResources";

    private static final Log LOG = Log.vd("UsageCardView");

    /**
     * Constructor
     * 
     * @param word the word whose usages are shown
     */
    public UsageCardView(VocabularyWord word, int rows, int maxLines, int columns) {
        super();
        this.word = word;
        this.rows = rows;
        this.maxLines = maxLines;
        this.columns = columns;
        setName("Usage_Card_View");
    }
    
    /**
     * Constructor
     * 
     * @param word the word whose usages are shown
     */
    public UsageCardView(VocabularyWord word, int rows, int maxLines, int columns, boolean compact) {
        this(word, rows, maxLines, columns);
        this.compact = compact;
    }
    
    public void setWord(VocabularyWord word) {
        this.word = word;
    }

    @Override
    public void triggerUI() {
        // Clears cells from an earlier word so repeated calls do not append duplicates.
        removeAllItems();

        setMaxRows(rows);

        // Each element is cast to VocabularyLookup, so the list may hold only lookups or nulls.
        List usages = word.getLookups();
        for (int i = 0; i < usages.size(); i++) {
            VocabularyLookup wl = (VocabularyLookup) usages.get(i);
            KindleCell usageCell;
            // A null lookup still gets an empty cell, keeping the cell count equal to the lookup
            // count; getWidgetNames does not name it because its inner component is not a
            // UsagePanel.
            if (wl == null) {
                LOG.error("Null lookup found");
                usageCell = new KindleCell(new JPanel());
            } else {
                UsagePanel panel = new UsagePanel(wl, maxLines, columns, compact);
                usageCell = new KindleCell(panel);
            }
            b(usageCell);
        }
        setBottomMargin(0);
        cV(0);

        super.triggerUI();
    }
    
    @Override
    public String getName() {
        // Always returns this fixed name, so widget names do not change with setName.
        return "Usage_Card_View";
    }

    public List getWidgetNames() {
        List result =  new ArrayList();

        result.add(getName());

        // While hidden, only the container itself is listed.
        if (!isShowing())
            return result;
        if (getScrollBar() != null && getScrollBar().isVisible())
            result.add(getName() + '.' + "ScrollBar");        

        Component[] components = SY().getComponents();
        for (int i = 0; i < components.length; i++)
        {
            // Only children whose inner component is a UsagePanel are named, each suffixed with
            // its position i.
            if (WidgetUtils.a(SY(), i).getInnerComponent() instanceof UsagePanel)
                result.add(getName() + '.' + "Flashcard_Usage" + '.' + i);    
        }

        return result;
    }


    public UIWidgetData getWidgetInfo(String name) {

        // For example "Usage_Card_View.Flashcard_Usage.2" splits into three parts, and part two
        // supplies the index 2.
        String[] components = StringUtil.split(name, '.');
        if (components.length == 1 && name.equals(getName())) {
            ReaderUIWidgetData result = new ReaderUIWidgetData(name);
            WidgetUtils.a(result, this);
            return result;
        }
        else if (components.length > 1) {

            final String sourcename = components[1];

            if (sourcename.equals("ScrollBar"))
                return WidgetUtils.scrollBarData(getScrollBar());
            
            else if (sourcename.equals("Flashcard_Usage")) {
                // A Flashcard_Usage name must carry a numeric third part, since it is read and
                // parsed without checks.
                int index = Integer.parseInt(components[2]);

                // The cast relies on the index coming from getWidgetNames, which names only
                // UsagePanel children.
                UsagePanel panel = (UsagePanel) WidgetUtils.a(SY(), index).getInnerComponent();
                GenericWidgetData result = new GenericWidgetData(name, panel.getSentence());

                result.a("Book_Title", panel.getTitle());

                return result;
            }
            else {
                // Any other second part is reported to WidgetUtils.bw with the expected choices,
                // and null is returned.
                WidgetUtils.bw("Flashcard_Usage or ScrollBar", sourcename);
                return null;
            }
        }
        else {
            WidgetUtils.bw("", name);
            return null;
        }
    }

    public boolean shouldEnumerateChildren() {
        // Usage panels are exposed through this container's own dotted names instead of being
        // enumerated as children.
        return false;
    }
}
