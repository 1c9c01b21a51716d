/*
 * Spanish-locale table for the item information view. It holds fonts, colours, Integer offsets and
 * widths, menu labels for books, periodicals, audio, applications and collections, delete-dialog
 * text and format patterns. ListResourceBundle turns the array from getContents into a key lookup
 * on first use, and callers cast each value to the type its key holds. getString on a font, colour
 * or Integer key throws ClassCastException. Every font and MessageFormat object is built once
 * during class initialisation, so an exception from FontProvider surfaces there as
 * ExceptionInInitializerError.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Several numbers repeat under separate keys: 334 for vi.widget.default.width and vi.widget.width,
 * 189 for vi.y.margin and vi.y.offset, and 446 for vi.audio.offset and vi.diskusage.offset.
 * Editing one of these numbers leaves its twin unchanged, so code that reads the other key will
 * not follow. Narrator, date and length each come both as a plain .format string and as a prebuilt
 * .message.format object. For example, the narrator MessageFormat given "Voz" produces "Narrador:
 * Voz".
 */
public class ViewInfoResources_es extends ListResourceBundle {

    /**
     * Count-bearing patterns follow MessageFormat and ChoiceFormat rules. vi.diskusage.format with
     * 512 gives "Usando 512 bytes", and vi.view.collections.template with 3 gives "Colecciones
     * asignadas (3)". vi.collection.author.template is a ChoiceFormat pattern: 0 gives "0
     * elementos", 1 gives "1 elemento", and 4 picks the 2# branch. That branch's
     * {0,number,integer} still needs a MessageFormat pass to become "4 elementos". The
     * MessageFormat objects in this table are single instances shared by every caller of the
     * bundle.
     */
    static final Object[][] CONTENTS = {

        { "vi.widget.font",                                   FontProvider.getInstance().getFontWithFlags(279, true, true) },
        { "vi.widget.default.width",                          new Integer(334) },
        { "vi.widget.width",                                  new Integer(334) },
        { "vi.widget.textline.offset",                        new Integer(6) },
        { "vi.title.font",                                    FontProvider.getInstance().getFontWithFlags(279, true, false) },
        { "vi.title.collection.font",                         FontProvider.getInstance().getFontWithFlags(791, true, true) },
        { "vi.title.color",                                   Colors.f },
        { "vi.author.font",                                   FontProvider.getInstance().getFontWithFlags(275, true, false) },
        { "vi.author.collection.font",                        FontProvider.getInstance().getFontWithFlags(787, true, true) },
        { "vi.author.color",                                  Colors.f },
        { "vi.icon.font",                                     FontProvider.getInstance().getFont(270) },
        { "vi.audio.font",                                    FontProvider.getInstance().getFont(275) },
        { "vi.cursor.height",                                 new Integer(5) },
        { "vi.x.margin",                                      new Integer(70) },
        { "vi.y.margin",                                      new Integer(189) },
        { "vi.x.colbuffer",                                   new Integer(30) },
        { "vi.title.offset",                                  new Integer(54) },
        { "vi.title.spacing",                                 new Integer(26) },
        { "vi.author.offset",                                 new Integer(2) },
        { "vi.author.masthead.offset",                        new Integer(130) },

        { "vi.filename.offset",                             new Integer(118) },

        { "vi.masthead.offset",                               new Integer(35) },
        { "vi.icon.offset",                                   new Integer(9) },
        { "vi.audio.offset",                                  new Integer(446) },
        { "vi.audio.spacing",                                 new Integer(27) },
        { "vi.narrator.format",                               "Narrator: {0}" },
        { "vi.pubdate.format",                                "Date: {0}" },
        { "vi.length.format",                                 "Length: {0}" },
        { "vi.narrator.message.format",                       new MessageFormat("Narrador: {0}") },
        { "vi.pubdate.message.format",                        new MessageFormat("Fecha: {0}") },
        { "vi.length.message.format",                         new MessageFormat("Longitud: {0}") },
        { "vi.y.offset",                                      new Integer(189) },
        { "vi.y.spacing",                                     new Integer(48) },
        { "vi.y.big.spacing",                                 new Integer(96) },
        { "vi.cover.x.offset",                                new Integer(379) },
        //top of text area to top of cover image
        { "vi.cover.y.offset",                                new Integer(-15) },
        { "vi.cover.x.margin",                                new Integer(439) },
        { "vi.cover.y.margin",                                new Integer(230) },
        { "vi.cover.max.width",                               new Integer(150) },
        { "vi.cover.bottom.margin",                           new Integer(50) },
        { "vi.cover.background.color",                        Colors.f },
        { "vi.cover.buffer",                                  new Integer(4) },
        
        { "vi.cover.background.collection.fill.color",        Colors.l },  
        { "vi.cover.background.collection.line.color",        Colors.f },
        { "vi.cover.collection.y.offset",                     new Integer(5) },   
        { "vi.cover.collection.x.offset",                     new Integer(5) },
        { "vi.cover.collection.num.shadows",                  new Integer(3) },

        { "vi.unknown.data",                                 "Desconocido" },

        { "vi.goto.lastpage",                                "Ir a la última página leída" },
        { "vi.goto.firstarticle",                            "Ir al primer artículo" },
        { "vi.goto.beginning",                                "Ir al principio" },
        { "vi.goto.location",                                "Ir a la posición..." },
        { "vi.goto.page",                                    "Ir a la página..." },
        { "vi.goto.index",                                   "Ir al índice" },
        { "vi.goto.frontpage",                               "Ir a la portada" },
        { "vi.goto.section",                                "Ir a secciones y artículos" },

        { "vi.bookdesc",                                     "Descripción del libro" },
        { "vi.searchbook",                                   "Buscar en este libro" },
        { "vi.searchdoc",                                    "Buscar en este documento" },
        { "vi.mynotes",                                      "Notas y marcadores" },
        { "vi.mybookmarks",                                  "Mis marcadores" },
        { "vi.remove.device",                                "Quitar del dispositivo" },
        { "vi.delete.device",                                "Eliminar este libro" },
        { "vi.delete.mp3",                                    "Eliminar este archivo" },
        { "vi.delete.document",                              "Eliminar este documento" },
        { "vi.buy.now",                                      "Comprar este libro ahora" },
        { "vi.search.sample",                                "Buscar en esta muestra" },
        { "vi.delete.sample",                                "Eliminar esta muestra" },
        { "vi.search.issue",                                "Buscar en este número" },
        { "vi.search.blog",                                  "Buscar en este blog" },
        { "vi.keep.issue",                                   "Conservar este número" },
        { "vi.dont.keep.issue",                              "No conservar este número" },
        { "vi.delete.issue",                                 "Eliminar este número" },
        { "vi.delete.blog",                                  "Eliminar este blog" },

        { "vi.resume.playing",                               "Reanudar reproducción" },
        { "vi.start.beginning",                              "Comenzar por el principio" },

        { "vi.start.application",                            "Abrir" },
        { "vi.description.application",                      "Descripción" },
        { "vi.support.application",                          "Atención" },
        { "vi.update.application",                          "Descargar última versión" },
        { "vi.delete.application",                           "Eliminar" },
        { "vi.diskusage.offset",                              new Integer(446) },
        { "vi.diskusage.format",                              "Usando {0,number,integer} bytes" },
        { "vi.diskusage.font",                                 FontProvider.getInstance().getFont(270) },
        { "vi.activecontent.version.format",                  "Versión {0}" },
        { "vi.activecontent.version.offset",                 new Integer(25) },
        { "vi.activecontent.version.font",                     FontProvider.getInstance().getFontWithFlags(19, true, false) },
        
        { "vi.view.collections.template",                     "Colecciones asignadas ({0})" },
        { "vi.add.collections",                               "Añadir a la colección..." },

        { "vi.disabled.color",                                Colors.L },
        { "vi.enabled.color",                                 Colors.f },

        { "vi.delete.dialog.title",                           "Eliminar contenido" },
        { "vi.delete.collection.dialog.title",                "Eliminar colección" },
        { "vi.delete.dialog.text",                            "Este contenido se eliminará permanentemente. ¿Deseas continuar?" },
        { "vi.delete.dialog.text.collection",                 "Esta colección se eliminará permanentemente, pero el contenido no se verá afectado y seguirá en el Kindle. ¿Deseas continuar?" },
        { "vi.delete.dialog.text.kindleapp",                  "Este contenido y su configuración se eliminarán permanentemente. ¿Deseas continuar?" },
        { "vi.collection.author.template",                     "0#0 elementos|1#1 elemento|2#{0,number,integer} elementos"},
        { "vi.open.collection",                               "Abrir colección" },
        { "vi.edit.collection",                               "Añadir/quitar contenido" },
        { "vi.rename.collection",                               "Cambiar nombre de colección" },
        { "vi.delete.collection",                               "Eliminar colección" },
       
        { "vi.goto.lastpage.sound",                           "Go to Last Page Red" },

        { "vi.view.sound.template",                           "vista de la información" },

        { "vi.item.color.background",                          Colors.K },
        { "vi.item.color.foreground",                         Colors.f },
         
        /** list widget default preferences **/
        { "vi.newspaper.magazine.widget.width",                new Integer(275) },
        { "vi.magazine.widget.width",                          new Integer(295) },
        { "vi.newspaper.widget.width",                         new Integer(290) },
        { "vi.delete.default.title.text", "" },
        { "vi.default.row.height", new Integer(0) },
        { "vi.icon.receipt",                                  "recibo" },
        /**end list widget default preferences **/
        /*Start: Periodical type and their max width**/
        /*Page Num Column Asset details*/ 
        { "vi.page.num.of.columns",                                        new Integer(1)},               
        /*Periodical type asset tags*/ 
        { "vi.periodical.type.max.width",                                  new Integer(500)},
        { "vi.periodical.type.max.height",                                 new Integer(55)},
        /*End: Periodical type and their max width*/
    };

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() { return CONTENTS; }

}
