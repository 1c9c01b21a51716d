/*
 * Supplies the reader's Spanish text together with sizes, borders, fonts, colors, icons and
 * numeric defaults, as key-value rows built inside one constructor. Four tables are filled: a
 * large default table holding every key, and three small tables that each hold only the font size
 * mapping arrays, plus margin lists in one of them. The tables are fields inherited from
 * KindleResourceBundle, and this class only assigns them. Almost every measure goes through
 * pixVal, while font point sizes and list indexes are written as plain numbers.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.agui.swing.plaf.kindle.RoundBorder;
import com.amazon.agui.swing.plaf.kindle.ThinBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Each row pairs a string key with a value of whatever type its consumer expects: a Spanish
 * string, an Integer, Dimension, Insets, Rectangle, Point, Border, Font, Color, NumberFormat, icon
 * or array. Changing a value's type changes what the caller receives. Some lists work as parallel
 * arrays read by index. For example, "font.contrast.default" is 2, which selects "predeterminado"
 * in "font.contrast.list" and 0 in "font.contrast.value.list". The font size tables all have
 * fourteen entries, matching "font.size.slider.levels". Placeholders such as {0} to {2} in the
 * go-to and progress strings must keep their indexes when edited.
 */
public class ReaderResources_es extends KindleResourceBundle
{
    /**
     * Everything is built in the constructor, so pixVal, FontCache.getInstance() and createImageIcon all
     * run once per bundle instance. Each icon entry loads its image from the classpath here, not
     * on first use.
     */
    public ReaderResources_es()
    {
        // Default resources
        CONTENTS_DEFAULT = new Object[][]
        {
                // ContentPanel spinner
                {"ContentPanel.manual.spinner.ring.height", new Integer(pixVal(3.4F))},
                {"ContentPanel.spinner.gap", new Integer(pixVal(5.77F))},
                {"ContentPanel.manual.spinner.size", new Dimension(pixVal(25.47F), pixVal(25.47F))},
                {"ContentPanel.manual.progressbar.size", new Dimension(pixVal(100F), pixVal(5F))},

                // Generic ToolBar attributes
                {"toolbar.button.same_width", Boolean.FALSE},
                {"toolbar.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68F), 0,
                        KindleColor.GRAY_06)},
                {"toolbar.button.border", BorderFactory.createEmptyBorder(pixVal(3.40F), pixVal(5.1F),
                        pixVal(3.40F), pixVal(5.1F))},
                {"toolbar.button.size.width", new Integer(pixVal(23.75F))},
                {"toolbar.button.size.height", new Integer(pixVal(23.75F))},
                {"toolbar.button.padding", new Integer(pixVal(11F))},
                {"toolbar.separator.size", new Dimension(pixVal(0.68F), pixVal(6.0F))},
                {"toolbar.separator.thickness", new Integer(pixVal(0.68F))},
                {"toolbar.leftpanel.horizontalstrut.width", new Integer(pixVal(4.45F))},
                {"toolbar.rightpanel.horizontalstrut.width", new Integer(pixVal(8.75F))},
                {"toolbar.panel.rigidarea.left", new Dimension(pixVal(0F), pixVal(0F))},
                {"toolbar.panel.rigidarea.right", new Dimension(pixVal(0F), pixVal(0F))},

                // MENU NAMES
                {"menu.button.store.text", "Visitar la Tienda Kindle"},
                {"menu.button.buy.text", "Comprar este libro ahora"},
                {"menu.button.details.text", "Descripción del libro"},
                {"menu.button.viewstore.text", "Ver en la Tienda"},
                {"menu.button.settings.text", "Configuración"},

                {"mobireader.default.font.size.list", new int[] { 7, 8, 9, 11, 13, 14, 16, 17, 19, 20,
                        25, 27, 28, 30, 37, 39, 40, 43 }},

                {"vertical.separator.min.size", new Dimension(pixVal(0.68F), pixVal(10.0F))},

                // font dialog border
                {"fontdialog.title.border", new EmptyBorder(pixVal(1.35F), pixVal(10.1F), pixVal(1.5F),
                        pixVal(2.5F))},
                {"fontdialog.filter.height", new Integer(pixVal(22.10F))},
                {"fontdialog.close_icon.size", new Dimension(pixVal(11.37F), pixVal(11.37F))},
                {"fontdialog.close_icon.margin", new Insets(pixVal(2F), pixVal(2F), pixVal(2F),
                        pixVal(2F))},
                {"fontdialog.close_icon.border", new EmptyBorder(0, pixVal(10.19F), pixVal(2.68F),
                        pixVal(10.19F))},
                {"fontdialog.no_title.close_icon.border", new EmptyBorder(0, 0, pixVal(2.5F), 0)},
                // font dialog title
                {"fontdialog.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
                {"fontdialog.title.height", new Integer(pixVal(23.77F))},
                {"fontdialog.title.close.gap", new Integer(pixVal(8.49F))},
                {"tabbed.filter.font.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
                {"tabbed.filter.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

                {"tabbed.filter.underline.border", BorderFactory.createCompoundBorder(
                new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02F)),
                BorderFactory.createEmptyBorder(pixVal(5.50F), pixVal(6.3F), pixVal(4.5F), pixVal(6.3F)))},
                {"tabbed.filter.disabled.color", KindleColor.GRAY_06},
                {"tabbed.filter.padding", new Integer(pixVal(4.9F))},

                {"tabbed.margin.small", new Integer(pixVal(3.40F))},

                {"tabbed.title.border.outer", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM,
                        pixVal(1.02F))},

                {"configure.button.insets", new Insets(0, pixVal(6.8F), pixVal(7.68F), pixVal(6.8F))},
                {"configure.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"configure.button.horizontal.alignment",
                new Integer(SwingConstants.LEADING)},
                {"chrome.font.button.aria.label", "Apariencia de página"},

                // Accessibility label for the back button on the book dialog
                {"backbutton.dialog.aria.label", "Navegación hacia atrás en el libro"},

                // Error message when the Aa dialog fails
                {"font.Aa.error.title", "Inicializar software"},
                {"font.Aa.error.text", "Error del sistema: Has seleccionado el cuadro de diálogo del menú Aa, pero no funciona. Reinicia el dispositivo y vuelve a intentarlo."},

                // *** SETTINGS RELATED MESSAGES ***
                {"font.dropdown.title", "Diálogo desplegable del menú de fuentes"},
                {"font.dropdown.label.compact", "Compacto"},
                {"font.dropdown.label.standard", "Estándar"},
                {"font.dropdown.label.large", "Grande"},
                {"font.dropdown.label.lowVision", "Visión reducida"},
                {"font.dropdown.label.dyslexic", "Dislexia"},
                {"font.dropdown.label.custom", "Personalizado"},
                {"font.dropdown.label.fontSettings", "Configuración de fuentes y página"},
                {"font.dropdown.label.fontSettings.spacer", new Integer(pixVal(20)) },
                {"font.dropdown.border",
                BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.ALL, pixVal(0.64F)), BorderFactory.createEmptyBorder(pixVal(5.5F), 0, pixVal(5.5F), 0))
                },

                // *** FONT MENU ***
                {"font.menu.label.embedded", "Fuente del editor"},
                {"font.menu.button.horizontal.gap", new Integer(pixVal(0.5F))},
                {"font.menu.label.linespacing", "Interlineado"},
                {"font.menu.label.wordsperline", "Márgenes"},
                {"font.menu.label.pageorientation", "Orientación"},
                {"font.menu.label.alignment", "Alineación"},
                {"font.menu.label.contrast", "Contraste"},
                {"font.menu.typeface.hgap", new Integer(pixVal(0F))},
                {"font.menu.typeface.vgap", new Integer(pixVal(6.02F))},
                {"font.menu.button.vgap.fixedlayout", new Dimension(pixVal(0F), pixVal(5.7F))},
                {"font.menu.vgap.fixedlayout", new Dimension(pixVal(0F), pixVal(9F))},

                {"font.menu.contentpanel.size", new Dimension(pixVal(235.2F), pixVal(230.32F))},
                {"font.menu.contentpanel.size.pdf", new Dimension(pixVal(235.2F), pixVal(130.0F))},
                {"font.menu.contentpanel.size.fixedlayout", new Dimension(pixVal(235.2F), pixVal(180.28F))},
                {"font.menu.titlepanel.size", new Dimension(pixVal(235.2F), pixVal(43.8F))},
                {"font.menu.titlepanel.size.fixedlayout", new Dimension(pixVal(235.2F), pixVal(37.1F))},

                {"font.menu.typeface.button.size",
                new Dimension(pixVal(108.56F), pixVal(15F))},

                {"font.menu.bold.default", new Integer(0)},
                {"font.menu.size.default", new Integer(4)},
                {"font.linespacing.default", new Integer(1)},
                {"font.orientation.default", new Integer(1)},
                {"font.textalignment.button.default", new Integer(0)},
                {"font.justification.index.mapping",
                new int[] { 1, 0 }},
                {"font.default.linespacing.values", new int[] { 1, 2, 3 }},
                {"font.html.linespacing.values", new int[] { 1, 2, 3 }},
                {"font.topaz.linespacing.values", new int[] { 0, 1, 2 }},
                {"font.mobi.linespacing.values", new int[] { 1, 2, 3 }},
                {"font.wordsperline.default", new Integer(2)},

                {"font.contrast.list", new String[] { "muy claro", "claro", "predeterminado",
                        "oscuro", "muy oscuro" }},
                {"font.contrast.value.list", new int[] { 2, 1, 0, -1, -2 }},
                {"font.contrast.default", new Integer(2)},

                // Radio button size
                {"font.radio.button.size", new Integer(9)},

                {"fontdialog.text.fixedlayout",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
                {"fontdialog.text.fixedlayout.bold",
                FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},

                {"font.menu.action.animate", "Animación"},
                {"font.menu.action.virtualpanel", "Panel virtual"},
                {"font.menu.action.cropmargin", "Ajustar a pantalla"},
                {"font.menu.action.autocrop", "Recortar los márgenes"},
                {"font.menu.action.pagerefresh", "Recargar página"},
                {"font.menu.action.dualpagespread", "Vista previa de doble página"},

                {"font.menu.fontsize.border", BorderFactory.createEmptyBorder(pixVal(0F), pixVal(3F),
                        pixVal(3F), pixVal(3F))},

                {"font.menu.tab.font", "FUENTE"},
                {"font.menu.tab.page", "PÁGINA"},
                {"font.menu.tab.readingprogress", "LEYENDO"},
                {"font.menu.readingprogress.title", "Progreso de lectura"},
                {"font.menu.readingprogress.bottom.border", new Integer(pixVal(0.48F))},

                {"font.menu.toggle.dimension",
                new Dimension(pixVal(72.29F), pixVal(20.74F))},

                {"font.menu.toggle.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},

                // GOTO MENU

                // DIALOG
                {"goto.dialog.title", "Ir a"},
                {"goto.dialog.toc.title", "Índice"},

                // Navigator
                {"goto.menu.text", "Ir a..."},
                {"goto.menu.toc.text", "Índice..."},

                // BUTTON
                {"goto.menu.button.text", "Ir a"},
                {"goto.menu.label.font",
                FontCache.getInstance().getFont("Serif", Font.BOLD, 8)},
                {"goto.menu.button.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

                {"goto.menu.action.cover", "Portada"},
                {"goto.menu.action.beginning", "Comienzo"},
                {"goto.menu.action.toc", "Índice"},
                {"goto.menu.action.ending", "Fin"},

                {"goto.menu.action.input.title", "Ir a página o posición"},
                {"goto.menu.action.input", "Página o posición"},

                {"goto.menu.action.button.same_width", Boolean.TRUE},
                {"goto.menu.action.page", "PÁGINA"},
                {"goto.menu.action.location", "UBICACIÓN"},
                {"goto.menu.action.cancel", "CANCELAR"},

                {"goto.menu.input.label.pagerange_location",
                "Introduce una página ({0}) o posición ({1} - {2})"},
                {"goto.menu.input.label.pagemax_location",
                "Introduce una página (1 - {0}) o posición ({1} - {2})"},
                {"goto.menu.input.label.pageempty_location",
                "Introduce una página o posición ({1} - {2})"},
                {"goto.menu.input.label.pagerange", "Introduce una página ({0})"},
                {"goto.menu.input.label.pagemax", "Introduce una página (1 - {0})"},
                {"goto.menu.input.label.pageempty", "Introduce una página"},
                {"goto.menu.input.label.location", "Introduce una posición ({0} - {1})"},
                {"goto.menu.input.commandbar.border",
                new EmptyBorder(pixVal(17.28F), pixVal(0F), pixVal(7.2F), pixVal(0F))},
                {"goto.menu.action.button.border", new CompoundBorder(
                new ThinBorder(pixVal(2.2F), pixVal(2.2F)),
                new EmptyBorder(pixVal(8.64F), pixVal(5.24F), pixVal(8.64F), pixVal(5.24F)))},
                {"goto.menu.action.buttonPreferredSize",
                new Dimension(pixVal(94.42F), pixVal(27.17F))},

                // ANNOTATIONS

                // PUBLIC NOTE
                {"annotation.dialog.public.note.goto.text", "Ver Notas"},

                // ANNOTATION BUTTON
                {"notescard.view.annotation.text", "Ver Notas"},

                // LINK-BROWSING
                {"link.panel.button.font",
                FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

                // SELECT MENU
                {"search.menu.selected.icon",
                            createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")},
                {"select.dialog.border.radius", new Integer(pixVal(0F))},
                {"select.dialog.border.thickness", new Integer(pixVal(0.72F))},

                // PROGRESS TRACKER
                {"reader.text.ellipses", new Character('\u2026')},
                {"reader.progressbar.pattern", "{0} \u00b7 {1}"},
                {"reader.progressbar.font",
                FontCache.getInstance().getFont("dialog", Font.BOLD, 6)},
                {"reader.progressbar.percentage", NumberFormat.getPercentInstance()},
                {"reader.progressbar.short.location", "Pos. {0}"},
                {"reader.progressbar.short.pagename", "Página {0}"},
                {"reader.progressbar.short.max.location", "Pos. {0} de {1}"},
                {"reader.progressbar.short.max.page", "Página {0} de {1}"},
                {"reader.progressbar.color.background", KindleColor.white},
                {"reader.progressbar.scrubber.text", "\u25b2"},
                {"reader.progressbar.color.gray", KindleColor.darkGray},
                {"reader.progressbar.color.default", KindleColor.black},

                // Snippet widget
                {"snippet.widget.font",
                FontCache.getInstance().getFont("Serif", Font.BOLD, 8)},
                {"snippet.widget.snippet.font",
                FontCache.getInstance().getFont("Palatino", Font.PLAIN, 7)},
                {"snippet.widget.snippet.linespacing", new Integer(0)},

                {"reader.content.font_size_index", new Integer(4)},
                {"reader.content.line_spacing", new Integer(1)},
                {"reader.content.letter_spacing", new Integer(1)},
                {"reader.content.contrastLevel", new Integer(0)},
                {"reader.content.justification", new Integer(1)},
                {"reader.content.fontBoldIndex", new Integer(0)},

                {"reader.content.zeroMargin.leftMargin", new Integer(0)},
                {"reader.content.zeroMargin.rightMargin", new Integer(0)},
                {"reader.content.zeroMargin.topMargin", new Integer(0)},
                {"reader.content.zeroMargin.bottomMargin", new Integer(0)},

                {"topaz.line.spacing.default", new Integer(0)},

                // SELECT MENU
                {"select.command.button.same_width", Boolean.TRUE},
                {"select.more.label", "Más"},
                {"select.more.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more.png")},
                {"select.more.selected.icon",
                            createImageIcon("/com/amazon/ebook/reader/assets/cab_more_active.png")},
                {"select.more.disabled.icon",
                            createImageIcon("/com/amazon/ebook/reader/assets/cab_more_disabled.png")},

                // Sizes of the MORE dialog
                {"select.more.portrait.size", new Rectangle(0, 0, (pixVal(215.817F)),
                        (pixVal(235.700F)))},
                {"select.more.landscape.size", new Rectangle(0, 0, (pixVal(291.607F)),
                        (pixVal(235.700F)))},
                {"select.more.dialog.title", "Más opciones"},
                {"select.more.dialog.title.border", new EmptyBorder(pixVal(8.7F),
                        pixVal(4.326F), pixVal(3.3F), pixVal(12F))},

                // Select String Constants for Note, Highlight

                {"select.note.label", "Añadir nota"},
                {"select.note.edit", "EDITAR"},
                {"select.note.edit.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
                {"select.note.delete", "ELIMINAR"},

                {"select.highlight.label", "Subrayado"},
                {"select.highlight.remove", "Eliminar"},
                {"select.dialog.maxtabs", new Integer(3)},

                // SMARTCARD / MAGNIFIER
                {"smartcard.dialog.padding", new Integer(pixVal(10.19F))},

                // SELECTION
                {"selection.filtering.default.delta", new Integer(pixVal(20F))},
                {"selection.filtering.optimal.delta", new Integer(pixVal(12F))},
                {"selection.panel.bounds", new Rectangle(0, 0, 1, 1)},

                // Underline
                {"selection.underline.height", new Integer(pixVal(1.5F))},
                {"selection.underline.marker.side.width", new Integer(pixVal(3F))},
                {"selection.underline.marker.side.margin", new Integer(pixVal(3F))},
                {"selection.underline.marker.top.width", new Integer(pixVal(2F))},
                {"selection.underline.marker.top.margin", new Integer(pixVal(5F))},

                {"header.height", new Integer(pixVal(19.7F))},

                // SYNCHRONIZE LAST/FURTHEST READ
                {"sync.lpr.menu.text",
                "{0,select,mrpr{Sincronizar la última página leída} other{Sincronizar la página leída más avanzada}}"},
                {"sync.lpr.button.text", "Sincronizar"},

                // PASSWORD DIALOG
                {"passworddialog.prompt.enterpassword", "Introduce la contraseña"},
                {"passworddialog.buttontext.cancel", "CANCELAR"},
                {"passworddialog.buttontext.ok", "Aceptar"},
                {"passworddialog.portrait.size", new Rectangle(0, 0,
                        (pixVal(215.827F)), pixVal(144.845F))},
                {"passworddialog.landscape.size", new Rectangle(0, 0,
                        (pixVal(291.607F)), pixVal(132.379F))},
                {"passworddialog.panel.border", new EmptyBorder(0, pixVal(10.80F), 0,
                        pixVal(10.80F))},
                {"passworddialog.panel.passwordfield.size", new Dimension(pixVal(237.74F),
                        pixVal(17.746F))},
                {"passworddialog.panel.passwordfield.border", new CompoundBorder(
                new LineBorder(Color.BLACK, 2), new EmptyBorder(pixVal(1.481F),
                        pixVal(3.837F), pixVal(1.481F), 0))},
                {"passworddialog.panel.gap", new Integer(pixVal(8.49F))},
                {"passworddialog.enterpasswordfield.length", new Integer(10)},

                // NOTE EDITOR
                {"noteeditor.button.same_width", Boolean.TRUE},
                {"noteeditor.title", "Nota"},
                {"noteeditor.save", "GUARDAR"},
                {"noteeditor.cancel", "CANCELAR"},
                {"noteeditor.delete", "ELIMINAR"},
                {"noteeditor.dialog.dimension",
                new Dimension(pixVal(24.00F), pixVal(24.00F))},

                // Command bar borders
                {"reader.commandbar.button.border", new CompoundBorder(
                new ThinBorder(pixVal(2.20f), pixVal(2.20f)),
                new EmptyBorder(pixVal(6.955f), pixVal(6.955f), pixVal(6.955f),
                        pixVal(6.955f)))
                },

                {"reader.commandbar.button.border.ru", new CompoundBorder(
                new RoundBorder(pixVal(1.19f), pixVal(1.19f), 1,
                        KindleColor.white, KindleColor.white), new EmptyBorder(
                        pixVal(6.955f), pixVal(2.17f), pixVal(6.955f), pixVal(2.17f)))
                },

                {"reader.commandbar.landscape.border",
                new EmptyBorder(pixVal((float) 13.43), pixVal((float) 12.00),
                        pixVal((float) 6.236), pixVal((float) 12.00))},

                {"noteeditor.commandbar.button.border", new CompoundBorder(
                new ThinBorder(pixVal(2.20f), pixVal(2.20f)),
                new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f),
                        pixVal(4.055f)))
                },

                {"caretdialog.caret.padding", new Integer(pixVal(2.40F))},
                {"reader.state.global", "reader.glb"},

                // ROTATION BUTTON
                {"menu.common.action.rotation.lock.text", "Bloquear rotación"},
                {"menu.common.action.rotation.unlock.text", "Desbloquear rotación"},
                // Attributes for pdf brightness mode

                {"pdf.lightest.text", "BRILLO AL MÁXIMO"},
                {"pdf.darkest.text", "BRILLO AL MÍNIMO"},
                {"pdf.normal.text", "NORMAL"},
                {"pdf.contrast.text.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},

                // Low disk space alert
                {"gui.alert.low_disk_space_for_annotation.text",
                "No hay memoria suficiente en el Kindle para añadir o editar notas o marcadores en este documento. Para liberar espacio de memoria, elimina contenido desde Inicio."},
                {"gui.alert.low_disk_space_for_annotation.title", "Memoria baja"},
                {"gui.alert.low_disk_space_for_annotation.log.dnt",
                "CannotAddOrEditNotesOrMarksLowMemory"},

                // Sharing
                {"sharing.dialog.button.text", "Compartir"},
                {"sharing.dialog.button.aria.label", "Compartir"},
                {"sharing.dialog.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/share.png")},
                {"sharing.dialog.button.icon.disabled",
                            createImageIcon("/com/amazon/ebook/reader/assets/share_disabled.png")},
                {"sharing.dialog.button.icon.xor", createImageIcon("/com/amazon/ebook/reader/assets/shareXOR.png")},
                {"sharing.dialog.title", "Notas y subrayados compartidos"},
                {"sharing.button.font",
                FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
                {"sharing.button.text","Compartir"},

                // Aa menu button
                {"aamenu.button.text.kpp", "Aa"},
                {"aamenu.button.font.kpp",
                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 13)},

                {"platform.screen.dpi", new Integer(pixVal(72f))},
                {"font.menu.size.list",
                new int[][] { { 7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37,
                        43 } }

                        }, // 14 sizes

                        // Indic font size mapping
                        {"font.size.mapping.indic",
                        new float[] { 8.49f, 9.17f, 10.53f, 11.55f, 12.57f, 13.07f,
                                13.58f, 14.71f, 15.85f, 16.98f, 19.00f, 22.00f, 25.00f, 29.21f }},

                        // CJK font size mapping
                        {"font.size.mapping.cjk",
                        new float[] { 7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.03f,
                                11.88f, 13.58f, 15.28f, 16.98f, 19.00f, 22.00f, 25.00f, 29.20f }},

                        // font size mapping
                        {"font.size.mapping",
                        new float[] { 7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 11.545f,
                                12.56f, 14.03f, 15.5f, 16.98f, 19.00f, 22.00f, 25.00f, 29.20f }},

                        {"font.wordsperline.margin.list", new int[] { pixVal(50.94f),
                        pixVal(33.96f), pixVal(16.98f) }},

                        {"font.wordsperline.margin.list.pdf", new int[] {
                        pixVal(16.9811F), pixVal(11.8868F), pixVal(6.7925F) }},

                        {"font.boldandsize.label.size",
                        new Dimension(pixVal(41.58F), pixVal(25.87F))},
                        {"font.slider.text.font",
                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
                        {"font.slider.label.size",
                        new Dimension(0, pixVal(17.25F))},
                        {"font.slider.height", new Integer(pixVal(25.87F))},
                        {"font.bold.slider.levels", new Integer(5)},
                        {"font.size.slider.levels", new Integer(14)},
                        {"font.size.slider.panel.border", new EmptyBorder(0,
                                pixVal(1.7F), 0, 0)},
                        {"font.size.label", "Tamaño"},
                        {"font.size.label.accessibility",
                        "El control deslizante de tamaño usa los botones más y menos."},

                        {"font.menu.panel.size.onlySize", new Rectangle(0, pixVal(23.77F),
                                pixVal(215.66F), pixVal(64.53F))},

                        {"font.resize.menu.panel.border", new EmptyBorder(0, 0, 0, 0)},
                        {"font.resize.dialog.label.size",
                        new Dimension(pixVal(150), pixVal(25.87F))},
                        {"font.size.label.resize.dialog", "TAMAÑO DE FUENTE"},

                        {"font.minusPlus.button.size", new Dimension(pixVal(20.5F),
                                pixVal(20.5F))},
                        {"font.plus.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus.png")},
                        {"font.plus.button.icon.disabled",
                                    createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus_disabled.png")},
                        {"font.plus.button.icon.pressed",
                                    createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus_inverted.png")},
                        {"font.minus.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus.png")},
                        {"font.minus.button.icon.disabled",
                                    createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus_disabled.png")},
                        {"font.minus.button.icon.pressed",
                                    createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus_inverted.png")},
                        {"font.minusPlus.button.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 16)},

                        {"font.minusPlus.border.insets", new Insets(pixVal(4), pixVal(8),
                                pixVal(6.4F), pixVal(8))}, // top left bottom right
                        {"font.plus.button.text", "+"},
                        {"font.bold.plus.button.accessibility", "Aumentar el grosor de la negrita "},
                        {"font.size.plus.button.accessibility", "Aumentar el tamaño "},
                        {"font.button.accessibility.of", " de "},
                        {"font.minus.button.text", "\u2012"},
                        {"font.bold.minus.button.accessibility", "Reducir el grosor de la negrita "},
                        {"font.size.minus.button.accessibility", "Reducir el tamaño "},

                        {"goto.menu.panel.size", new Rectangle(0, 0, pixVal((float) 156.23),
                                pixVal((float) 196.98))},
                        {"goto.menu.panel.guide.size", new Rectangle(0, 0,
                                pixVal((float) 203.77), pixVal(((float) 237.74)))},

                        {"goto.menu.panel.border", new EmptyBorder(pixVal((float) 4.42),
                                pixVal((float) 4.42), pixVal((float) 4.42), pixVal((float) 4.42))},

                        // PROGRESS TRACKER
                        {"reader.progressbar.height", new Integer(pixVal(8.49F))},
                        {"reader.progressbar.footer.height", new Integer(pixVal(13.58F))},
                        {"reader.progressbar.footer.tap.padding", new Integer(pixVal(6.80F))},
                        {"reader.progressbar.gap", new Integer(pixVal(4.42F))},
                        {"reader.progressbar.margin", new Integer(pixVal(13.58F))},
                        {"reader.progressbar.padding", new Integer(pixVal(6.79F))},
                        {"reader.progressbar.filler", new Integer(pixVal(44.15F))},
                        {"reader.progressbar.page.margin", new Integer(pixVal(84.91F))},
                        {"reader.progressbar.name.margin", new Integer(pixVal(42.45F))},
                        {"goto.menu.label.border", new EmptyBorder(pixVal(1.7F),
                                pixVal(2.72F), pixVal(1.7F), pixVal(0))},

                        {"goto.menu.input.panel.size", new Rectangle(0, 0, pixVal((float) 224.15),
                                pixVal((float) 122.26))},

                        // PROGRESS TRACKER
                        {"reader.progressbar.height", new Integer(pixVal(8.49F))},
                        {"reader.progressbar.footer.height", new Integer(pixVal(13.58F))},
                        {"reader.progressbar.gap", new Integer(pixVal(4.42F))},
                        {"reader.progressbar.margin", new Integer(pixVal(13.58F))},
                        {"reader.progressbar.padding", new Integer(pixVal(6.79F))},
                        {"reader.progressbar.filler", new Integer(pixVal(44.15F))},
                        {"reader.progressbar.page.margin", new Integer(pixVal(84.91F))},
                        {"reader.progressbar.name.margin", new Integer(pixVal(42.45F))},

                        // Tap zones
                        {"scrubber.tap.width", new Integer(pixVal(101.89F))},
                        {"snippet.widget.label.height", new Integer(pixVal(13.58F))},
                        {"snippet.widget.gap", new Integer(pixVal(8.49F))},
                        {"snippet.widget.dialog.gap", new Integer(pixVal(6.79F))},
                        {"snippet.widget.margin", new Integer(pixVal(13.58F))},

                        {"snippet.widget.gap.cjk",
                        new int[] { pixVal(3.4F), pixVal(3.4F), pixVal(3.4F), pixVal(3.4F),
                                pixVal(5.09F), pixVal(5.09F), pixVal(6.79F), pixVal(6.79F) }},

                        // PDF margins
                        {"reader.content.leftMargin.pdf", new Integer(pixVal(6.7925F))},
                        {"reader.content.rightMargin.pdf", new Integer(pixVal(6.7925F))},
                        {"reader.content.topMargin.pdf", new Integer(pixVal(6.7925F))},
                        {"reader.content.bottomMargin.pdf", new Integer(pixVal(13.58F))},

                        // default margins
                        {"reader.content.leftMargin", new Integer(pixVal(16.98F))},
                        {"reader.content.rightMargin", new Integer(pixVal(16.98F))},
                        {"reader.content.topMargin", new Integer(pixVal(13.58F))},
                        {"reader.content.topMarginOffset", new Integer(pixVal(4.08F))},
                        {"reader.content.bottomMargin", new Integer(pixVal(13.58F))},
                        {"reader.content.yMargin", new Integer(pixVal(6.79F))},

                        // Select
                        {"select.insets", new Insets(pixVal(8.49F),
                                pixVal(8.49F), pixVal(8.49F),
                                pixVal(8.49F))},
                        {"select.insets.tableviewer", new Insets(pixVal(1.2F), pixVal(1.2F),
                                pixVal(1.2F), pixVal(1.2F))},
                        {"select.minimum.height", new Integer(pixVal(132.45F))},
                        {"select.minimum.width", new Integer(pixVal(222.452F))},
                        {"select.minimum.width.mini", new Integer(pixVal(120.452F))},
                        {"select.caret.height", new Integer(pixVal(5.77358F))},
                        {"select.no.commandbar.border", new EmptyBorder(0, 0, pixVal(8.49F),
                                0)},
                        {"select.dialog.percentage", new Integer(70)}, // 70%
                        {"select.dialog.handle.offset", new Integer(pixVal(13.58F))},
                        {"select.dialog.handle.offset.vertical", new Integer(pixVal(6.79F))},
                        {"select.dialog.padding", new Integer(pixVal(1.7F)) },
                        {"select.commandbar.height", new Integer(pixVal(33.84F))},

                        // Note editor and view note
                        {"noteeditor.border", new CompoundBorder(new FragmentBorder(
                        KindleColor.GRAY_05, FragmentBorder.TOP | FragmentBorder.BOTTOM,
                        2), new EmptyBorder(pixVal(8.634f), pixVal(11.99f), pixVal(0f),
                                pixVal(11.99f)))},

                        {"noteeditor.gap", new Integer(pixVal(4.42f))},
                        {"noteeditor.panel.portrait.size",
                        new Dimension(pixVal((float) 215.827), pixVal((float) 173.623))},
                        {"noteeditor.panel.landscape.size",
                        new Dimension(pixVal((float) 291.607), pixVal((float) 129.060))},

                        {"viewnote.contentpanel.border", new CompoundBorder(new FragmentBorder(
                        KindleColor.GRAY_05, FragmentBorder.TOP | FragmentBorder.BOTTOM,
                        2), new EmptyBorder(pixVal(7.634F), pixVal(11.99F), pixVal(0f),
                                pixVal(11.99F)))},

                        {"viewnote.allnotes.button.border", new CompoundBorder(new EmptyBorder(
                        pixVal(7.674F), pixVal(7.195F), pixVal(7.674F), pixVal(6.955F)),
                                new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM))},

                        {"viewnote.allnotespanel.border", new EmptyBorder(0, pixVal(4.797F),
                                0, 0)},
                        {"viewnote.scrollpane.scrollbar.border",
                        new EmptyBorder(0, pixVal(7.195F), pixVal(3.837F), 0)},
                        {"viewnote.panel.portrait.size",
                        new Dimension(pixVal(215.827F), pixVal(171.510F))},
                        {"viewnote.panel.landscape.size", new Dimension(pixVal(291.607F),
                                pixVal(127.003F))},
                        {"viewnote.commandbar.border.landscape",
                        new EmptyBorder(pixVal(5.516F), pixVal(12.0F), pixVal(5.516F),
                                pixVal(12.0F))},
                        {"viewnote.commandbar.border.portrait",
                        new EmptyBorder(pixVal(7.195F), pixVal(10.0F), pixVal(7.195F),
                                pixVal(10.0F))},
                        {"viewnote.commandbar.button.prefsize",
                        new Dimension(pixVal(47.962F), pixVal(24.138F))},

                        {"font.contrast.panel.size", new Rectangle(0, 0, pixVal(210.570F),
                                pixVal(74.720f))},

                        {"pdfconrast.panel.border", new EmptyBorder(0,
                                pixVal(1.7F), 0, 0)},
                        {"pdfconrast.panel.size", new Dimension(pixVal(230f),
                                pixVal(26.88f))},

                        // Footer
                        {"chrome.footer.insets", new Insets(pixVal(0.68F), 0, 0, 0)},
                        {"chrome.footer.border.thickness",
                        new Integer(pixVal(0.68F))},
                        {"chrome.footer.border.color", KindleColor.black},

                        {"moremenu.icon.normal", "/com/amazon/ebook/reader/assets/rightArrow.png"},
                        {"moremenu.icon.disabled","/com/amazon/ebook/reader/assets/rightArrow_disabled.png" },
                        {"moremenu.icon.pressed", "/com/amazon/ebook/reader/assets/rightSelectedArrow.png"},
                        {"moremenu.backbutton.iconchar", "<"},
                        {"moremenu.backbutton.iconchar.font",
                        FontCache.getInstance().getFont("dialog", Font.BOLD, 16)},
                        {"moremenu.backbutton.width", new Integer(pixVal(23.77F))},

                        {"moremenu.title.font",
                        FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

                        // Tabbed dialog
                        {"tabbeddialog.tabbutton.height", new Integer(pixVal(22.42F))},
                        {"tabbeddialog.preffered.width", new Integer(0)},
                        {"tabbeddialog.preffered.height", new Integer(0)},
                        {"tabbeddialog.nonselectedborder.size",
                        new Integer(pixVal(0.68F))},
                        {"tabbeddialog.selectedborder.size", new Integer(pixVal(1.36F))},
                        {"tabbeddialog.border.color", KindleColor.BLACK},
                        {"tabbeddialog.inactive.tab.color", KindleColor.GRAY_05},
                        {"tabbeddialog.vertical.inset", new Integer(pixVal(13.58F))},
                        {"tabbeddialog.horizontal.inset", new Integer(pixVal(3.40F))},
                        {"tabbeddialog.selected.font",
                        FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
                        {"tabbeddialog.unselected.font",
                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},

                        // Launch more bar
                        {"launchmore.bar.height", new Integer(pixVal(30.57F))},
                        {"launchmore.bar.border.size", new Integer(pixVal(0.34F))},

                        {"launchmore.bar.inner.margin.border", new EmptyBorder(pixVal(1.02F),
                                0, pixVal(1.02F), 0)},
                        {"launchmore.bar.button.middle.margin.border", new EmptyBorder(0,
                                pixVal(10.19F), 0, pixVal(10.19F))},
                        {"launchmore.bar.button.right.margin.border",
                        new EmptyBorder(0, pixVal(10.19F), 0, pixVal(3.4F))},
                        {"launchmore.bar.button.left.margin.border",
                        new EmptyBorder(0, pixVal(3.4F), 0, pixVal(10.19F))},
                        {"launchmore.bar.empty.border", new FragmentBorder(KindleColor.WHITE,
                                FragmentBorder.LEFT | FragmentBorder.RIGHT, pixVal(6.79F))},
                        {"launchmore.bar.font",
                        FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

                        // Table viewer

                        // Close Table Viewer
                        {"table.header.close.icon",
                                    createImageIcon("/com/amazon/ebook/reader/assets/close_icon.png")},
                        {"table.header.close.xor.icon",
                                    createImageIcon("/com/amazon/ebook/reader/assets/close_icon_inverted.png")},
                        {"table.header.close.size", new Dimension(pixVal(17.2F), pixVal(17.2F))},
                        {"table.header.bounds.portrait",
                        new Rectangle(0, 0, pixVal(258.94F),pixVal( 20f))},
                        {"table.header.bounds.landscape",
                        new Rectangle(0, 0, pixVal(349.76F),pixVal( 21f))},

                        // Pan Table Viewer
                        {"table.viewer.panning.selection.min.bounds", new Integer(pixVal(25F))},
                        {"table.viewer.panning.selection.max.x.bounds", new Integer(pixVal(232f))},
                        {"table.viewer.panning.selection.max.y.bounds", new Integer(pixVal(323f))},
                        {"table.viewer.panning.selection.positive", new Integer(pixVal(25f))},
                        {"table.viewer.panning.selection.negative", new Integer(pixVal(25f))},
                        {"table.viewer.panning.selection.neutral",new Integer(pixVal(0f))},
                        {"table.viewer.panning.selection.min.pan.value", new Integer(pixVal(4.5F))},

                        // 70% of the scaled width
                        {"table.viewer.pan.whisperTouch.deltax", 
                            new Integer ((int)((pixVal(257.28f))*(0.7)))},
                        // Close Button for Table Viewer
                        {"viewer.closebutton.icon", 
                                    createImageIcon("/com/amazon/ebook/reader/assets/iconClose.png")},
                        {"viewer.closebutton.icon.portrait.point.topLeft",
                        new Point(pixVal(229.20F), pixVal(10.56F))},

                        {"viewer.closebutton.icon.landscape.point.topLeft",
                        new Point(pixVal(319.44F), pixVal(10.56F))},

                        {"viewer.closebutton.tapzone.portrait.rectangle",
                        new Rectangle(pixVal(229.20F), pixVal(10.56F), pixVal(16.98F),pixVal( 16.98F))},

                        {"viewer.closebutton.tapzone.landscape.rectangle", new Rectangle(
                                pixVal(319.44F), pixVal(10.56F), pixVal(16.98F),pixVal( 16.98F))},

                        {"table.viewer.screen.start.coordinate", new Integer(pixVal(0F))},

                        {"table.viewer.static.cab.position.start", new Integer(pixVal(24F))},

                        // Reader Confirmation Dialog
                        {"ReaderConfirmationDialog.width", new Integer(pixVal(214.640F))},
                        {"ReaderConfirmationDialog.insets", new Insets(pixVal(21.4F),
                                pixVal(21.74F), pixVal(21.4F), pixVal(21.74f))},
                        {"ReaderConfirmationDialog.border.insets", new Insets(pixVal(1.7F),
                                pixVal(1.7F), pixVal(1.7F), pixVal(1.7f))},
                        {"ReaderConfirmationDialog.content.insets", new Insets(pixVal(8.49F),
                                pixVal(8.83F), pixVal(8.49F), pixVal(8.83F))},
                        {"ReaderConfirmationDialog.description.insets",
                        new Insets(pixVal(3.4F), 0, 0, 0)},
                        {"ReaderConfirmationDialog.message.border.insets",
                        new Insets(pixVal(6.8F), pixVal(10.19F), pixVal(5.44F),
                                pixVal(10.19F))},

                        // Reader clock
                        {"reader.clock.width", new Integer(pixVal(31.20F))},
                        {"reader.clock.heigth", new Integer(pixVal(9.60F))},
                        {"reader.clock.top.margin", new Integer(pixVal(1.20F))},
                        {"reader.clock.label.text", "Mostrar reloj durante lectura"},
                        {"reader.clock.toggle.dimension",
                        new Dimension(pixVal(58.56F), pixVal(18.24F))},
                        {"reader.clock.label.font",
                        FontCache.getInstance().getFont("dialog", Font.BOLD, 6)},
                        {"reader.clock.height.inset", new Integer(pixVal(2.40f))},
        };

        // Replaces nothing by itself. It only stores three fourteen-entry float arrays under the
        // same keys that the default table uses, with different values. For example, the plain
        // mapping here starts at 7.33 and ends at 29.75, whereas the default starts at 7.13 and
        // ends at 29.20. The CJK list here is whole or half-point steps from 7 to 37. Each array
        // must keep fourteen entries so that an index chosen against the default table stays in
        // range.
        CONTENTS_600x800_167 = new Object[][] {
                {"font.size.mapping.indic",
                new float[] { 9.05f, 9.92f, 10.78f, 11.64f, 12.5f, 13.15f, 13.80f,
                        15.09f, 16.38f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f }},
                {"font.size.mapping.cjk",
                new float[] { 7f, 8f, 9f, 11f, 13f, 14.5f, 16f, 19f, 22f, 25f,
                        28f, 31f, 34f, 37f }},
                {"font.size.mapping",
                new float[] { 7.33f, 8.19f, 9.05f, 9.92f, 10.78f, 11.64f, 12.93f,
                        14.23f, 15.95f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f }}, };

        // These three font mapping arrays repeat the default table's values exactly, entry for
        // entry. The two margin lists, however, are written as raw integers (150, 100, 50 and 50,
        // 35, 20) rather than passed through pixVal as the default table's margin lists are. Both
        // margin lists keep three entries in descending order, like their defaults, which matters
        // if a caller indexes them with "font.wordsperline.default" (2) from the default table.
        CONTENTS_758x1024_212 = new Object[][] {
                {"font.size.mapping.indic",
                new float[] { 8.49f, 9.17f, 10.53f, 11.55f, 12.57f, 13.07f, 13.58f,
                        14.71f, 15.85f, 16.98f, 19.00f, 22.00f, 25.00f, 29.21f }},
                {"font.size.mapping.cjk",
                new float[] { 7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.03f, 11.88f,
                        13.58f, 15.28f, 16.98f, 19.00f, 22.00f, 25.00f, 29.20f }},
                {"font.size.mapping",
                new float[] { 7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 11.545f, 12.56f,
                        14.03f, 15.5f, 16.98f, 19.00f, 22.00f, 25.00f, 29.20f }},
                {"font.wordsperline.margin.list", new int[] { 150, 100, 50 }},
                {"font.wordsperline.margin.list.pdf", new int[] { 50, 35, 20 }}, };

        // Holds only the three font size mapping arrays, each with fourteen ascending entries. The
        // CJK and plain lists are identical except for the last entry, 29.04 against 29.28, while
        // the Indic list starts higher at 8.4. Unlike the 758x1024 table, no margin lists are
        // given here.
        CONTENTS_1072x1448_300 = new Object[][] {
                {"font.size.mapping.indic",
                new float[] { 8.4f, 9.36f, 10.56f, 11.52f, 12.48f, 12.96f, 13.44f,
                        14.64f, 15.84f, 17.04f, 19.68f, 22.56f, 25.92f, 29.28f }},
                {"font.size.mapping.cjk",
                new float[] { 6.96f, 7.92f, 8.4f, 9.36f, 10.56f, 11.52f, 12.48f,
                        13.92f, 15.36f, 17.04f, 19.20f, 22.08f, 25.20f, 29.04f }},
                {"font.size.mapping",
                new float[] { 6.96f, 7.92f, 8.4f, 9.36f, 10.56f, 11.52f, 12.48f,
                        13.92f, 15.36f, 17.04f, 19.20f, 22.08f, 25.20f, 29.28f }}
        };

    }
}
