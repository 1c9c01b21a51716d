/*
 * Maps string keys to Portuguese and English text, Integer pixel sizes, fonts from the
 * FontProvider singleton and one colour for the collection view, its menu and the name entry
 * overlay. ResourceBundle lookups reach the values through getContents. The fonts and the colour
 * are read once, when the class loads and the static array is built. The filter format strings are
 * ChoiceFormat patterns with limits 0, 1 and 2. A count of 5 is at least 2, so it picks the third
 * part and reads "Showing All 5 Items". A count of 1 picks the singular "Item", and 0 picks the
 * plural.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Portuguese resources for the collection view, the collection menu and the name entry overlay.
 */
public class CollectionResources_pt extends ListResourceBundle
{
    /**
     * Returns the shared static array, not a copy.
     */
    public Object[][] getContents()
    {
        // ListResourceBundle calls this when it first builds its key table, and it copies each
        // pair into that table. A key listed twice therefore keeps only the later value. Lookups
        // by key afterwards go through that table and not back through this method. The caller
        // must match the value type to the key. For example, getString on
        // "collection.enter.overlay.max.chars" throws ClassCastException, because that value is an
        // Integer, so it has to be read with getObject and cast.
        return contents;
    }

    /**
     * "collection.enter.overlay.max.chars" caps a collection name at 64 characters. The failed
     * overlay is 190 high against 154 for the normal one, which leaves room for the extra error
     * text. The filter formats are ChoiceFormat pattern strings that choose their text by count.
     * The menu default item index is 0, which selects the first entry.
     */
    static final Object contents[][] = {
        {"collection.filter.all.format", "0#Showing All {0,number,integer} Items|1#Showing All {0,number,integer} Item|2#Showing All {0,number,integer} Items"},
        {"collection.filter.books.format", "0#Showing All {0,number,integer} Books|1#Showing All {0,number,integer} Book|2#Showing All {0,number,integer} Books"},
        {"collection.filter.subs.format", "0#Showing All {0,number,integer} Periodicals|1#Showing All {0,number,integer} Periodical|2#Showing All {0,number,integer} Periodicals"},
        {"collection.filter.pdocs.format", "0#Showing All {0,number,integer} Personal Documents|1#Showing All {0,number,integer} Personal Document|2#Showing All {0,number,integer} Personal Documents"},

        {"collection.filter.all", "All My Items"},
        {"collection.filter.books", "Books"},
        {"collection.filter.subs", "Subscriptions"},
        {"collection.filter.pdocs", "Personal Docs"},

        {"collection.sort.recent.label", "By Most Recent First"},
        {"collection.sort.title.label", "By Title"},
        {"collection.sort.author.label", "By Author"},
        {"collection.sort.recent", "Most Recent First"},
        {"collection.sort.title", "Title"},
        {"collection.sort.author", "Author"},

        {"collection.menuitem.additems.name", "Adicionar/remover itens"},
        {"collection.menuitem.edit.collection.name", "Renomear coleção"},
        {"collection.menuitem.delete.collection", "Excluir coleção"},
        {"collection.menuitem.create.collection", "Create a New Collection"},
        {"collection.menuitem.default.item", new Integer(0)},

        {"collection.menuitem.delete.collection.action.confirm.header", "Excluir coleção"},
        {"collection.menuitem.delete.collection.action.confirm.body", "Esta coleção será excluída permanentemente, mas o conteúdo não será afetado e permanecerá no seu Kindle. Deseja continuar?"},

        {"collection.widget.font", FontProvider.getInstance().getFontWithFlags(791, true, false)},

        {"collection.enter.overlay.height", new Integer(154)},
        {"collection.enter.overlay.x.margin", new Integer(20)},
        {"collection.enter.overlay.textbox.x.margin", new Integer(55)},
        {"collection.enter.overlay.y.margin", new Integer(30)},
        {"collection.enter.overlay.textbox.y.buffer", new Integer(6)},
        {"collection.enter.overlay.title.y.margin", new Integer(30)},
        {"collection.enter.failed.overlay.height", new Integer(190)},
        {"collection.enter.overlay.line.spacing", new Integer(30)},
        {"collection.enter.overlay.max.chars", new Integer(64)},

        {"collection.enter.overlay.save.button.label", "salvar"}, // Button Label

        // Overlay text
        {"collection.enter.overlay.title", "Inserir o nome da coleção"},
        {"collection.edit.overlay.title", "Editar o nome da coleção"},
        {"collection.edit.alreadyexists.overlay.title", "O nome de coleção já existe"},
        {"collection.edit.alreadyexists.overlay.msg", "O nome da coleção que você inseriu já existe. Digite um nome diferente."},
        // Fonts
        {"collection.enter.overlay.title.font", FontProvider.getInstance().getFont(279)},
        {"collection.enter.overlay.main.font", FontProvider.getInstance().getFont(21)},
        {"collection.enter.overlay.field.font", FontProvider.getInstance().getFont(277)},
        // Colors
        {"collection.enter.overlay.font.color", Colors.f},

        {"collection.view.sound.template", " coleção de {0}"},
        {"collection.remove.sound", "remove from collection"},

        {"collection.text.offset", new Integer(33)},
        {"collection.text.line.margin", new Integer(7)},
        {"collection.line.thickness", new Integer(3)},
        {"collection.line.x.margin", new Integer(10)},

        {"collection.label.left.margin", new Integer(60)},
        {"collection.label.right.margin", new Integer(40)},
        {"collection.label.font", FontProvider.getInstance().getFont(279)},
        {"collection.view.header.filter.items.format", "0#Exibindo {0,number,integer} itens|1#Exibindo {0,number,integer} item|2#Exibindo {0,number,integer} itens"}, // header filter format
        {"collection.view.header.height", new Integer(45)}, // Height of header
        {"collection.view.footer.buffer", new Integer(30)},



    };


}
