/*
 * Fills one resource table for the book mentions dialog: action button labels, success and failure
 * messages for sample and wish-list actions, and fonts, insets, sizes, line limits and a border
 * for the detail and description areas. The constructor assigns the table to CONTENTS_DEFAULT,
 * inherited from KindleResourceBundle2, and sets no other table, unlike the decorator resources.
 * Fonts come from FontCache.getInstance(), and every size comes from pixVal, evaluated once when
 * an instance is built.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Extends KindleResourceBundle2, whereas the decorator resources extend KindleResourceBundle, and
 * only CONTENTS_DEFAULT is set from this class.
 */
public class BookMentionsDialogResources_sq extends KindleResourceBundle2 {
    /**
     * Each new instance rebuilds every entry, calling FontCache.getFont twice and pixVal for every
     * size, inset and border value.
     */
    public BookMentionsDialogResources_sq() {
        // Values mix types: a String for each label or message, a one-element String array for the
        // response button, and Font, Insets, Integer, Dimension and Border objects, so each key is
        // stored with one of these types. ratings.format holds {0} and {1} slots, so given the
        // strings "4.5" and "120" through MessageFormat it reads "4.5 (120)". The portrait panel
        // has the same width as the landscape panel, is 10 units taller before pixVal (72.9 versus
        // 62.9) and allows 8 lines rather than 6. The title insets pad only the top and bottom,
        // and the description border has no bottom inset.
        CONTENTS_DEFAULT = new Object[][] {
                {"buy.book.now.label", "31891「B\u00F9y Th\u00ECs B\u00F2\u00F3k N\u00F4w」"},
                {"buy.book.with.price.label", "11256「B\u00FAy f\u00F5r {0}」"},
                {"ku.borrow.label", "52225「R\u00E8\u00E0d f\u00F6r Fr\u00E9\u00EA w\u00EDth K\u00EEndl\u00EB \u00D9nl\u00EFm\u00ECt\u00E8d\u2014\u2014\u2014\u2014\u2014」"},
                {"pr.borrow.label", "51752「R\u00E9\u00E1d f\u00F8r Fr\u00EA\u00EB w\u00EDth Pr\u00EEm\u00E8 R\u00E9\u00E2d\u00EFng\u2014\u2014\u2014\u2014」"},
                {"view.in.store.label", "45805「V\u00EC\u00EAw \u00EDn St\u00F2r\u00EB」"},
                {"try.sample.label", "30598「Try \u00E3 S\u00E4mpl\u00E8」"},
                {"view.on.goodreads.label", "46993「V\u00EE\u00E9w \u00F3n G\u00F4\u00F5dr\u00EA\u00E5ds」"},
                {"add.to.goodreads.label", "32815「\u00C0dd t\u00F6 G\u00F8\u00F2dr\u00EB\u00E0ds Sh\u00E8lf\u2014」"},
                {"add.to.wishlist.label", "38571「\u00C1dd T\u00F3 W\u00EFsh L\u00ECst」"},
                {"remove.from.wishlist.label", "04179「R\u00E9m\u00F4v\u00EA fr\u00F5m W\u00EDsh L\u00EEst\u2014」"},
                {"unsupported.asin.label", "01722「N\u00F6 \u00C2ct\u00EF\u00F8ns \u00C3v\u00E1\u00ECl\u00E2bl\u00EB」"},
                {"try.sample.success.message", "55903「\u00C4 s\u00E3mpl\u00E8 h\u00E4s b\u00E9\u00EAn s\u00EBnt t\u00F2 y\u00F3\u00FBr d\u00E8v\u00EDc\u00E9.\u2014\u2014\u2014\u2014\u2014\u2014」"},
                {"try.sample.failed.message", "54348「Th\u00EA s\u00E5mpl\u00EB c\u00F4\u00FBld n\u00F5t b\u00E8 d\u00F6wnl\u00F8\u00E0d\u00E9d d\u00F9\u00EA t\u00F2 \u00E1n \u00EEnt\u00EBrn\u00E2l \u00E8rr\u00F3r.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014」"},
                {"add.to.wishlist.success.message", "31869「Th\u00E9 \u00EFt\u00EAm h\u00E3s b\u00EB\u00E8n \u00E4dd\u00E9d t\u00F4 y\u00F5\u00FAr w\u00ECsh l\u00EDst.\u2014\u2014\u2014\u2014\u2014\u2014\u2014」"},
                {"add.to.wishlist.failed.message", "20800「Th\u00EA \u00EEt\u00EBm c\u00F6\u00FBld n\u00F8t b\u00E8 \u00E5dd\u00E9d t\u00F2 y\u00F3\u00FBr w\u00EFsh l\u00ECst.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014」"},
                {"remove.from.wishlist.success.message", "02232「Th\u00EA \u00EDt\u00EBm h\u00E0s b\u00E8\u00E9n r\u00EAm\u00F4v\u00EBd fr\u00F5m y\u00F6\u00F9r w\u00EEsh l\u00EFst.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014」"},
                {"remove.from.wishlist.failed.message", "40943「Th\u00E8 \u00ECt\u00E9m c\u00F8\u00FAld n\u00F2t b\u00EA r\u00EBm\u00F3v\u00E8d fr\u00F4m y\u00F5\u00FBr w\u00EDsh l\u00EEst.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014」"},        
                {"action.response.button.label", new String [] {
                    "16542「CL\u00D2S\u00C8」"
                }},
                {"BookDetailViewFactory.scaled.areas.title.font", FontCache.getInstance().getFont("33405「D\u00EF\u00E1l\u00F6g」", Font.BOLD, 7)},
                {"BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02f), 0, pixVal(1.02f), 0)},
                {"BookDetailViewFactory.scaled.areas.title.lines", new Integer(2)},
                {"ratings.format", "{0} ({1})"},
                {"description.panel.preferredSize.portrait", new Dimension(pixVal(216.54f), pixVal(72.9f))},
                {"description.panel.preferredSize.landscape", new Dimension(pixVal(216.54f), pixVal(62.9f))},
                {"description.panel.border", BorderFactory.createEmptyBorder(pixVal(1.43f), pixVal(10.31f), pixVal(0.0f), pixVal(11.03f))},
                {"description.text.font", FontCache.getInstance().getFont("15495「\u00C5m\u00E2z\u00F8n\u00C9mb\u00E9r-R\u00EAg\u00FBl\u00E3r」", Font.PLAIN, 7)},
                {"description.panel.maxlines.portrait", new Integer(8)},
                {"description.panel.maxlines.landscape", new Integer(6)}};
    }
}
