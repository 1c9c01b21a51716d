/*
 * Builds a fixed-height row for one ASIN that can hold a buy button and a centred "see in store"
 * link. The buy button starts hidden and blank, and is labelled, given its action and shown only
 * inside the price listener's d method, once price info for the same ASIN is displayable, valid
 * and not KU eligible. Both controls open the store through StoreUtil with a ref tag built from
 * the widget's ref tag source and refBase plus a suffix.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts;

import com.amazon.ebook.booklet.reader.plugin.ea.EndActionsPluginController;
import com.amazon.ebook.booklet.reader.plugin.ea.reftag.RefTag;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.WrappedTextButton;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.RowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.StoreUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget;
import com.amazon.ebook.store.service.ContentPriceInfo;
import com.amazon.ebook.store.service.ContentPriceServiceListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.JPanel;

public class BuyAndSeeInStoreLink extends RowItem {
    public BuyAndSeeInStoreLink(
            Widget widget, final String asin, int width, final String refBase,
            boolean addBuyButton, boolean addInStoreLink) {
        super(widget.getContext().getResourceLoader(), width);

        final Context context = widget.getContext();
        final ResourceLoader loader = context.getResourceLoader();

        final int rowHeight = ResourceLoader.getInteger("buybook.button.height");
        setRowHeight(rowHeight);

        setBorder(null);

        // With the link, each control gets half the width; without it, the button gets two thirds.
        // For example, 300 gives 150 each, or 200 for the button alone, using integer division.
        int availableWidth =
                addInStoreLink ?
                getAvailableWidth() / 2 :
                getAvailableWidth() * 2 / 3;

        // Hidden and empty until valid price info arrives, so the row shows no buy button if none
        // ever does.
        final WrappedTextButton buyButton = new WrappedTextButton(null, availableWidth);
        buyButton.setName("buy.from.store.button");
        buyButton.setText("");
        buyButton.setVisible(false);
        {
            // The wrapper is given the button's width and the row height, so the slot's size is
            // set here rather than by the hidden, empty button.
            JPanel wrapper = new JPanel(new BorderLayout());
            UiUtil.setFixedSize(wrapper, new Dimension(availableWidth, rowHeight));
            wrapper.add(buyButton, BorderLayout.CENTER);
            add(wrapper);
        }

        if (addInStoreLink) {
            final SeeInStoreLink link = new SeeInStoreLink(context, availableWidth);
            {
                link.setUnderlined(false);
                link.setTextFont(ResourceLoader.getFont("font.dialog.plain.eight"));
            }

            {
                // Glue on both sides of the link shares the spare width of this half-row, centring
                // the link.
                RowItem row = new RowItem(loader, availableWidth);
                row.setBorder(null);
                row.add(Box.createHorizontalGlue());
                row.add(link);
                row.add(Box.createHorizontalGlue());

                // Create an action for pushing to see in store.
                link.setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent event) {
                        // The "_v" suffix marks ref tags from the store link, while the buy button
                        // uses "_b".
                        StoreUtil.openStoreForAsin(context, asin,
                                context.getRefTagFactory().createTag(
                                       widget.getRefTagSource(),
                                        refBase + "_v"),
                                "AnyActionsBookGridWidget");
                    }
                }, "tap", true, true);

                add(row);
            }
        }

        if (addBuyButton) {
            // Listeners are registered only when a buy button is requested; otherwise the button
            // stays hidden.
            EndActionsPluginController.priceService.addPriceListener(
                    asin, new ContentPriceServiceListener() {
                        // Left empty; the button is updated only from d.
                        public void f(ContentPriceInfo priceInfo) {
                        }

                        public void d(final ContentPriceInfo priceInfo) {
                            // Price info for any other ASIN is ignored.
                            if (priceInfo.getAsin().equals(asin)) {
                                // Info that is not displayable or not valid leaves the button as
                                // it was, hidden if nothing was shown before.
                                if (!priceInfo.isDisplayable()) {
                                    return;
                                }
                                if (!priceInfo.isValid()) {
                                    return;
                                }
                                if (priceInfo.isKUEligible()) {
                                    /* If Book is not an option for the user
                                     * dont show the buybook button*/
                                    return;
                                } else {
                                    // The action captures this priceInfo; a later call replaces
                                    // the action with one holding the newer info.
                                    buyButton.setAction(new AbstractAction() { // for "Buy" button
                                        @Override
                                        public void actionPerformed(ActionEvent event) {
                                            RefTag refTag =
                                                context.getRefTagFactory().createTag(widget.getRefTagSource(),
                                                    refBase + "_b");
                                            StoreUtil.openStoreForPrice(context, priceInfo, refTag,
                                                    "AnyActionsBookGridWidget");
                                        }
                                    });
                                    // The single argument fills placeholder {0} of the localised
                                    // pattern with the formatted price.
                                    String text = MessageFormat.format( context.getResourceLoader().getString("buybook.button.text.buynow.price"), priceInfo.getFormattedPrice());
                                    buyButton.setWrappedText(text);
                                    if (!buyButton.isVisible()) {
                                        buyButton.setVisible(true);
                                    }
                                }
                                // This point is reached only after the button was updated, since
                                // every other path returns early.
                                revalidate();
                                repaint();
                            }
                        }

                        // Empty, so a price change reported here does not relabel the button.
                        public void onPriceChanged(ContentPriceInfo priceInfo) {
                        }
                    }
            );
        }
    }
}
