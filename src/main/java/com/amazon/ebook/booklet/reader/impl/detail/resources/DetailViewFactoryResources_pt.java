/*
 * Supplies Portuguese text and layout values for the book detail view as one table of key and
 * value pairs, built in the constructor. Most rows map a lookup key to a menu, button or
 * description label. A few rows hold ready-built font, inset, border and dimension objects that
 * size the title area, the item border and the icon. The constructor stores the table in
 * CONTENTS_DEFAULT, a field inherited from KindleResourceBundle2, and sets no other state.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * The class only fills the table and does no lookup itself. Keys must match the strings the detail
 * view code asks for, so a new label needs a new row with exactly that key.
 */
public class DetailViewFactoryResources_pt extends KindleResourceBundle2 {
    /**
     * Rebuilds the whole table on each construction, so the FontCache lookup and every pixVal call
     * run once per instance, in array order. The implicit super constructor has already finished
     * by then, which is why the inherited pixVal and CONTENTS_DEFAULT can be used here.
     */
    public DetailViewFactoryResources_pt() {
        // Each inner array holds exactly two elements, key first and value second. Several keys
        // share one text so each can be changed alone; for example, description.label,
        // archive.bookdescription.label and ebook.description.label all give Descrição do eBook.
        // Templates keep {0} for the caller to fill, so author.format with a name X gives eBook de
        // X, and narrator.format and length.template pass the value through unchanged. The line
        // count 3 is boxed with new Integer because the table holds Objects. pixVal results fill
        // int parameters: title insets take pixVal(1.02f) on top and bottom with zero sides, and
        // the icon is pixVal(28.32f) wide by pixVal(42.48f) high.
        CONTENTS_DEFAULT = new Object[][] { {
                        "add.to.freetime.library.label", "Adicionar ao perfil infantil" }, {
                        "addto.collection.label", "Adicionar à coleção" }, {
                        "remove.from.collection.label",
                        "Remover da coleção" }, { "notesandmarks.label",
                        "Ver notas e marcadores" }, { "goto.label", "Ir para" }, {
                        "description.label", "Descrição do eBook" }, {
                        "remove.label.dfl", "Remover download" }, {
                        "remove.label", "Remover do dispositivo" }, {
                        "view.on.goodreads.label", "Ver no Goodreads" }, {
                        "add.to.goodreads.label", "Adicionar à estante do Goodreads" }, {
                        "share.dialog.label", "Compartilhar" }, {
                        "archive.addtohome.label", "Baixar" }, {
                        "archive.itemdescription.label", "Descrição do item" }, {
                        "archive.bookdescription.label", "Descrição do eBook" }, {
                        "view.in.store.label", "Ver na loja" }, {
                        "content.state.unread.label", "Marcar como não lido" }, {
                        "content.state.read.label", "Marcar como leitura concluída" }, {
                        "ally.content.state.read.label",
                        "Marcar como leitura concluída" }, {
                        "ally.content.state.unread.label", "Marcar como não lido" }, {
                        "search.book.label", "Pesquisar este eBook" }, {
                        "lookup.book.label", "Procurar no dicionário" }, {
                        "share.book.label",
                        "Compartilhar que você terminou este eBook" }, {
                        "remove.book.label", "Remover download" }, {
                        "delete.book.label", "Excluir este eBook" }, {
                        "buy.ebook.label", "Comprar este eBook agora" }, {
                        "delete.sample.label", "Excluir esta amostra" }, {
                        "search.sample.label", "Pesquisar esta amostra" }, {
                        "remove.sample.label", "Remover esta amostra" }, {
                        "try.sample.label", "Ler um trecho de amostra" }, {
                        "search.document.label", "Pesquisar neste documento" }, {
                        "delete.document.label", "Excluir este documento" }, {
                        "search.receipt.label", "Pesquisar este recibo" }, {
                        "delete.receipt.label", "Excluir este recibo" }, {
                        "search.notice.label", "Pesquisar este aviso" }, {
                        "delete.notice.label", "Excluir este aviso" }, {
                        "series.grouping.feedback", "Enviar feedback da série" }, {
                        "search.letter.label", "Pesquisar esta carta" }, {
                        "delete.letter.label", "Excluir esta carta" }, {
                        "return.kindleunlimited.label", "Retornar ao Kindle Unlimited" }, {
                        "return.primereading.label", "Retornar ao Prime Reading" }, {
                        "return.publiclibrary.label", "Retornar à biblioteca pública" }, {
                        "return.koll.label", "Devolver este eBook" }, {
                        "ebook.buy.label", "Comprar este eBook agora" }, {
                        "audiobook.buy.label", "Comprar este audiolivro agora" }, {
                        "ebook.description.label", "Descrição do eBook" }, {
                        "audiobook.description.label", "Descrição do audiolivro" }, {
                        "add.to.wishlist.label", "Adicionar à lista" }, {
                        "remove.from.wishlist.label", "Remover da lista" }, {
                        "pdf.title.template", "{0}.pdf" }, {
                        "pdf.embeddedtitle.template", "Título: {0}" }, {
                        "pronunciation.label.ja", "Editar kana" }, {
                        "pronunciation.label.zh", "Editar pronúncia" }, {
                        "BookDetailViewFactory.scaled.areas.title.font",
                        FontCache.getInstance().getFont("dialog", 1, 7) }, {
                        "BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02f), 0,
                                        pixVal(1.02f), 0) }, {
                        "BookDetailViewFactory.scaled.areas.title.lines", new Integer(3) }, {
                        "BookDetailViewFactory.scaled.DetailItemView.border",
                        new EmptyBorder(pixVal(6.79f), 0, pixVal(2.88f), 0) }, {
                        "BookDetailViewFactory.scaled.icon.dim",
                        new Dimension(pixVal(28.32f), pixVal(42.48f)) },
                        { "play.audible.book", "Reproduzir a Audible" }, {
                                        "download.audible.book",
                                        "Baixar a Audible" },
                        { "cancel.download.audible.book",
                                        "Cancelar o download da Audible" },
                        { "author.format", "eBook de {0}" },
                        { "narrator.label", "Narrado por " },
                        { "narrator.unknown", "Desconhecido(a)" },
                        { "narrator.format", "{0}" },
                        { "length.template", "{0}" },
                        { "length.unknown", "Desconhecido" }, {
                                        "deletefromlibrary.remove.button.text.book",
                                        "Excluir permanentemente" },
                        { "deletefromlibrary.remove.button.text.sample",
                                        "Remover da biblioteca" }, {
                                        "progressivedownload.canceldownload.button.text.book",
                                        "Cancelar o download" } };
    }
}
