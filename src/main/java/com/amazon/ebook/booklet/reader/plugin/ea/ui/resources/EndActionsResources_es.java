/*
 * Builds the Spanish resource tables for the start/end actions plugin, all filled in the
 * constructor of this KindleResourceBundle subclass. CONTENTS_DEFAULT pairs each key with a
 * translated string, a message pattern, a font taken from FontCache, a size or margin, an image
 * icon or a Swing border. The three other tables map the same seventeen image keys to resource
 * paths that differ only in their small, normal or large folder. Nothing here decides which table
 * is used at run time.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Spanish resources for the start/end actions plugin.
 */
public class EndActionsResources_es extends KindleResourceBundle
{
    /**
     * Instantiate the class
     */
    public EndActionsResources_es()
    {
        // Each row is a {key, value} pair, and the value types vary: String, Integer, Dimension,
        // Rectangle, Insets, Font, Border or icon, so callers must cast to the type stored. Most
        // measurements go through pixVal; since pixVal's result is passed to Dimension, it is an
        // int, and bare pixVal entries autobox to Integer like the wrapped ones. The spinner delay
        // (750 ms), the xor insets, the divider height and counts such as numlines skip pixVal.
        // Fonts and icons are created eagerly while this constructor runs. In "{0,number,0.#}" the
        // rating shows at most one decimal, so 4.5 gives 4.5 and 4.0 gives 4.
        CONTENTS_DEFAULT = new Object[][]
        {
            // menu
            {"startactions.menuitem.name", "Acerca del libro"},
            {"startactions.dialog.title", "Acerca del libro"},

            // start actions
            {"startactions.header.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
            {"startactions.header.subtitle.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"startactions.header.border.thickness", Integer.valueOf(pixVal(1.02F))},
            {"startactions.header.inset.top", Integer.valueOf(pixVal(6.5F))},
            {"dialogitem.star.size", Integer.valueOf(pixVal(5.0F))},
            {"dialogitem.star.gap.size", Integer.valueOf(pixVal(0.25F))},
            {"dialogitem.star.line.thickness", Integer.valueOf(pixVal(0.25F))},
            {"startactions.dialog.seeall.images.size", new Dimension(pixVal(24.38F), pixVal(37.06F))},
            {"startactions.dialog.bounds.portrait", new Rectangle(pixVal(60.0F), pixVal(0.0F), pixVal(183.0F), pixVal(303.0F))},
            {"startactions.dialog.bounds.landscape", new Rectangle(pixVal(150.0F), pixVal(0.0F), pixVal(183.0F), pixVal(235.0F))},
            {"startactions.dialog.content.padding.vert", Integer.valueOf(pixVal(2.0F))},

            // exiting manual rate dialog
            {"dialog.title", "Antes de irte..."},
            {"dialog.title.sample", "¿Te ha gustado el fragmento?"},
            {"dialog.updatingrating.title", "Actualizando..."},
            {"dialog.updatingshelf.title", "Actualizando el perfil..."},
            {"dialog.updatingshelf.spinner.delay", Integer.valueOf(750)}, // in ms, not pixVal'd
            {"dialog.updatingshelf.spinner.ring.height", Integer.valueOf(pixVal(1.3F))},
            {"dialog.updatingshelf.spinner.size", new Dimension(pixVal(9.5F), pixVal(9.5F))},
            {"dialog.updatingshelf.spinner.padding.right", Integer.valueOf(pixVal(3.1F))},
            {"dialog.updatingshelf.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},

            // rating dialog
            {"dialog.selectshelf.button.update", "ACTUALIZAR"},
            {"dialog.selectshelf.checkmark", createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png")},
            {"dialog.selectshelf.checkmark_xor", createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png")},
            {"dialog.selectshelf.options.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"dialog.selectshelf.options.height", Integer.valueOf(pixVal(27.0F))},
            {"dialog.selectshelf.options.padding.horizontal", Integer.valueOf(pixVal(4.8F))},

            // Goodreads alerts dialog
            {"dialog.error.goodreads.updateshelf.title", "Error al actualizar el perfil"},
            {"dialog.error.goodreads.updateshelf.message", "Se ha producido un error mientras se actualizaba tu perfil de Goodreads. Vuelve a intentarlo o ve al sitio web o a la aplicación de Goodreads para realizar el cambio."},
            {"dialog.error.goodreads.rating.title", "Error en la calificación"},
            {"dialog.error.goodreads.rating.message", "Se ha producido un error mientras se publicaba tu calificación. Inténtalo de nuevo."},
            {"dialog.error.goodreads.unlinked.title", "Error al actualizar el perfil"},
            {"dialog.error.goodreads.unlinked.message", "Se ha producido un error mientras se actualizaba tu perfil de Goodreads. Prueba a vincular tu cuenta de Goodreads desde la configuración de Kindle."},
            {"dialog.error.goodreads.warning.title", "¿Estás seguro/a?"},
            {"dialog.error.goodreads.warning.custom.message", "Si mueves este libro, ya no estará disponible en su estantería personalizada actual. ¿Estás seguro/a de que quieres moverlo?"},
            {"dialog.error.goodreads.warning.custom.positive", "SÍ"},
            {"dialog.error.goodreads.warning.custom.negative", "CANCELAR"},
            {"dialog.error.goodreads.warning.remove.message", "Si eliminas un libro perderás toda la actividad relacionada con ese libro (\"me gusta\", comentarios, calificaciones, reseñas, citas, etc.) almacenada en tu perfil de Goodreads."},
            {"dialog.error.goodreads.warning.remove.positive", "ELIMINAR"},
            {"dialog.error.goodreads.warning.remove.negative", "CANCELAR"},

            // general
            {"general.checkmark", "\u2713"},
            {"general.arrow", "\u25b6"},
            {"general.space.nonbreaking", "\u00A0"}, // &nbsp;
            {"general.star.filled", "\u2605"}, // black star
            {"general.star.empty", "\u2606"}, // white star
            {"general.num.reviews.format", "({0})"},
            {"general.arrow.withspace", "\u00A0"+"\u25b6"},
            {"general.divider.height", Integer.valueOf(1)},
            {"general.seeinstorelink.text", "Ver en la Tienda"},
            {"general.arrow.padding.left", Integer.valueOf(pixVal(1.0F))},
            // item width threshold for adjusting the "detail" layout
            {"general.detail.item.skinny.threshold", Integer.valueOf(pixVal(200.0F))},

            // fonts
            {"font.dialog.plain.five", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
            {"font.dialog.plain.six", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"font.dialog.plain.seven", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"font.dialog.plain.eight", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"font.dialog.bold.seven", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"font.dialog.bold.eight", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"font.dialog.bold.nine", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"font.dialog.bold.ten", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

            // linked row item text
            {"rowitem.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"rowitem.link.padding.top", Integer.valueOf(pixVal(2.0F))},
            {"rowitem.link.padding.bottom", Integer.valueOf(pixVal(2.0F))},

            // for insets (or margins) in the EA plugin
            {"widgets.inset", Integer.valueOf(pixVal(6.8F))},
            {"widgets.inset.less", Integer.valueOf(pixVal(4.4F))},
            {"widgets.inset.less.difference", Integer.valueOf(pixVal(2.4F))},
            {"widgets.inset.more", Integer.valueOf(pixVal(12.0F))},
            {"widgets.xor.inset", new Insets(1, 1, 1, 1)},// not pixVal'd

            // GroupLayout related
            {"grouplayout.widget.inset", Integer.valueOf(pixVal(3.4F))},
            {"grouplayout.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},

            // Author bio view
            {"authorbio.author.image.size", new Dimension(pixVal(33.76F), pixVal(33.76F))},
            {"authorbio.author.image.border.thickness", Integer.valueOf(pixVal(1.0F))},
            {"authorbio.author.image.border.radius", Integer.valueOf(pixVal(1.5F))},
            {"authorbio.bio.text.name.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"authorbio.bio.text.bio.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

            // Author bio view author subscription panel
            {"authorbio.subscription.padding.vert", Integer.valueOf(pixVal(4.4F))},
            {"authorbio.subscription.text.subscribed", "\u2713 Estás suscrito a los e-mails."},
            {"authorbio.subscription.text.unsubscribed", "Ya no estás suscrito a los e-mails."},
            {"authorbio.subscription.text.subscribing", "Suscribiendo..."},
            {"authorbio.subscription.text.unsubscribing", "Procesando..."},
            {"authorbio.subscription.text.error", "Ha surgido un error. Vuelve a intentarlo."},
            {"authorbio.subscription.link.subscribe", "Recibir e-mails acerca de nuevas publicaciones de este autor."},
            {"authorbio.subscription.link.unsubscribe", "Anular suscripción"},
            {"authorbio.subscription.link.resubscribe", "Volver a suscribirse"},

            // Author bio view see author store link
            {"authorbio.seeauthor.gap.right", Integer.valueOf(pixVal(15.0F))},

            // Author bio speech
            {"authorbio.speech", "Biografía del autor"},

            // configuration view
            {"configuration.author.image.size", new Dimension(pixVal(60.9F), pixVal(60.9F))},
            {"configuration.author.header.inset.top", Integer.valueOf(pixVal(3.4F))},

            // Book Grid view
            {"bookgrid.images.size", new Dimension(pixVal(55.0F), pixVal(85.0F))},
            {"bookgrid.images.default.text.inset.left",  Integer.valueOf(pixVal(3.4F))},
            {"bookgrid.images.default.text.inset.top", Integer.valueOf(pixVal(10.72F))},
            {"bookgrid.images.default.text.inset.bottom", Integer.valueOf(pixVal(60.64F))},

            // Book List view
            {"booklist.icon.ltr", "\u25b6"}, // this arrow will NOT be mirrored on RTL
            {"booklist.icon.rtl", "\u25c0"}, // this arrow will NOT be mirrored on LTR
            {"booklist.icon.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"booklist.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"booklist.header.height", Integer.valueOf(pixVal(16.0F))},
            {"booklist.listitem.height", Integer.valueOf(pixVal(36.0F))},
            {"booklist.listitem.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"booklist.listitem.subtitle.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"booklist.images.size", new Dimension(pixVal(21.48F), pixVal(33.92F))},

            // content ingress panel component
            {"contentingress.button.height", Integer.valueOf(pixVal(20.0F))},
            {"contentingress.button.width", Integer.valueOf(pixVal(93.0F))},
            {"contentingress.infopanel.height", Integer.valueOf(pixVal(10.0F))},
            {"contentingress.panel.strut", Integer.valueOf(pixVal(12.0F))},
            {"contentingress.panel.additional.height", Integer.valueOf(pixVal(3.3F))},
            {"contentingress.warningpanel.height", Integer.valueOf(pixVal(12.0F))},

            // buy book view
            {"buybook.button.text.buynow", "Comprar ya"},
            {"buybook.button.text.buynow.price", "Cómpralo por {0}"},
            {"buybook.button.text.seeinstore", "Ver en la Tienda"},

            // description dialog
            {"description.configuration.title", "Descripción del libro"},
            {"detail.button.text.description", "Descripción del libro"},
            {"detail.header.speech", "{0} de {1}"},

            // share button
            {"share.button.text", "Compartir"},
            {"share.button.padding.left", Integer.valueOf(pixVal(3.0F))},
            {"share.button.icon.gap", Integer.valueOf(pixVal(3.0F))},

            // FollowAuthor widget
            {"followauthor.header.height", Integer.valueOf(pixVal(16.0F))},
            {"followauthor.content.height", Integer.valueOf(pixVal(32.0F))},
            {"followauthor.button.inset", Integer.valueOf(pixVal(9.0F))},
            {"followauthor.button.inset.vertical", Integer.valueOf(pixVal(4.0F))},
            {"followauthor.button.height", Integer.valueOf(pixVal(20.0F))},
            {"followauthor.button.width", Integer.valueOf(pixVal(66.0F))},
            {"followauthor.button.icon.gap", Integer.valueOf(pixVal(9.0F))},
            {"followauthor.row.height", Integer.valueOf(pixVal(16.0F))},
            {"followauthor.row.padding.vertical", Integer.valueOf(pixVal(6.0F))},
            {"followauthor.row.padding.left", Integer.valueOf(pixVal(7.0F))},
            {"followauthor.row.padding.internal", Integer.valueOf(pixVal(4.0F))},
            {"followauthor.hint.padding", Integer.valueOf(pixVal(47.36F))},
            {"followauthor.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"followauthor.intro.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"followauthor.intro.text.subscribe", "Recibir e-mails acerca de nuevas publicaciones de {0}."},
            {"followauthor.intro.text.unsubscribe", "Estás suscrito a los e-mails de las nuevas publicaciones de {0}."},
            {"followauthor.button.text.processing", "Procesando"},
            {"followauthor.intro.text.numlines", Integer.valueOf(2)},
            {"followauthor.button.text.follow", "Seguir"},
            {"followauthor.button.text.following", "Siguiendo"},
            {"followauthor.button.text.subscribe", "Suscribirse"},
            {"followauthor.button.text.unsubscribe", "Anular suscripción"},
            {"followauthor.hint.default", "Obtén actualizaciones de lanzamientos, recomendaciones mejoradas y más"},

            // Goodreads teaser header view
            {"goodreadsteaser.text.main", "Descubre lo que están leyendo tus amigos y descubre nuevos libros"},

            // "Mark as Reading" widget
            {"markasreading.button.width", Integer.valueOf(pixVal(133.0F))},
            {"markasreading.button.text.mark", "Marcar como Leyendo"},
            {"markasreading.button.text.marked", "\u2713 marcado como Leyendo."},

            // Auto-Shelving
            {"autoshelving.header.top.padding", Integer.valueOf(pixVal(7.6F))},
            {"autoshelving.widget.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"autoshelving.label.text.width", Integer.valueOf(pixVal(92.0F))},
            {"autoshelving.title", "Goodreads"},
            {"autoshelving.SA.autoshelf.bottom.padding", Integer.valueOf(pixVal(5.3F))},
            {"autoshelving.SA.manualshelf.bottom.padding", Integer.valueOf(pixVal(5.3F))},
            {"autoshelving.EA.autoshelf.top.padding", Integer.valueOf(pixVal(3.5F))},
            {"autoshelving.EA.autoshelf.right.padding", Integer.valueOf(pixVal(2.5F))},
            {"autoshelving.EA.autoshelf.bottom.padding", Integer.valueOf(pixVal(11.0F))},
            {"autoshelving.startactions.label.text", "Marcar como Leyendo"},
            {"autoshelving.endactions.label.text", "Marcar como Leído en Goodreads"},
            {"autoshelving.startactions.manual.label.text", "En mi perfil como:"},
            {"autoshelving.endactions.manual.label.text", "En mi perfil de Goodreads como:"},
            {"autoshelving.auto.toggle.button.width", Integer.valueOf(pixVal(78.5F))},
            {"autoshelving.manual.spinner.delay", Integer.valueOf(750)}, // in ms, not pixVal'd
            {"autoshelving.manual.spinner.ring.height", Integer.valueOf(pixVal(1.3F))},
            {"autoshelving.manual.spinner.size", new Dimension(pixVal(9.5F), pixVal(9.5F))},
            {"autoshelving.manual.spinner.padding.right", Integer.valueOf(pixVal(3.1F))},
            {"autoshelving.manual.button.vertical.padding", Integer.valueOf(pixVal(2.9F))},
            {"autoshelving.manual.row.bottom.padding", Integer.valueOf(pixVal(4.7F))},
            {"autoshelving.auto.toggle.on.hint", "Activado. Pulsa el botón dos veces para desactivarlo."},
            {"autoshelving.auto.toggle.off.hint", "Desactivado. Pulsa el botón dos veces para activarlo."},

            {"autoshelving.tutorial.startactions.title", "Publicar actualizaciones automáticamente en Goodreads"},
            {"autoshelving.tutorial.startactions.text",
                    "Nueva función. Envía a tus amigos y seguidores una actualización de manera automática cuando "
                  + "termines un libro. Puedes desactivar esta opción para lo libros que quieres leer de manera privada."},
            {"autoshelving.tutorial.startactions.text.separation", pixVal(9.0F)},
            {"autoshelving.tutorial.startactions.vertical.offset.bottom", pixVal(4.0F)},
            {"autoshelving.tutorial.startactions.vertical.offset.top", pixVal(8.0F)},
            {"autoshelving.tutorial.startactions.panel.padding.bottom", pixVal(0.0F)},
            {"autoshelving.tutorial.startactions.commandbar.padding.top", pixVal(5.0F)},
            {"autoshelving.tutorial.startactions.width", pixVal(282.0F)},
            {"autoshelving.tutorial.action.positive", "OK"},
            {"autoshelving.tutorial.action.negative", "AHORA NO"},

            {"autoshelving.tutorial.endactions.text",
                    "Nueva función. Envía a tus amigos y seguidores una actualización de manera automática cuando "
                  + "termines un libro."},
            {"autoshelving.tutorial.endactions.inset", pixVal(4.0F)},

            // Just-in-time manual shelving (SA/EA components)
            {"jit.subtle.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"jit.subtle.content.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"jit.subtle.margin.inset.vertical", Integer.valueOf(pixVal(2.5F))},
            {"jit.subtle.SA.left.padding", Integer.valueOf(pixVal(6.8F))},
            {"jit.subtle.SA.right.padding", Integer.valueOf(pixVal(8.0F))},
            {"jit.subtle.EA.vertical.strut", Integer.valueOf(pixVal(3.5F))},
            {"jit.subtle.EA.left.padding", Integer.valueOf(pixVal(6.8F))},
            {"jit.subtle.EA.right.padding", Integer.valueOf(pixVal(6.0F))},
            {"jit.subtle.padding.inset", pixVal(3.02F)},
            {"jit.subtle.border", BorderFactory.createMatteBorder(2, 2, 2, 2, KindleColor.lightGray)},
            {"jit.subtle.header.tip", "Consejo: "},
            {"jit.subtle.header.default", ""},
            {"jit.subtle.content.default", "Leer es más divertido en compañía. Deja esta opción activada para permitir a tus amigos y seguidores ver los libros que has empezado a leer."},
            {"jit.subtle.content.toggle.disabled", "Leer es más divertido en compañía. Activa esta opción para permitir a tus amigos y seguidores ver los libros que has empezado a leer."},
            {"jit.subtle.content.error", "Se ha producido un error mientras se actualizaba tu perfil de Goodreads para este libro. Intenta actualizarlo de nuevo."},
            {"jit.subtle.content.offline", "Parece que no tienes conexión. Las valoraciones, reseñas y actividad de lectura se actualizarán cuando vuelvas a estar en línea."},

            // Goodreads shelf values
            {"goodreads.shelf.to-read", "Quiero leer"},
            {"goodreads.shelf.currently-reading", "Leyendo"},
            {"goodreads.shelf.read", "Leído"},
            {"goodreads.shelf.none", "No aparece en el perfil"},
            {"goodreads.shelf.remove", "Eliminar del perfil"},

            // Rating row
            {"rating.row.height", Integer.valueOf(pixVal(16.0F))},
            {"rating.row.padding.vertical", Integer.valueOf(pixVal(6.0F))},
            {"rating.row.padding.internal", Integer.valueOf(pixVal(4.0F))},

            {"rating.star.size", Integer.valueOf(pixVal(15.0F))},
            {"rating.star.gap.size", Integer.valueOf(pixVal(3.5F))},
            {"rating.stars.inset", Integer.valueOf(pixVal(11.0F))},
            {"rating.clear.size", Integer.valueOf(pixVal(10.0F))},

            {"rating.title.none", "Califica este libro"},
            {"rating.title.amazon", "Tu calificación en Amazon"},
            {"rating.title.generic", "Tu calificación"},

            {"rating.name.default", "Cliente Kindle"},

            {"rating.subtext.numlines", Integer.valueOf(2)},
            {"rating.subtext.update.both.present", "Actualizado en Amazon (como {0}) y Goodreads"},
            {"rating.subtext.update.both.past", "Actualizado en Amazon (como {0}) y Goodreads"},
            {"rating.subtext.update.amazon.present", "Actualizar en Amazon (como {0})"},
            {"rating.subtext.update.amazon.past", "Actualizado en Amazon (como {0})"},
            {"rating.subtext.post.both.present", "Publicar en Amazon (como {0}) y Goodreads"},
            {"rating.subtext.post.both.past", "Publicado en Amazon (como {0}) y Goodreads"},
            {"rating.subtext.post.amazon.present", "Publicar en Amazon (como {0})"},
            {"rating.subtext.post.amazon.past", "Publicado en Amazon (como {0})"},

            {"rating.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"rating.subtext.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},

            {"rating.speech", "Calificado con {0,number,0.#} de {1,number,integer} estrellas"},
            {"rating.accessibility.clear", "Eliminar calificación"},

            // reader settings
            {"readersettings.title", "Configuración"},

            {"aa.menu.moved.info", "¿Estás buscando la opción Acerca de este libro? Ve al menú Aa dentro del libro para desactivarla."},

            // shovelers
            {"shoveler.images.size", new Dimension(pixVal(30.48F), pixVal(46.32F))},
            {"shoveler.images.border.thickness", Integer.valueOf(1)},
            {"shoveler.images.border.thickness.selected", Integer.valueOf(pixVal(2.0F))},
            {"shoveler.images.default.inset.horizontal", Integer.valueOf(pixVal(3.6F))},
            {"shoveler.images.default.inset.vertical", Integer.valueOf(pixVal(14.3F))},
            {"shoveler.images.default.inset.vertical.more", Integer.valueOf(pixVal(17.7F))},
            {"shoveler.images.gap.size", Integer.valueOf(pixVal(1.5F))},
            {"shoveler.images.border.radius", Integer.valueOf(0)},
            {"shoveler.seeall.text", "Ver más"},
            {"shoveler.seeall.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"shoveler.seeall.height", Integer.valueOf(pixVal(22.1F))},

            // Send feedback dialog
            {"sendfeedback.title", "Envíanos tus comentarios"},
            {"sendfeedback.dialog.padding", Integer.valueOf(pixVal(10.2F))},
            {"sendfeedback.dialog.item.padding.portrait", Integer.valueOf(pixVal(10.2F))},
            {"sendfeedback.dialog.item.padding.landscape", Integer.valueOf(pixVal(5.1F))},
            {"sendfeedback.dialog.title", "Envíanos tus comentarios"},
            {"sendfeedback.dialog.prompt.text", "¿Esta función te resulta útil?"},
            {"sendfeedback.dialog.check.text.yes", "Sí"},
            {"sendfeedback.dialog.check.text.no", "No"},
            {"sendfeedback.dialog.button.cancel.text", "Cancelar"},
            {"sendfeedback.dialog.button.submit.text", "Enviar"},
            {"sendfeedback.dialog.check.gap", Integer.valueOf(pixVal(13.6F))},
            {"sendfeedback.dialog.text.height.portrait", Integer.valueOf(pixVal(43.5F))},
            {"sendfeedback.dialog.text.height.landscape", Integer.valueOf(pixVal(29.0F))},
            {"sendfeedback.dialog.text.inset", new Insets(pixVal(4.0F), pixVal(2.0F), pixVal(4.0F), pixVal(2.0F))},
            {"sendfeedback.dialog.text.default", "Ten en cuenta que no podemos responder directamente a los comentarios enviados a través de este formulario"},
            {"sendfeedback.dialog.width.portrait", Integer.valueOf(pixVal(232.6F))},
            {"sendfeedback.dialog.width.landscape", Integer.valueOf(pixVal(328.6F))},

            // Time to read
            {"timetoread.pages", "{0,plural,=0 {Ninguna página} one {{0,number,integer} página} other {{0,number,integer} páginas}}"},
            {"timetoread.speech", "{0} para leer {1}"},

            // X-Ray teaser panel
            {"xrayteaser.images.padding", Integer.valueOf(pixVal(8.1F))},
            {"xrayteaser.images.border", BorderFactory.createEmptyBorder(1,1,1,1)},

            {"accessibility.button.selected", "Seleccionado"},
            {"accessibility.button.not_selected", "No seleccionado"},

            // Detail Dialog
            {"detaildialog.description.padding.right", Integer.valueOf(pixVal(8.87F))},

            {"detaildialog.opening.label", "Abriendo..."},

            {"detaildialog.button.readNow.label", "Leer ahora"},
            {"detaildialog.button.readNowForFree.label", "Leer gratis"},
            {"detaildialog.button.readNowForFree.ku.label", "con Kindle Unlimited"},
            {"detaildialog.button.readNowForFree.prime.label", "con Prime Reading"},

            {"detailDialog.downloading.queued", "En cola"},
            {"detailDialog.downloading.percent.messageformat", "{0} - Descargando"},
            {"detailDialog.download.paused.label", "En pausa"},
            {"detailDialog.downloading.complete", "Descarga finalizada"},

            {"detailDialog.readNow.supplementry.message", "Tienes este libro."},

            {"detailDialog.wifi.disconnected.message", "Se requiere conexión a Internet"},

            {"detailDialog.borrow.warning", "Ha surgido un error. Vuelve a intentarlo."},

            {"detailDialog.additionalInfo.font", FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 8)},
            {"detailDialog.warning.font", FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 7)}
        };

        // small image resources
        CONTENTS_600x800_167 = new Object[][]
        {
            {"endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x.gif"},
            {"endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x_black.gif"},
            {"sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share.png"},
            {"sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_active.png"},
            {"sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_disabled.png"},

            {"authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default.png"},
            {"configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default_lg.png"},

            {"bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_bookgrid_default_cover.png"},
            {"buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_buybook_default_cover.png"},
            {"goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_goodreads_logo.png"},

            {"shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_book_default.png"},
            {"shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_list_view_book_default.png"},

            {"followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-amazon-smile.png"},
            {"followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-following-check.png"},

            {"autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret.png"},
            {"autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret_xor.png"},

            {"warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/error_icon.png"}
        };

        // normal image resources
        CONTENTS_758x1024_212 = new Object[][]
        {
            {"endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x.gif"},
            {"endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x_black.gif"},
            {"sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share.png"},
            {"sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_active.png"},
            {"sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_disabled.png"},

            {"authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default.png"},
            {"configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default_lg.png"},

            {"bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_bookgrid_default_cover.png"},
            {"buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_buybook_default_cover.png"},
            {"goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_goodreads_logo.png"},

            {"shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_book_default.png"},
            {"shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_list_view_book_default.png"},

            {"followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-amazon-smile.png"},
            {"followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-following-check.png"},

            {"autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret.png"},
            {"autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret_xor.png"},

            {"warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/error_icon.png"}
        };

        // large image resources
        CONTENTS_1072x1448_300 = new Object[][]
        {
            {"endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x.gif"},
            {"endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x_black.gif"},
            {"sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share.png"},
            {"sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_active.png"},
            {"sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_disabled.png"},

            {"authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default.png"},
            {"configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default_lg.png"},

            {"bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_bookgrid_default_cover.png"},
            {"buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_buybook_default_cover.png"},
            {"goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_goodreads_logo.png"},

            {"shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_book_default.png"},
            {"shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_list_view_book_default.png"},

            {"followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-amazon-smile.png"},
            {"followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-following-check.png"},

            {"autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret.png"},
            {"autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret_xor.png"},

            {"warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/error_icon.png"}
        };
    }
}
