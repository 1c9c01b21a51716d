package com.amazon.ebook.booklet.reader.impl.gotodialog.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * A place to put all of the visual parameters for GotoDialog.
 */
public class GotoDialogResources extends KindleResourceBundle2
{

    /**
     * Fills the resource tables for this bundle: CONTENTS_DEFAULT holds every value, and each
     * resolution-specific table stays empty, so every screen reads the default entries.
     */
    public GotoDialogResources() {

        // Sizes go through pixVal with fractional inputs, so the pixel counts depend on the screen
        // that KindleResourceBundle2 scales for; only the border sizes, row limits and font points
        // are fixed integers.
        CONTENTS_DEFAULT = new Object[][] {
            { DIALOG_TITLE, "Contents" },
            { DIALOG_TITLE_MINI, "Contents" },
            { COVER_LABELS_DNT, new String[] {
                    "cover",
                    "cover page",
                    "titelseite",
                    "portada",
                    "p\u00e1gina de portada",
                    "page de garde",
                    "copertina",
                    "\u8868\u7d19",
                    "\u30ab\u30d0\u30fc",
                    "\u30ab\u30d0\u30fc\u30da\u30fc\u30b8",
                    "capa",
                    "p\u00e1gina de capa",
                    "\u5c01\u9762",
                    "\u5c01\u9762\u9875",
            } },
            { FRONT_MATTER, "Front Matter" },
            { SEPARATOR_THICKNESS, new Integer(pixVal(1.01f)) },
            { BORDER_UNSELECTED_SIZE, new Integer(1) },
            { BORDER_SELECTED_SIZE, new Integer(2) },
            { BORDER_COLOR, KindleColor.black },
            { INSET_VERTICAL, new Integer(pixVal(13.58f)) },
            { INSET_HORIZONTAL, new Integer(pixVal(3.0f)) },
            { DIALOG_DIMENSION, new Dimension(pixVal(218.72f), pixVal(321.96f)) },
            { FIXED_MAX_ROWS, new Integer(2) },
            { BUTTON_BORDER, BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f)) },
            { CELL_PROPERTIES_BORDER, BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(4.08f)) },
            { CELL_LABEL_WIDTH, new Integer(pixVal(42.45f)) },
            { CELL_ICON_PADDING, new Integer(pixVal(10.19f)) },
            { CELL_ICON_WIDTH, new Integer(pixVal(5.09f)) },
            { CELL_ICON_HEIGHT, new Integer(pixVal(5.09f)) },
            { CELL_XOR_INSETS, new Insets(0, pixVal(6.79f), 0, 0) },
            { CELL_XOR_INSETS_MISSING, new Insets(0, pixVal(6.79f), 0, pixVal(6.79f)) },
            { LANDSCAPE_DIALOG_DIMENSION, new Dimension(pixVal(321.96f), pixVal(218.72f)) },
            { TOCCONTAINER_ROW_MAX, new Integer(8) },
            { TOCCONTAINER_ROW_LANDSCAPE_MAX, new Integer(4) },
            { TAB_BAR_HEIGHT, new Integer(pixVal(20.38f)) },
            { DIALOG_FONT_PLAIN, FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { DIALOG_FONT_BOLD, FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { DIALOG_TITLE_FONT_PLAIN, FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { DIALOG_TITLE_FONT_BOLD, FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { CHAPTER_LOCATION_PAUSE, ". " },
        };

        // The table is empty, so every key falls through to CONTENTS_DEFAULT; add an entry here
        // only to override one value for this screen.
        CONTENTS_600x800_167 = new Object[][] {
        };
        
        CONTENTS_758x1024_212 = new Object[][] {
        };
        
        // This assignment replaces the empty table set just above with another empty table, so the
        // value read is the same either way.
        CONTENTS_758x1024_212 = new Object[][] {
        };
        
        CONTENTS_1072x1448_300 = new Object[][] {
        };
           
    }

    /**
     * Title of the GotoDialog.
     */
    private static final String DIALOG_TITLE = "goto.dialog.contents.title";
    
    /**
     * Title of the mini GotoDialog.
     */
    private static final String DIALOG_TITLE_MINI = "goto.dialog.contents.title.forChild";

    /**
     * A list of slightly differing title matter for Cover Pages that should
     * result in a cleaned up "Cover" title.
     */
    private static final String COVER_LABELS_DNT = "goto.dialog.contents.cover_labels.dnt";

    /**
     * This is a generic label provided where there is missing title information
     * in a toc entry.
     */
    private static final String FRONT_MATTER = "goto.dialog.contents.front_matter";

    /**
     * The thickness of the bottom border in the first row of the dialog view.
     */
    private static final String SEPARATOR_THICKNESS = "goto.dialog.separator.thickness";

    /**
     * The thickness of the border around non-selected TocItemViews.
     */
    private static final String BORDER_UNSELECTED_SIZE = "goto.dialog.border.unselected.size";

    /**
     * The thickness of the border around a selected TocItemView.
     */
    private static final String BORDER_SELECTED_SIZE = "goto.dialog.border.selected.size";

    /**
     * The color around a selected TocItemView.
     */
    private static final String BORDER_COLOR = "goto.dialog.border.color";

    /**
     * The horizontal NC size added to the edges of each TocItem.
     */
    private static final String INSET_HORIZONTAL = "goto.dialog.inset.horizontal";

    /**
     * The vertical NC size added to the edges of each TocItem.
     */
    private static final String INSET_VERTICAL = "goto.dialog.inset.vertical";

    /**
     * The size of this component.
     */
    private static final String DIALOG_DIMENSION = "goto.dialog.dimension";

    /**
     * The maximum rows in a fixed layout UI.
     */
    private static final String FIXED_MAX_ROWS = "goto.dialog.fixed.max_rows";

    /**
     * The space between the contents and the edges of the container for the
     * buttons.
     */
    private static final String BUTTON_BORDER = "goto.dialog.button.border";

    /**
     * Cell border insets. Only used for specifying left and right.
     */
    private static final String CELL_PROPERTIES_BORDER = "goto.dialog.cell.border";

    /**
     * Fixed width of the first column.
     */
    private static final String CELL_LABEL_WIDTH = "goto.dialog.cell.label.width";

    /**
     * Width of padding to the right of the icon.
     */
    private static final String CELL_ICON_PADDING = "goto.dialog.cell.icon.padding";

    /**
     * Width of the icon.
     */
    private static final String CELL_ICON_WIDTH = "goto.dialog.cell.icon.width";

    /**
     * Height of the icon.
     */
    private static final String CELL_ICON_HEIGHT = "goto.dialog.cell.icon.height";

    /**
     * XOR insets for the title of the goto dialog cell.
     */
    private static final String CELL_XOR_INSETS = "goto.dialog.cell.xor.insets";

    /**
     * XOR insets for the title of the goto dialog cell when there is no
     * page/location label.
     */
    private static final String CELL_XOR_INSETS_MISSING = "goto.dialog.cell.xor.insets.missing";

    /**
     * The dimension of this component in landscape mode.
     */
    private static final String LANDSCAPE_DIALOG_DIMENSION = "goto.dialog.landscape.dimension";

    /**
     * The maximum number of items in each {@code RowContainer} in a {@code
     * TocContainer}.
     */
    private static final String TOCCONTAINER_ROW_MAX = "goto.dialog.toccontainer.row.max";

    /**
     * The maximum number of items in each {@code RowContainer} in a {@code
     * TocContainer} when in landscape mode.
     */
    private static final String TOCCONTAINER_ROW_LANDSCAPE_MAX = "goto.dialog.toccontainer.row.landscape.max";

    /**
     * The height for the TabBarView
     */
    private static final String TAB_BAR_HEIGHT = "goto.dialog.tabbar.height";

    /**
     * A simple plain dialog sized font.
     */
    private static final String DIALOG_FONT_PLAIN = "goto.dialog.font.plain";

    /**
     * A simple bold dialog sized font.
     */
    private static final String DIALOG_FONT_BOLD = "goto.dialog.font.bold";

    /**
     * A simple plain dialog sized font.
     */
    private static final String DIALOG_TITLE_FONT_PLAIN = "goto.dialog.title.font.plain";

    /**
     * A simple bold dialog sized font.
     */
    private static final String DIALOG_TITLE_FONT_BOLD = "goto.dialog.title.font.bold";

    /**
     * The pause between Chapter and Location information in the Cell's
     * RepresentativeText.
     */
    private static final String CHAPTER_LOCATION_PAUSE = "goto.dialog.chapter_location.pause";
}
