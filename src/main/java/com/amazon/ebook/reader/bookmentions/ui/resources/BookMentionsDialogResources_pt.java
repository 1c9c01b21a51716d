/*
 * Supplies Portuguese text and the dialog's fonts, insets, panel sizes and line limits as
 * key/value pairs written into the inherited CONTENTS_DEFAULT table. Values are not all strings:
 * the close-button label is a one-element String array, fonts come from the shared FontCache, and
 * sizes are Insets, Dimension, Border or Integer objects. Every pixel measurement goes through the
 * inherited pixVal, while font sizes are given directly as 7.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Portuguese strings, fonts and layout for the book-mentions detail dialog. Keys must match the
 * default bundle's keys.
 */
public class BookMentionsDialogResources_pt extends KindleResourceBundle2 {
    /**
     * The table is built when the bundle is constructed, so the FontCache lookups and
     * BorderFactory call run at that point. Portrait and landscape description panels share the
     * width 216.54 but differ in height (72.9 against 62.9) and line limit (8 against 6), so
     * resizing one needs the matching maxlines changed. The description border is top 1.43, left
     * 10.31, bottom 0, right 11.03. The title uses bold 7-point Dialog with at most 2 lines and
     * 1.02 above and below.
     */
    public BookMentionsDialogResources_pt() {
        // "{0}" in the price label and "{0} ({1})" in the ratings format are MessageFormat-style
        // placeholders. Translations must keep them, or the price or rating values are dropped.
        CONTENTS_DEFAULT = new Object[][]{
            {"buy.book.now.label", "Comprar este eBook agora"},
            {"buy.book.with.price.label", "Comprar por {0}"},
            {"ku.borrow.label", "Leitura grátis usando o Kindle Unlimited"},
            {"pr.borrow.label", "Leitura grátis usando o Prime Reading"},
            {"view.in.store.label", "Ver na loja"},
            {"try.sample.label", "Ler um trecho de amostra"},
            {"view.on.goodreads.label", "Visualizar no Goodreads"},
            {"add.to.goodreads.label", "Adicionar à estante do Goodreads"},
            {"add.to.wishlist.label", "Adicionar à lista de desejos"},
            {"remove.from.wishlist.label", "Remover da lista de desejos"},
            {"unsupported.asin.label", "Nenhuma ação disponível"},
            {"try.sample.success.message", "Uma amostra foi enviada para o seu dispositivo."},
            {"try.sample.failed.message", "Não foi possível baixar a amostra devido a um erro interno."},
            {"add.to.wishlist.success.message", "O item foi adicionado à lista de desejos."},
            {"add.to.wishlist.failed.message", "O item não pôde ser adicionado à lista de desejos."},
            {"remove.from.wishlist.success.message", "O item foi removido da lista de desejos."},
            {"remove.from.wishlist.failed.message", "O item não pôde ser removido da lista de desejos."},
            {"action.response.button.label", new String[]{"FECHAR"}},
            {"BookDetailViewFactory.scaled.areas.title.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 7)},
            {"BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02f), 0, pixVal(1.02f), 0)},
            {"BookDetailViewFactory.scaled.areas.title.lines", new Integer(2)},
            {"ratings.format", "{0} ({1})"},
            {"description.panel.preferredSize.portrait", new Dimension(pixVal(216.54f), pixVal(72.9f))},
            {"description.panel.preferredSize.landscape", new Dimension(pixVal(216.54f), pixVal(62.9f))},
            {"description.panel.border", BorderFactory.createEmptyBorder(pixVal(1.43f), pixVal(10.31f), pixVal(0f), pixVal(11.03f))},
            {"description.text.font", FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 7)},
            {"description.panel.maxlines.portrait", new Integer(8)},
            {"description.panel.maxlines.landscape", new Integer(6)}
        };
    }
}
