/*
 * Supplies Portuguese display text for book-mention actions, keyed by the strings the action UI
 * looks up: labels for buying, borrowing, sampling, store, Goodreads and wishlist actions, plus
 * success and failure messages for sample and wishlist requests.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class BookMentionsActionResources_pt extends KindleResourceBundle2 {
    public BookMentionsActionResources_pt() {
        // The table is assigned to the inherited CONTENTS_DEFAULT field inside the constructor,
        // each row pairing a key with its value. The response button entry holds a one-element
        // String array rather than a plain String, so code reading it must expect an array.
        CONTENTS_DEFAULT = new Object[][]{
            {"buy.book.now.label", "Comprar este eBook agora"},
            {"ku.borrow.label", "Read for Free using Kindle Unlimited"},
            {"pr.borrow.label", "Read for Free using Prime Reading"},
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
            {"action.response.button.label", new String[]{"FECHAR"}}
        };
    }
}
