package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Resources for the supplementary info box and its bubble widgets.
 */
public class SupplementaryInfoBoxResources_pt extends
		ListResourceBundle
{

	/**
	 * In each CursorHint entry, each {n} placeholder takes the icon at index n of the String array, so "{0}
	 * excluir   {1} editar" shows Home_Icon_Delete.gif and then Home_Icon_ReturnArrow.gif. The
	 * same {0} may appear twice to repeat one icon.
	 */
	static final Object[][] contents =
	{

	    { "hint.table.begin.new", new CursorHint( "Pressione a tecla seta para a direita em {0} para iniciar a\nmovimentação panorâmica na tabela ou pressione o centro\ndo {0} para colocar o cursor dentro da tabela", new String [] {"5way_icon.gif"}, 0) },
	    { "hint.table.began.new", new CursorHint( "Pressione {0} para colocar o cursor dentro da tabela", new String [] {"5way_icon.gif"}, 0) },
	    
	    { "hint.table.viewer.begin.new", new CursorHint( "Pressione o centro de {0} para ampliar a tabela.\nUtilize a {0} seta da direita para redimensionar a tabela.", new String [] {"5way_icon.gif"}, 0) },
	    { "hint.table.viewer.began.new", new CursorHint( "Pressione {0} para ampliar a tabela", new String [] {"5way_icon.gif"}, 0) },

		/**
		 * Font for bold emphasized text
		 */
		{ "emphasis.font", FontProvider.getInstance()
				.getFontWithAntialias( 275, true ) },

		/**
		 * default font for the supplementary bubbles
		 */
		{ "font", FontProvider.getInstance()
				.getFontWithAntialias( 19, true ) },

		/**
		 * Color for footer clear area.
		 */
		{ "clear.footer.color", Color.WHITE },

		/**
		 * Horizontal margin of the bubble.
		 */
		{ "bubble.horizontal.margin", new Integer( 8 ) },

		/**
		 * Vertical margin of the bubble.
		 */
		{ "bubble.vertical.margin", new Integer( 5 ) },

		/**
		 * Vertical empty space below the divider
		 */
		{ "bubble.vertical.padding", new Integer( 4 ) },

		/**
		 * total height for divider area
		 */
		{ "bubble.divider.height", new Integer( 7 ) },

		/**
		 * Foreground color for the message.
		 */
		{ "bubble.foreground.color", Color.BLACK },

		/**
		 * background color for the bubble
		 */
		{ "bubble.background.color", Color.WHITE },

		/** Border color of the bubble */
		{ "bubble.border.color", Color.BLACK },

		/**
		 * bubble margins and background geometry
		 */
		{ "bubble.top.margin", new Integer( 0 ) },
		{ "bubble.bottom.margin", new Integer( 0 ) },
		{ "bubble.background.width.adjustment", new Integer( -2 ) },
		{ "bubble.background.single.line.height", new Integer( 38 ) },
		{ "bubble.background.multi.line.height.adjustment", new Integer( -2 ) },
		{ "bubble.background.single.line.rounded.corners.arc", new Integer( 35 ) },
		{ "bubble.background.multi.line.rounded.corners.arc", new Integer( 40 ) },
		{ "info.horizontal.margin", new Integer( 20 ) },
		{ "quickdef.line.limit", new Integer( 3 ) },
		{ "annotation.line.limit", new Integer( 2 ) },
		
		// hint widgets for annotations
		{ "current.annotation.hint.widget.nokeyboard", new CursorHint( "Pressione {0} para ir, editar, compartilhar ou\nexcluir uma nota", new String [] {"5way_icon.gif"}, 0) },
		{ "current.annotation.hint.widget.nokeyboard.no.sharing", new CursorHint( "Pressione {0} para excluir, editar ou ir para uma   \nnota", new String [] {"5way_icon.gif"}, 0) },
		{ "current.annotation.hint.widget.nokeyboard.memory.full", new CursorHint( "Pressione {0} para excluir ou ir para uma nota", new String [] {"5way_icon.gif"}, 0) },
 		{ "current.annotation.hint.widget.pcv.nokeyboard", new CursorHint( "Pressione {0} para editar, compartilhar ou excluir uma nota", new String [] {"5way_icon.gif"}, 0) },
		{ "current.annotation.hint.widget.pcv.nokeyboard.no.sharing", new CursorHint( "Pressione {0} para editar ou excluir uma nota", new String [] {"5way_icon.gif"}, 0) },
		{ "current.annotation.hint.widget.sharing.enabled", new CursorHint( "{0} excluir   {1} compartilhar   {2} editar", new String [] {"Home_Icon_Delete.gif", "Home_Icon_AltReturn.gif", "Home_Icon_ReturnArrow.gif"}, 2) },
		{ "current.annotation.hint.widget.sharing.disabled", new CursorHint( "{0} excluir   {1} editar", new String [] {"Home_Icon_Delete.gif", "Home_Icon_ReturnArrow.gif"}, 2) },
		{ "current.annotation.hint.widget.readonly", new CursorHint( "{0} excluir", new String [] {"Home_Icon_Delete.gif"}, 2) },

		// subscribed hint widgets
		{ "subscribed.highlights.hint.widget.nokeyboard", new CursorHint( "Pressione {0} para ir para um realce", new String [] {"5way_icon.gif"}, 0) },
		{ "subscribed.notes.hint.widget.nokeyboard", new CursorHint( "Pressione {0} para visualizar ou ir para uma nota", new String [] {"5way_icon.gif"}, 0) },		
		{ "subscribed.notes.book.hint.nokeyboard", new CursorHint( "Pressione {0} para visualizar a anotação", new String [] {"5way_icon.gif"}, 0) },
		
		{ "subscribed.notes.hint.widget", new CursorHint( "{0} veja mais", new String [] {"Home_Icon_ReturnArrow.gif"}, 2) },
		{ "subscribed.notes.single.format", new MessageFormat( "{0}: {1}" ) },
		{ "subscribed.notes.multiple.format", new MessageFormat( "Notas de {0}." ) },
		
		{ "definition.more.hint", new CursorHint( "mais {0}", new String [] {"Home_Icon_ReturnArrow.gif"}, 2) },
		
		{ "emphasize.first.word.only", new Integer( -1 ) },
		
		{ "table_bound_y_adjustment", new Integer( 100 ) },
		
		{ "textarea.line.justification", new Integer( 3 ) },
		
		{ "extended.info.textarea.line.justification", new Integer( 1 ) },

			
	};

	public Object[][] getContents()
	{
		return contents;
	}

}
