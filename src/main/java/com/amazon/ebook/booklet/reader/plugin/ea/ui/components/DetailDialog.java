package com.amazon.ebook.booklet.reader.plugin.ea.ui.components;

import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderCaretDialog;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.DetailItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.FeaturedRecommendationData;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.i18n.text.BidiUtil;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Shows the detail item overlay.
 */
public class DetailDialog extends ReaderCaretDialog {

    /**
     * Delay in milliseconds; nothing in this class reads it or openTime.
     */
    private static final long openDelay = 300;

    private Widget widget;
    private int position = -1;
    private long openTime;
    private Context context;
    private ResourceLoader resourceLoader;

    private DetailItem detailItem;

    /**
     * @param context is the application context.
     * @param title is the dialog title.
     * @param width of the rec item.
     */
    public DetailDialog(Context context, String title, int width) {
        // The second argument false is passed through to ReaderCaretDialog.
        super(title, false);
        this.context = context;
        this.resourceLoader = context.getResourceLoader();
        // Left inset shared by the title panel and the item content border.
        int inset = ResourceLoader.getInt("widgets.inset");

        setAutoCenteredEnabled(false);
        setAutoBordersEnabled(false);
        setModality("false");
        // Called before any content is added so the dialog is laid out without a command bar.
        setCommandBarPosition(-1);
        setTitleBarEnabled(true);
        titleLabel.setFont(resourceLoader.getFont("booklist.listitem.title.font"));
        titleLabel.setBorder(null);
        getTitlePanel().setBorder(BorderFactory.createEmptyBorder(0, inset, 0, 0));

        // item width leaves room for the larger inset on both sides
        detailItem =
            new DetailItem(resourceLoader, width - 2 * resourceLoader.getInt("widgets.inset.more"));
        detailItem.setRatingVisible(false);
        detailItem.setCoverVisible(false);
        detailItem.setActionsVisible(false);
        detailItem.setDescriptionFont(resourceLoader.getFont("font.dialog.plain.eight"));
        detailItem.setContentBorder(BorderFactory.createEmptyBorder(0, inset, 0, 0));
        detailItem.setWidgetName("bookgrid.detaildialog.item");
        detailItem.setParentDialog(this);
        JPanel dialogPanel = getContentPane();
        dialogPanel.setLayout(new BoxLayout(dialogPanel, BoxLayout.Y_AXIS));
        dialogPanel.add(detailItem);

        setName("DetailDialog");
    }

    /**
     * Sets detail text.
     *
     * @param featuredRec is the current featured recommendation.
     * @param position is the position to show the dialog.
     * @param widget is the widget that triggered this event.
     * @param signature is passed on to the detail item.
     * @param showAuthor is true to show author, false to hide.
     *
     */
    public void showDetails(FeaturedRecommendationData featuredRec,
                            int position,
                            Widget widget,
                            String signature,
                            boolean showAuthor) {

        this.detailItem.setAuthorVisible(showAuthor);

        // The RTL path is taken only when bidi is supported and the book itself is RTL; the
        // description's own direction then decides only the extra right padding.
        if (ReaderUtils.isBidiSupported() && ReaderBidiUtils.getBookDirection(context.getBook()) == BidiUtil.Direction.RTL) {
            KindleSwingBidiUtilities.enableAutoBaseDirection(this.titleLabel, true);
            if (ReaderBidiUtils.getTextDirection(featuredRec.getDescription()) == BidiUtil.Direction.RTL) {
                detailItem.setDescriptionPaddingRight(resourceLoader.getInt("detaildialog.description.padding.right"));
            }
            detailItem.setDataWithDirection(widget, featuredRec, signature, "AnyActionsBookGridWidget", BidiUtil.Direction.RTL);
        }
        else {
            detailItem.setData(widget, featuredRec, signature, "AnyActionsBookGridWidget");
        }
        // The title follows the recommendation's title, set after the item data so both refer to
        // the same recommendation.
        this.setTitle(featuredRec.getTitle());
        this.position = position;
        this.widget = widget;
    }

    public String getWindowId() {
        return "DetailDialog";
    }


    @Override
    public void postDialog() {
        super.postDialog();
        // Run after super.postDialog so the frame already exists when window flash is disabled.
        UiUtil.disableWindowFlash(getFrame());
    }

    /**
     * Close the window.
     */
    @Override
    public void closeDialog() {
        super.closeDialog();
    }

}
