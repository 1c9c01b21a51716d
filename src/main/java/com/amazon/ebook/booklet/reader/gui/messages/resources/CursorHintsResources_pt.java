/*
 * Maps Portuguese hint keys to prebuilt CursorHint objects for the reader's cursor, highlight,
 * note, link and annotation-view hints. The keys form families: a base key gets suffixes such as
 * ".nokeyboard", ".defonly", ".nodef", ".sharing.enabled", ".sharing.disabled", ".notes" and
 * ".delete", and each variant carries its own wording and icons. Hints with no image use the
 * two-argument constructor, while hints with icons also pass a String array of image file names.
 * Each CursorHint is built once, when the class initializes the static contents array, and lookups
 * then return those same objects.
 */
package com.amazon.ebook.booklet.reader.gui.messages.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;

import java.util.ListResourceBundle;

/**
 * Portuguese cursor hints. Each value is a CursorHint object, not a String, so lookups must use getObject
 * and cast to CursorHint.
 */
public class CursorHintsResources_pt extends ListResourceBundle
{
    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // Returns the public static array itself, so code that reads contents directly and code
        // that goes through the bundle see the same CursorHint instances. ListResourceBundle
        // copies the key/value pairs into its own lookup table on first use and throws
        // NullPointerException if any key or value is null. Changing an array element after that
        // first load does not change what the bundle returns. In "annotation.disable.sample" the
        // "{0}" sits at the very end of the second line, so blanck_trans.gif fills a placeholder
        // after the last word rather than between words.
        return contents;
    }

    /**
     * In each CursorHint, a "{0}" or "{1}" placeholder is matched by index to the image name in the String
     * array, e.g. "{0} excluir   {1} compartilhar" takes Home_Icon_Delete.gif then
     * Home_Icon_AltReturn.gif. An entry with placeholders and no array leaves them unfilled. The
     * trailing int is 0 for most hints and 2 for the two annotation view hover hints. Embedded
     * "\n" sets line breaks, so translated text must keep its line count to fit the hint area.
     * Keys must stay unique; ListResourceBundle rejects duplicate keys.
     */
    public static final Object[][] contents =
    {
        { "annotation.disable", new CursorHint("O recurso de anotação está desativado", 0) },
        
        { "annotation.disable.sample", new CursorHint("O recurso de anotação está desativado\npara conteúdo de amostra{0}",new String[] {"blanck_trans.gif"}, 0) },
        
        { "annotation.disable.feed", new CursorHint("O recurso de anotação está desativado para blogs", 0) },
        
        { "annotation.disable.low.disk.space", new CursorHint("O recurso de anotação está desativado:\na memória está cheia{0}",new String[] {"blanck_trans.gif"}, 0) },
        
        { "add.note", new CursorHint("Comece a digitar para criar uma nota", 0)},
        
        { "add.note.nokeyboard", new CursorHint("Pressione {0} para criar uma nota", new String[] {"keyboard_icon.gif"}, 0)},
        
        { "usual.cursor.interaction", new CursorHint("Comece a digitar para criar uma nota ou clique para\niniciar um destaque",0) },
        
        { "usual.cursor.interaction.nokeyboard", new CursorHint("Pressione {0} para ver a definição completa, destaque ou nota",new String[] {"5way_icon.gif"}, 0)},
        
        { "usual.cursor.interaction.nokeyboard.defonly", new CursorHint("Pressione {0} para ver a definição completa",new String[] {"5way_icon.gif"}, 0)},
        
        { "usual.cursor.interaction.nokeyboard.nodef", new CursorHint("Pressione {0} para ver destaque ou nota",new String[] {"5way_icon.gif"}, 0)},
        
        { "create.highlight", new CursorHint("Mova o cursor para criar um destaque {0}", new String[]{"blanck_trans.gif"}, 0)},
        
        { "end.highlight.nokeyboard", new CursorHint("Pressione {0} para concluir o destaque", new String[] {"5way_icon.gif"}, 0)},
        
        { "end.highlight.sharing.nokeyboard", new CursorHint("Pressione {0} para concluir o destaque,\ncompartilhar ou criar uma nota", new String[] {"5way_icon.gif"}, 0)},    
        
        { "end.highlight.sharing.disabled", new CursorHint("Clique para finalizar o destaque ou pressione Voltar\npara cancelar", 0)},
        
        {"end.highlight.sharing.enabled", new CursorHint("Clique para finalizar o destaque, {0} parar\ntuitar/compartilhar ou pressione Voltar para cancelar", new String[]{"Home_Icon_AltReturn.gif"},0)},
        
        { "highlight.hover.sharing.disabled", new CursorHint("Comece a digitar para criar uma nota ou {0} para\nexcluir o destaque", new String[]{"Home_Icon_Delete.gif"}, 0)},
        
        {"highlight.hover.sharing.disabled.nokeyboard", new CursorHint("Pressione {0} para a nota ou para excluir o destaque", new String[]{"5way_icon.gif"}, 0)},
        
        {"highlight.hover.sharing.enabled", new CursorHint("Digite para criar uma nota, {0} excluir o destaque,\n{1} compartilhar", new String[]{"Home_Icon_Delete.gif", "Home_Icon_AltReturn.gif"}, 0)},
        
        { "highlight.hover.sharing.enabled.nokeyboard", new CursorHint("Pressione {0} para criar uma nota, excluir ou\ncompartilhar o destaque", new String[]{"5way_icon.gif"}, 0)},
        
        { "highlight.hover.annotation.view.nokeyboard", new CursorHint("Pressione {0} para compartilhar,\nexcluir ou ir para o destaque", new String[]{"5way_icon.gif"}, 0)},
        
        { "highlight.hover.annotation.view.nokeyboard.no.sharing", new CursorHint("Pressione {0} para ir para ou excluir um destaque", new String[]{"5way_icon.gif"}, 0)},
        
        { "bookmark.hover.annotation.view.nokeyboard", new CursorHint("Pressione {0} para ir para ou excluir o marcador", new String[]{"5way_icon.gif"}, 0)},
        
        { "highlight.hover.annotation.view.sharing.enabled", new CursorHint("{0} excluir   {1} compartilhar", new String[]{"Home_Icon_Delete.gif", "Home_Icon_AltReturn.gif"}, 2)},
        
        { "highlight.hover.annotation.view.sharing.disabled", new CursorHint("{0} excluir", new String[] {"Home_Icon_Delete.gif"}, 2)},
        
        {"link.hover", new CursorHint("Comece a digitar para criar uma nota ou clique para\nseguir o link", 0)},
        
        { "link.hover.nokeyboard", new CursorHint("Pressione para {0} seguir o link", new String[] {"5way_icon.gif"}, 0)},
        
        { "link.hover.nokeyboard.notes", new CursorHint("Pressione {0} para seguir o link ou criar uma nota", new String[] {"5way_icon.gif"}, 0)},
        
        { "link.hover.nokeyboard.notes.delete", new CursorHint("Pressione {0} para seguir o link ou excluir uma nota", new String[]{"5way_icon.gif"}, 0)},
        
        { "link.hover.nokeyboard.def", new CursorHint("Pressione {0} para a definição completa ou para seguir o link", new String[] {"5way_icon.gif"}, 0) },
        
        {"link.hover.nokeyboard.def.notes", new CursorHint("Pressione {0} para ver a definição completa, seguir o link ou\ncriar uma nota", new String[] {"5way_icon.gif"}, 0)},
        
        {"link.hover.nokeyboard.def.notes.delete", new CursorHint("Pressione {0} para ver a definição completa, seguir o link\nou excluir uma nota", new String[] {"5way_icon.gif"}, 0)},
        
        {"link.hover.image", new CursorHint("Pressione {0} para aplicar o zoom na imagem", new String[] {"5way_icon.gif"}, 0)},
        
        {"subscribed.highlights.hint.widget.nokeyboard", new CursorHint("Pressione {0} para ir para um realce", new String[]{"5way_icon.gif"}, 0)}
    };
}
