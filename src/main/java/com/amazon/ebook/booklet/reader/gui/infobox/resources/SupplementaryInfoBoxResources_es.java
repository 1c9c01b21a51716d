package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * ResourceBundle containing values used by the supplementary info box.
 */
public class SupplementaryInfoBoxResources_es extends ListResourceBundle {

	/**
	 * Each CursorHint hint pairs placeholders with its icon array by index: in "{0} eliminar   {1}
	 * compartir   {2} modificar", {0} is the delete icon, {1} the alternate return icon and {2}
	 * the return arrow. A placeholder may repeat, as {0} does in the table hints, and still refers
	 * to the same single icon. Entries that end in 0 use the five-way icon prompts, while those
	 * ending in 2 use the Home key icons. The MessageFormat values are built once and shared by
	 * every caller. The negative adjustments, such as -2 for width and multi-line height, shrink
	 * the bubble background against its computed size. The two line limits cap quick definitions
	 * at three lines and annotations at two.
	 */
	static final Object[][] contents = {
		{
			"hint.table.begin.new",
				new CursorHint(
					"Pulsa la tecla Derecha en {0} para empezar a\n" +
					"desplazarte por la tabla, o pulsa el centro de {0} para situar\n" +
					"el cursor dentro de la tabla.",
					new String[] {"5way_icon.gif"},
					0
				)
		},
		{
			"hint.table.began.new",
				new CursorHint(
					"Pulsa {0} para situar el cursor dentro de la tabla",
					new String[] {"5way_icon.gif"},
					0
				)
		},
		{
			"hint.table.viewer.begin.new",
				new CursorHint(
					"Pulsa en el centro de {0} para hacer zoom en la tabla.\n" +
					"Utiliza la {0} flecha derecha para ver la tabla completa.",
					new String[] {"5way_icon.gif"},
					0
				)
		},
		{
			"hint.table.viewer.began.new",
				new CursorHint(
					"Pulsa {0} para hacer zoom en la tabla",
					new String[] {"5way_icon.gif"},
					0
				)
		},
		{
			"emphasis.font",
			FontProvider.getInstance().getFontWithAntialias( 275, true)
		},
		{
			"font",
			FontProvider.getInstance().getFontWithAntialias( 19, true)
		},
		{
			"clear.footer.color",
			Color.WHITE
		},
		{
			"bubble.horizontal.margin",
			new Integer( 8 )
		},
		{
			"bubble.vertical.margin",
			new Integer( 5 )
		},
		{
			"bubble.vertical.padding",
			new Integer( 4 )
		},
		{
			"bubble.divider.height",
			new Integer( 7 )
		},
		{
			"bubble.foreground.color",
			Color.BLACK
		},
		{
			"bubble.background.color",
			Color.WHITE
		},
		{
			"bubble.border.color",
			Color.BLACK
		},
		{
			"bubble.top.margin",
			new Integer( 0 )
		},
		{
			"bubble.bottom.margin",
			new Integer( 0 )
		},
		{
			"bubble.background.width.adjustment",
			new Integer( -2 )
		},
		{
			"bubble.background.single.line.height",
			new Integer( 38 )
		},
		{
			"bubble.background.multi.line.height.adjustment",
			new Integer( -2 )
		},
		{
			"bubble.background.single.line.rounded.corners.arc",
			new Integer( 35 )
		},
		{
			"bubble.background.multi.line.rounded.corners.arc",
			new Integer( 40 )
		},
		{
			"info.horizontal.margin",
			new Integer( 20 )
		},
		{
			"quickdef.line.limit",
			new Integer(3)
		},
		{
			"annotation.line.limit",
			new Integer(2)
		},
		{
			"current.annotation.hint.widget.nokeyboard",
			new CursorHint(
					"Pulsa {0} para acceder a una nota, modificarla, " +
					" \ncompartirla o eliminarla",
				new String[] {"5way_icon.gif"},
				0
			)
		},
		{
			"current.annotation.hint.widget.nokeyboard.no.sharing",
			new CursorHint(
					"Pulsa {0} para acceder a una nota, modificarla o\n" +
					"eliminarla",
				new String[] {"5way_icon.gif"},
				0
			)
		},
		{
			"current.annotation.hint.widget.nokeyboard.memory.full",
			new CursorHint(
					"Pulsa {0} para acceder a una nota o eliminarla",
				new String[] {"5way_icon.gif"},
				0
			)
		},
		{
			"current.annotation.hint.widget.pcv.nokeyboard",
			new CursorHint(
					"Pulsa {0} para modificar una nota, compartirla o eliminarla",
				new String[] {"5way_icon.gif"},
				0
			)
		},
		{
			"current.annotation.hint.widget.pcv.nokeyboard.no.sharing",
			new CursorHint(
					"Pulsa {0} para modificar o eliminar la nota",
				new String[] {"5way_icon.gif"},
				0
			)
		},
		{
			"current.annotation.hint.widget.sharing.enabled",
			new CursorHint(
					"{0} eliminar   {1} compartir   {2} modificar",
				new String[] {"Home_Icon_Delete.gif", "Home_Icon_AltReturn.gif", "Home_Icon_ReturnArrow.gif"},
				2
			)
		},
		{
			"current.annotation.hint.widget.sharing.disabled",
			new CursorHint(
					"{0} eliminar   {1} modificar",
				new String[] {"Home_Icon_Delete.gif", "Home_Icon_ReturnArrow.gif"},
				2
			)
		},
		{
			"current.annotation.hint.widget.readonly",
			new CursorHint(
					"{0} eliminar",
				new String[] {"Home_Icon_Delete.gif"},
				2
			)
		},
		{
			"subscribed.highlights.hint.widget.nokeyboard",
			new CursorHint(
					"Pulsa {0} para ir al subrayado",
					new String[] { "5way_icon.gif" },
					0
				)
		},
		{
			"subscribed.notes.hint.widget.nokeyboard",
			new CursorHint(
					"Pulsa {0} para ir a la nota o visualizarla",
					new String[] { "5way_icon.gif" },
					0
				)
		},
		{
			"subscribed.notes.book.hint.nokeyboard",
			new CursorHint(
					"Pulsa {0} para ver la nota",
					new String[] { "5way_icon.gif" },
					0
				)
		},
		{
			"subscribed.notes.hint.widget",
			new CursorHint(
					"{0} ver m\u00e1s",
					new String[] {"Home_Icon_ReturnArrow.gif"},
					2
				)
		},
		{
			"subscribed.notes.single.format",
			new MessageFormat( "{0}: {1}" )
		},
		{
			"subscribed.notes.multiple.format",
			new MessageFormat( "Notas de {0}." )
		},
		{
			"definition.more.hint",
			new CursorHint(
					"m\u00e1s {0}",
					new String[] {"Home_Icon_ReturnArrow.gif"},
					2
			)
		},
		{
			"emphasize.first.word.only",
			new Integer( 	-1
			)
		},
		{
			"table_bound_y_adjustment",
			new Integer( 100 )
		},
		{
			"textarea.line.justification",
					new Integer( 3 )
		},
		{
			"extended.info.textarea.line.justification",
					new Integer( 1 )
		},

	};

	/**
	 * Returns the shared static array without copying, so callers must treat it, and the
	 * MessageFormat objects inside, as read-only.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
