/*
 * Supplies the Portuguese values for the item info view: Integer sizes and offsets, fonts,
 * colours, MessageFormat objects, format patterns, and the labels of menu entries and dialogs.
 * ResourceBundle.getBundle selects this class for a Portuguese locale through its _pt suffix. On
 * the first key lookup, ListResourceBundle calls getContents and copies the table into a map, and
 * every later lookup reads that map. Keys missing here fall through to a parent bundle if one is
 * chained. Loading the class runs every FontProvider call in the table, even if no font key is
 * ever read.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Callers fetch values through getObject and a cast, or through getString for the text rows.
 * Calling getString on an Integer, font, colour or MessageFormat row throws ClassCastException, so
 * each key's value type is part of its contract. When a pattern holding {0} is filled in with
 * MessageFormat, "Usando {0,number,integer} bytes" with 512 gives "Usando 512 bytes", and "Versão
 * {0}" with 3 gives "Versão 3". A single quote in such a pattern starts a quoted section, so a
 * translation that needs an apostrophe must write two quotes. Integer values may be negative, as
 * vi.cover.y.offset is -15.
 */
public class ViewInfoResources_pt extends ListResourceBundle
{
    /**
     * Built once, when the class is initialised. The font entries call FontProvider.getInstance() at that
     * moment, so the font holder must be usable before this bundle is first loaded. Entries are
     * key/value pairs. Callers cast each value to the type they expect, so an Integer key must
     * stay an Integer and a MessageFormat key must stay a MessageFormat. The "vi.*.format" strings
     * and their "vi.*.message.format" twins are separate keys, and only the twins are translated
     * here. The collection author template is ChoiceFormat syntax: a count of 0 gives "0 Itens", 1
     * gives "1 Item", and 2 or more gives "{0} Itens". A count of 7, for example, yields "7 Itens"
     * once the result is run through MessageFormat.
     */
    static final Object[][] contents = {
            { "vi.widget.font", FontProvider.getInstance().getFontWithFlags(279, true, true) },
            { "vi.widget.default.width", new Integer(259) },
            { "vi.widget.width", new Integer(310) },
            { "vi.widget.textline.offset", new Integer(6) },
            { "vi.title.font", FontProvider.getInstance().getFontWithFlags(279, true, false) },
            { "vi.title.collection.font", FontProvider.getInstance().getFontWithFlags(791, true, true) },
            { "vi.title.color", Colors.f },
            { "vi.author.font", FontProvider.getInstance().getFontWithFlags(275, true, false) },
            { "vi.author.collection.font", FontProvider.getInstance().getFontWithFlags(787, true, true) },
            { "vi.author.color", Colors.f },
            { "vi.icon.font", FontProvider.getInstance().getFont(270) },
            { "vi.audio.font", FontProvider.getInstance().getFont(275) },
            { "vi.cursor.height", new Integer(5) },

            { "vi.x.margin", new Integer(70) },
            { "vi.y.margin", new Integer(189) },
            { "vi.x.colbuffer", new Integer(30) },

            { "vi.title.offset", new Integer(54) },
            { "vi.title.spacing", new Integer(26) },

            { "vi.author.offset", new Integer(2) },
            { "vi.author.masthead.offset", new Integer(130) },

            { "vi.filename.offset", new Integer(118) },
            { "vi.masthead.offset", new Integer(35) },

            { "vi.icon.offset", new Integer(9) },

            { "vi.audio.offset", new Integer(446) },
            { "vi.audio.spacing", new Integer(27) },
            { "vi.narrator.format", "Narrator: {0}"
            },
            { "vi.pubdate.format", "Date: {0}" },
            { "vi.length.format", "Length: {0}" },

            { "vi.narrator.message.format",
                    new MessageFormat("Narrador: {0}") },
            { "vi.pubdate.message.format", new MessageFormat(
                    "Data: {0}") },
            { "vi.length.message.format", new MessageFormat(
                    "Tamanho: {0}") },

            { "vi.y.offset", new Integer(189) },
            { "vi.y.spacing", new Integer(48) },
            { "vi.y.big.spacing", new Integer(96) },
            { "vi.cover.x.offset", new Integer(379) },
            { "vi.cover.y.offset", new Integer(-15) },
            { "vi.cover.x.margin", new Integer(439) },
            { "vi.cover.y.margin", new Integer(230) },
            { "vi.cover.max.width", new Integer(150) },
            { "vi.cover.bottom.margin", new Integer(50) },
            { "vi.cover.background.color", Colors.f },
            { "vi.cover.buffer", new Integer(4) },

            { "vi.cover.background.collection.fill.color", Colors.l },
            { "vi.cover.background.collection.line.color", Colors.f },
            { "vi.cover.collection.y.offset", new Integer(5) },
            { "vi.cover.collection.x.offset", new Integer(5) },
            { "vi.cover.collection.num.shadows",
                            new Integer(3) },

            { "vi.unknown.data", "Desconhecido" },
            { "vi.goto.lastpage",
                    "Ir para a última página lida" },
            { "vi.goto.firstarticle",
                    "Ir para o primeiro artigo" },
            { "vi.goto.beginning", "Ir para o início" },

            { "vi.goto.location", "Ir para a posição..." },
            { "vi.goto.page", "Ir para a página..." },
            { "vi.goto.index", "Ir para o índice" },

            { "vi.goto.frontpage",
                    "Ir para primeira a página" },
            { "vi.goto.section",
                    "Ir para seções e artigos" },

            { "vi.bookdesc", "Descrição do livro" },
            { "vi.searchbook",
                    "Pesquisar neste livro" },
            { "vi.searchdoc",
                    "Pesquisar neste documento" },
            { "vi.mynotes",
                    "Notas e marcadores" },
            { "vi.mybookmarks",
                    "Meus marcadores" },

            { "vi.remove.device",
                    "Remover do dispositivo" },
            { "vi.delete.device",
                    "Excluir este livro" },
            { "vi.delete.mp3",
                    "Excluir este arquivo" },
            { "vi.delete.document",
                    "Excluir este documento" },

            { "vi.buy.now", "Comprar este livro agora" },
            { "vi.search.sample",
                    "Pesquisar nesta amostra" },
            { "vi.delete.sample",
                    "Excluir esta amostra" },
            { "vi.search.issue",
                    "Pesquisar nesta edição" },
            { "vi.search.blog",
                    "Pesquisar neste blog" },
            { "vi.keep.issue",
                    "Manter esta edição" },
            { "vi.dont.keep.issue",
                    "Não manter esta edição" },
            { "vi.delete.issue",
                    "Excluir esta edição" },
            { "vi.delete.blog",
                    "Excluir este blog" },

            { "vi.resume.playing",
                    "Reiniciar reprodução" },
            { "vi.start.beginning",
                    "Começar do início" },
            { "vi.start.application", "Abrir" },
            { "vi.description.application", "Descrição" },
            { "vi.support.application", "Suporte" },
            { "vi.update.application",
                    "Obter a última versão" },
            { "vi.delete.application", "Excluir" },

            // disk use
            { "vi.diskusage.offset", new Integer(446) },
            { "vi.diskusage.format",
                    "Usando {0,number,integer} bytes" },
            { "vi.diskusage.font",
                    FontProvider.getInstance().getFont(270) },

            // Kindle App support string
            { "vi.activecontent.version.format",
                    "Versão {0}" },
            { "vi.activecontent.version.offset", new Integer(25) },
            { "vi.activecontent.version.font",
                    FontProvider.getInstance().getFontWithFlags(19, true, false) },

            { "vi.view.collections.template",
                    "Coleções atribuídas ({0})" },
            { "vi.add.collections",
                    "Adicionar à coleção..." },
            { "vi.disabled.color",
                    Colors.L },
            { "vi.enabled.color",
                    Colors.f },
            { "vi.delete.dialog.title",
                    "Excluir item" },
            { "vi.delete.collection.dialog.title",
                    "Excluir coleção" },
            { "vi.delete.dialog.text",
                    "Este item será permanentemente excluído. Deseja continuar?" },
            { "vi.delete.dialog.text.collection",
                    "Esta coleção será excluída permanentemente, mas o "
                        + "conteúdo não será afetado e permanecerá no seu Kindle. "
                        + "Deseja continuar?" },
            { "vi.delete.dialog.text.kindleapp",
                    "Este item e suas configurações serão excluídos permanentemente. Deseja continuar?" },
            { "vi.collection.author.template",
                    "0#0 Itens|1#1 Item|2#{0,number,integer} Itens" },
            { "vi.open.collection",
                    "Abrir coleção" },
            { "vi.edit.collection",
                    "Adicionar/remover itens" },
            { "vi.rename.collection",
                    "Renomear coleção" },
            { "vi.delete.collection",
                    "Excluir coleção" },
            { "vi.goto.lastpage.sound",
                    "Go to Last Page Red" },

            { "vi.view.sound.template",
                    "exibição de info" },
            { "vi.item.color.background",
                    Colors.K },
            { "vi.item.color.foreground",
                    Colors.f },

            // widget widths for periodical types
            { "vi.newspaper.magazine.widget.width",
                    new Integer(275) },
            { "vi.magazine.widget.width",
                    new Integer(290) },
            { "vi.newspaper.widget.width",
                    new Integer(290) },
            { "vi.delete.default.title.text", ""},
            { "vi.default.row.height",new Integer(0)},
            { "vi.icon.receipt", "recibo" },
            { "vi.page.num.of.columns",new Integer(1) },
            { "vi.periodical.type.max.width",new Integer(500) },
            { "vi.periodical.type.max.height",new Integer(55) }
        };
    
    /**
     * ListResourceBundle calls this once, on the first lookup rather than on every lookup, and
     * puts each row into its map in array order. Every row must pair a String key with a non-null
     * value. A null key or value throws NullPointerException during that load, and a key repeated
     * further down replaces the value of the earlier row. Adding a key means adding one row
     * anywhere in the array, because row order has no other effect.
     */
    public Object[][] getContents() {
        // Returns the same static array on every call. As a result, the fonts, colours and
        // MessageFormat objects that callers receive are the instances created once at class
        // initialisation, and the same instance is shared by every caller that reads a given key
        // from this bundle.
        return contents;
    }
}
