/*
 * Shows the references tab as a list of cells, one for each element of the given reference type
 * list, in list order. Each cell's label comes from the resource key made of the header-title
 * prefix and the enum constant's name. Pressing a cell sends "/redirect/<name>/<searchText>" to
 * the view's sx. The row limit, cell height, icon size, font and border all come from the
 * SearchReferenceResources bundle.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.view;

import com.amazon.agui.swing.ArrowheadIcon;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.booklet.reader.impl.ui.CellContainer;
import com.amazon.ebook.booklet.reader.impl.ui.KindleCell;
import com.amazon.ebook.reader.plugins.searchreference.booklet.ReferenceLinkTypeEnum;
import com.amazon.ebook.reader.plugins.searchreference.booklet.SearchReferenceView;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class SearchReferencesCard extends SearchReferenceBookletCard {

    private static final String RESOURCE_BUNDLE = "com.amazon.ebook.reader.plugins."
            + "searchreference.booklet.resources.SearchReferenceResources";

    private static final String REDIRECT_PREFIX = "/redirect/";

    private static final String HEADER_TITLE_PREFIX = "search.references.header.title.";
    
    private final SearchReferenceView view;

    private final String searchText;
    
    /**
     * Every element must be a ReferenceLinkTypeEnum, or the cast in initUI throws. An empty list
     * gives a container with no cells.
     */
    private final List referenceTypes;

    public SearchReferencesCard(SearchReferenceView view,
            String searchText, List referenceTypes) {
        this.view = view;
        this.searchText = searchText;
        this.referenceTypes = referenceTypes;

        setName("References");
        initUI();
    }
    
    private void initUI() {
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle(RESOURCE_BUNDLE);
        this.setLayout(new BorderLayout());

        CellContainer cellContainer = new CellContainer();

        // The bundle must hold Integer values for this key and for the cell height.
        cellContainer.setMaxRows((Integer) resourceBundle
                .getObject("search.references.max.number.of.rows"));

        for (Iterator i=referenceTypes.iterator(); i.hasNext();) {
          ReferenceLinkTypeEnum refLinkType = 
            (ReferenceLinkTypeEnum) i.next();
          
          // For a constant named X, the label key is "search.references.header.title.X" and the
          // action keeps "X" as its reference type.
          cellContainer.b(createCell(
              resourceBundle.getString(HEADER_TITLE_PREFIX + refLinkType.name()), 
              refLinkType.name()));
        }
        add(cellContainer, BorderLayout.NORTH);

        cellContainer.setVisible(true);
          
        cellContainer.setUseTopSeparator(false);
              
        cellContainer.bF(true);
        
        cellContainer.setBottomMargin(0);
        cellContainer.setBaseCellHeight((Integer) resourceBundle
                .getObject("search.references.cell.height"));

        // Called last, after the rows, margins and cell height are set.
        cellContainer.triggerUI();
    }

    private KindleCell createCell(String referenceName, String referenceType) {
        ResourceBundle resourceBundle = ResourceBundle
                .getBundle(RESOURCE_BUNDLE);

        AbstractButton button = KindleSwingUtilities.createButton(
                new SearchReferenceButtonAction(referenceName, referenceType), 
                null, false);
        AccessibleUtils.addAccessDataEntry(
                button, "accessible", Boolean.FALSE);
        // The Integer resources are unboxed here into the arrow icon's width and height.
        int iconWidth = (Integer) resourceBundle.getObject(
            "search.references.cell.icon.width");
        int iconHeight = (Integer) resourceBundle.getObject(
            "search.references.cell.icon.height");
        button.setIcon(new ArrowheadIcon(iconWidth, iconHeight, 
                SwingConstants.EAST));
        button.setHorizontalTextPosition(SwingConstants.LEADING);
        button.putClientProperty("menu.item.icon.style", Boolean.TRUE);        
        button.setFont((Font) resourceBundle.getObject(
                "search.references.font.plain"));
        button.setBorder((Border) resourceBundle.getObject(
                "search.references.button.border"));
        return new KindleCell(button);
    }

    /**
     * An inner class, so it reads the enclosing card's view and searchText.
     */
    public class SearchReferenceButtonAction extends AbstractAction {

        private final String referenceType;

        public SearchReferenceButtonAction(String referenceName,
                String referenceType) {
            super(referenceName);
            this.referenceType = referenceType;
        }

        public void actionPerformed(ActionEvent e) {
            // For reference type "X" and search text "cat" this sends "/redirect/X/cat". Unlike
            // the dictionary path, it carries no language segment.
            view.sx(REDIRECT_PREFIX + referenceType
                    + "/" + searchText);
        }
    }

    @Override
    public String getTitle() {
        ResourceBundle resourceBundle = 
          ResourceBundle.getBundle(RESOURCE_BUNDLE);
        return resourceBundle.getString("search.references.header.title.references");
    }
    
    @Override
    public boolean isActive() {
        return true;
    }
    
    @Override
    public boolean isTabEnabled() {
      return true;
    }

}
