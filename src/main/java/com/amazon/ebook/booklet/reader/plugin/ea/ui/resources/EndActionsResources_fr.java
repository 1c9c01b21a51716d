/*
 * Supplies French text and layout values for the end-actions and start-actions screens by filling
 * four key-value tables in the constructor, each row a two-element array of a string key and its
 * value. One table holds the text, fonts, sizes, borders and icons for every screen. The other
 * three hold only image paths, one per screen-size folder. Values are stored as finished objects:
 * strings, boxed Integers, Dimension, Rectangle and Insets objects, fonts from FontCache, Swing
 * borders and image icons. The class only fills the tables and has no lookup code of its own.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * French resource bundle for the end-actions and start-actions screens. It holds display strings,
 * fonts, sizes and image paths, and every key here must match the keys the UI asks for. A key left
 * out of a table leaves that lookup to whatever the base bundle does with missing keys.
 */
public class EndActionsResources_fr extends KindleResourceBundle
{
  /**
   * All tables are filled on every construction, so each new instance builds fresh fonts, borders,
   * icons and sizes from the calls below.
   */
  public EndActionsResources_fr()
  {
    // Most sizes go through pixVal before being stored. A few are raw numbers that skip pixVal:
    // the 750 spinner delays, the divider height and shoveler border thickness of 1, the xor
    // insets, and the jit matte border and xray empty border widths. Several tutorial and jit
    // padding rows store pixVal's result without new Integer, so autoboxing of its return value
    // sets their type. Strings with {0} or {1} are placeholder patterns. The timetoread.pages
    // pattern picks among zero, one and other counts. In the FontCache calls, the style argument
    // is 1 on bold-named keys and 0 on plain ones.
    CONTENTS_DEFAULT = new Object[][]
    {
      //start actions resources
      new Object[] { "startactions.menuitem.name", "\u00c0 propos du livre" },
      new Object[] { "startactions.dialog.title", "\u00c0 propos du livre" },
      new Object[] { "startactions.header.title.font", FontCache.getInstance().getFont("dialog", 1, 10) },
      new Object[] { "startactions.header.subtitle.font", FontCache.getInstance().getFont("dialog", 0, 7) },
      new Object[] { "startactions.header.border.thickness", new Integer(pixVal(1.02f)) },
      new Object[] { "startactions.header.inset.top", new Integer(pixVal(6.5f)) },
      new Object[] { "dialogitem.star.size", new Integer(pixVal(5f)) },
      new Object[] { "dialogitem.star.gap.size", new Integer(pixVal(0.25f)) },
      new Object[] { "dialogitem.star.line.thickness", new Integer(pixVal(0.25f)) },
      new Object[] { "startactions.dialog.seeall.images.size", new Dimension(pixVal(24.38f), pixVal(37.06f)) },
      new Object[] { "startactions.dialog.bounds.portrait", new Rectangle(pixVal(60f), pixVal(0f), pixVal(183f), pixVal(303f)) },
      new Object[] { "startactions.dialog.bounds.landscape", new Rectangle(pixVal(150f), pixVal(0f), pixVal(183f), pixVal(235f)) },
      new Object[] { "startactions.dialog.content.padding.vert", new Integer(pixVal(2f)) },
      
      // Generic dialog resources
      new Object[] { "dialog.title", "Avant de partir..." },
      new Object[] { "dialog.title.sample", "Vous avez aim\u00e9 cet extrait\u00a0?" },
      new Object[] { "dialog.updatingrating.title", "Mise \u00e0 jour en cours\u2026" },
      new Object[] { "dialog.updatingshelf.title", "Mise \u00e0 jour de votre profil..." },
      new Object[] { "dialog.updatingshelf.spinner.delay", new Integer(750) },
      new Object[] { "dialog.updatingshelf.spinner.ring.height", new Integer(pixVal(1.3f)) },
      new Object[] { "dialog.updatingshelf.spinner.size", new Dimension(pixVal(9.5f), pixVal(9.5f)) },
      new Object[] { "dialog.updatingshelf.spinner.padding.right", new Integer(pixVal(3.1f)) },
      new Object[] { "dialog.updatingshelf.font", FontCache.getInstance().getFont("dialog", 0, 9) },
      new Object[] { "dialog.selectshelf.button.update", "METTRE \u00c0 JOUR" },
      new Object[] { "dialog.selectshelf.checkmark", createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png") },
      new Object[] { "dialog.selectshelf.checkmark_xor", createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png") },
      new Object[] { "dialog.selectshelf.options.font", FontCache.getInstance().getFont("dialog", 0, 9) },
      new Object[] { "dialog.selectshelf.options.height", new Integer(pixVal(27)) },
      new Object[] { "dialog.selectshelf.options.padding.horizontal", new Integer(pixVal(4.8f)) },
      new Object[] { "dialog.error.goodreads.updateshelf.title", "Mise \u00e0 jour impossible" },
      new Object[] { "dialog.error.goodreads.updateshelf.message", "Une erreur s\u02bcest produite lors de la mise \u00e0 jour de votre profil Goodreads. Veuillez r\u00e9essayer ou vous rendre sur le site ou l\u02bcappli Goodreads pour effectuer cette modification." },
      new Object[] { "dialog.error.goodreads.rating.title", "Erreur" },
      new Object[] { "dialog.error.goodreads.rating.message", "Une erreur s\u02bcest produite lors de la publication de votre note. Veuillez r\u00e9essayer." },
      new Object[] { "dialog.error.goodreads.unlinked.title", "Mise \u00e0 jour impossible" },
      new Object[] { "dialog.error.goodreads.unlinked.message", "Une erreur s\u02bcest produite lors de la mise \u00e0 jour de votre profil Goodreads. Veuillez associer votre compte Goodreads dans les param\u00e8tres Kindle." },
      new Object[] { "dialog.error.goodreads.warning.title", "\u00cates-vous s\u00fbr(e)\u00a0?" },
      new Object[] { "dialog.error.goodreads.warning.custom.message", "D\u00e9placer ce livre le supprimera de son \u00e9tag\u00e8re personnalis\u00e9e. Voulez-vous le supprimer\u00a0?" },
      new Object[] { "dialog.error.goodreads.warning.custom.positive", "OUI" },
      new Object[] { "dialog.error.goodreads.warning.custom.negative", "ANNULER" },
      new Object[] { "dialog.error.goodreads.warning.remove.message", "La suppression d\u02bcun livre efface toutes les activit\u00e9s associ\u00e9es \u00e0 ce livre (mentions J\u02bcaime, commentaires, notes, avis, citations, etc.) de votre profil Goodreads." },
      new Object[] { "dialog.error.goodreads.warning.remove.positive", "SUPPRIMER" },
      new Object[] { "dialog.error.goodreads.warning.remove.negative", "ANNULER" },
      //general resources
      new Object[] { "general.checkmark", "\u2713" },
      new Object[] { "general.arrow", "\u25B6" },
      new Object[] { "general.space.nonbreaking", "\u00A0" },
      new Object[] { "general.star.filled", "\u2605" },
      new Object[] { "general.star.empty", "\u2606" },
      new Object[] { "general.num.reviews.format", "({0})" },
      new Object[] { "general.arrow.withspace", "\u00A0\u25B6" },
      new Object[] { "general.divider.height", new Integer(1) },
      new Object[] { "general.seeinstorelink.text", "Voir dans la boutique" },
      new Object[] { "general.arrow.padding.left", new Integer(pixVal(1f)) },
      new Object[] { "general.detail.item.skinny.threshold", new Integer(pixVal(200)) },
      new Object[] { "font.dialog.plain.five", FontCache.getInstance().getFont("dialog", 0, 5) },
      new Object[] { "font.dialog.plain.six", FontCache.getInstance().getFont("dialog", 0, 6) },
      new Object[] { "font.dialog.plain.seven", FontCache.getInstance().getFont("dialog", 0, 7) },
      new Object[] { "font.dialog.plain.eight", FontCache.getInstance().getFont("dialog", 0, 8) },
      new Object[] { "font.dialog.bold.seven", FontCache.getInstance().getFont("dialog", 1, 7) },
      new Object[] { "font.dialog.bold.eight", FontCache.getInstance().getFont("dialog", 1, 8) },
      new Object[] { "font.dialog.bold.nine", FontCache.getInstance().getFont("dialog", 1, 9) },
      new Object[] { "font.dialog.bold.ten", FontCache.getInstance().getFont("dialog", 1, 10) },
    
      //rowitem link
      new Object[] { "rowitem.link.font", FontCache.getInstance().getFont("dialog", 0, 7) },
      new Object[] { "rowitem.link.padding.top", new Integer(pixVal(2f)) },
      new Object[] { "rowitem.link.padding.bottom", new Integer(pixVal(2f)) },
      
      //widget resources (spacing)
      new Object[] { "widgets.inset", new Integer(pixVal(6.8f)) },
      new Object[] { "widgets.inset.less", new Integer(pixVal(4.4f)) },
      new Object[] { "widgets.inset.less.difference", new Integer(pixVal(2.4f)) },
      new Object[] { "widgets.inset.more", new Integer(pixVal(12f)) },
      new Object[] { "widgets.xor.inset", new Insets(1, 1, 1, 1) },
      new Object[] { "grouplayout.widget.inset", new Integer(pixVal(3.4f)) },
      
      //Grouplayout details
      new Object[] { "grouplayout.title.font", FontCache.getInstance().getFont("dialog", 1, 8) },
      
      //author bio resources
      new Object[] { "authorbio.author.image.size", new Dimension(pixVal(33.76f), pixVal(33.76f)) },
      new Object[] { "authorbio.author.image.border.thickness", new Integer(pixVal(1)) },
      new Object[] { "authorbio.author.image.border.radius", new Integer(pixVal(1.5f)) },
      new Object[] { "authorbio.bio.text.name.font", FontCache.getInstance().getFont("dialog", 1, 8) },
      new Object[] { "authorbio.bio.text.bio.font", FontCache.getInstance().getFont("dialog", 0, 8) },
      new Object[] { "authorbio.subscription.padding.vert", new Integer(pixVal(4.4f)) },
      new Object[] { "authorbio.subscription.text.subscribed", "\u2713 Vous \u00eates abonn\u00e9 aux e-mails." },
      new Object[] { "authorbio.subscription.text.unsubscribed", "Vous n\u02bc\u00eates plus abonn\u00e9 aux e-mails." },
      new Object[] { "authorbio.subscription.text.subscribing", "Abonnement en cours..." },
      new Object[] { "authorbio.subscription.text.unsubscribing", "Traitement en cours..." },
      new Object[] { "authorbio.subscription.text.error", "Une erreur s\u02bcest produite, veuillez r\u00e9essayer." },
      new Object[] { "authorbio.subscription.link.subscribe", "Recevez des e-mails \u00e0 propos des derni\u00e8res nouveaut\u00e9s de cet auteur" },
      new Object[] { "authorbio.subscription.link.unsubscribe", "Se d\u00e9sabonner" },
      new Object[] { "authorbio.subscription.link.resubscribe", "Se r\u00e9abonner" },
      new Object[] { "authorbio.seeauthor.gap.right", new Integer(pixVal(15f)) },
      
      //speech
      new Object[] { "authorbio.speech", "Biographie de l\u02bcauteur" },
      
      //Configuration resources
      new Object[] { "configuration.author.image.size", new Dimension(pixVal(60.9f), pixVal(60.9f)) },    
      new Object[] { "configuration.author.header.inset.top", new Integer(pixVal(3.4f)) },

      //book grid resources
      new Object[] { "bookgrid.images.size", new Dimension(pixVal(55), pixVal(85)) },
      new Object[] { "bookgrid.images.default.text.inset.left", new Integer(pixVal(3.4f)) },
      new Object[] { "bookgrid.images.default.text.inset.top", new Integer(pixVal(10.72f)) },
      new Object[] { "bookgrid.images.default.text.inset.bottom", new Integer(pixVal(60.64f)) },
      
      //BookList
      new Object[] { "booklist.icon.ltr", "\u25B6" },
      new Object[] { "booklist.icon.rtl", "\u25C0" },
      new Object[] { "booklist.icon.font", FontCache.getInstance().getFont("dialog", 0, 7) },
      new Object[] { "booklist.title.font", FontCache.getInstance().getFont("dialog", 1, 7) },
      new Object[] { "booklist.header.height", new Integer(pixVal(16)) },
      new Object[] { "booklist.listitem.height", new Integer(pixVal(36)) },
      new Object[] { "booklist.listitem.title.font", FontCache.getInstance().getFont("dialog", 0, 8) },
      new Object[] { "booklist.listitem.subtitle.font", FontCache.getInstance().getFont("dialog", 0, 6) },
      new Object[] { "booklist.images.size", new Dimension(pixVal(21.48f), pixVal(33.92f)) },

      //content ingress resources
      new Object[] { "contentingress.button.height", new Integer(pixVal(20)) },
      new Object[] { "contentingress.button.width", new Integer(pixVal(93)) },
      new Object[] { "contentingress.infopanel.height", new Integer(pixVal(10)) },
      new Object[] { "contentingress.panel.strut", new Integer(pixVal(12)) },
      new Object[] { "contentingress.panel.additional.height", new Integer(pixVal(3.3f)) },
      new Object[] { "contentingress.warningpanel.height", new Integer(pixVal(12)) },

      //buy book resources
      new Object[] { "buybook.button.text.buynow", "Acheter maintenant" },
      new Object[] { "buybook.button.text.buynow.price", "Acheter pour {0}" },
      new Object[] { "buybook.button.text.seeinstore", "Voir dans la boutique" },
      new Object[] { "description.configuration.title", "Description du livre" },
      new Object[] { "detail.button.text.description", "Description du livre" },  
      
      //detail
      new Object[] { "detail.header.speech", "{0} par {1}" },     
      
      //share button resources
      new Object[] { "share.button.text", "Partager" },
      new Object[] { "share.button.padding.left", new Integer(pixVal(3.0f)) },
      new Object[] { "share.button.icon.gap", new Integer(pixVal(3.0f)) },
      
      //follow author resources  
      new Object[] { "followauthor.header.height", new Integer(pixVal(16)) },
      new Object[] { "followauthor.content.height", new Integer(pixVal(32)) },
      new Object[] { "followauthor.button.inset", new Integer(pixVal(9)) },
      new Object[] { "followauthor.button.inset.vertical", new Integer(pixVal(4)) },
      new Object[] { "followauthor.button.height", new Integer(pixVal(20)) },
      new Object[] { "followauthor.button.width", new Integer(pixVal(66)) },
      new Object[] { "followauthor.button.icon.gap", new Integer(pixVal(9)) },
      new Object[] { "followauthor.row.height", new Integer(pixVal(16)) },
      new Object[] { "followauthor.row.padding.vertical", new Integer(pixVal(6)) },
      new Object[] { "followauthor.row.padding.left", new Integer(pixVal(7)) },
      new Object[] { "followauthor.row.padding.internal", new Integer(pixVal(4)) },
      new Object[] { "followauthor.hint.padding", new Integer(pixVal(47.36f)) },
      
      new Object[] { "followauthor.title.font", FontCache.getInstance().getFont("dialog", 1, 7) },
      new Object[] { "followauthor.intro.font", FontCache.getInstance().getFont("dialog", 0, 6) },
      new Object[] { "followauthor.intro.text.subscribe", "Recevez des e-mails \u00e0 propos des derni\u00e8res nouveaut\u00e9s de {0}" },
      new Object[] { "followauthor.intro.text.unsubscribe", "Vous \u00eates abonn\u00e9 aux e-mails annon\u00e7ant les derni\u00e8res nouveaut\u00e9s de {0}" },
      new Object[] { "followauthor.button.text.processing", "Traitement\u2026" },
      new Object[] { "followauthor.intro.text.numlines", new Integer(2) },
      
      //follow author resources  
      new Object[] { "followauthor.button.text.follow", "Suivre" },
      new Object[] { "followauthor.button.text.following", "Abonnements" },
      new Object[] { "followauthor.button.text.subscribe", "S\u02bcabonner" },
      new Object[] { "followauthor.button.text.unsubscribe", "Se d\u00e9sabonner" },
      new Object[] { "followauthor.hint.default","Recevez des mises \u00e0 jour sur les nouvelles sorties, des recommandations am\u00e9lior\u00e9es et encore plus prochainement" },

      //goodreads social shelf text resources
      new Object[] { "goodreadsteaser.text.main", "D\u00e9couvrez ce que vos amis lisent et trouvez de nouveaux livres"},
     
      //goodreads social shelf buttons
      new Object[] { "markasreading.button.width", new Integer(pixVal(133)) },
      new Object[] { "markasreading.button.text.mark", "Marquer comme En train de lire" },
      new Object[] { "markasreading.button.text.marked", "\u2713 Marqu\u00e9 comme En train de lire" },
      new Object[] { "autoshelving.header.top.padding", new Integer(pixVal(7.6f)) },
      new Object[] { "autoshelving.widget.font", FontCache.getInstance().getFont("dialog", 0, 8) },
      new Object[] { "autoshelving.label.text.width", new Integer(pixVal(90)) },
      new Object[] { "autoshelving.title", "Goodreads" },
      new Object[] { "autoshelving.SA.autoshelf.bottom.padding", new Integer(pixVal(5.3f)) },
      new Object[] { "autoshelving.SA.manualshelf.bottom.padding", new Integer(pixVal(5.3f)) },    
      new Object[] { "autoshelving.EA.autoshelf.top.padding", new Integer(pixVal(3.5f)) },
      new Object[] { "autoshelving.EA.autoshelf.right.padding", new Integer(pixVal(2.5f)) },    
      new Object[] { "autoshelving.EA.autoshelf.bottom.padding", new Integer(pixVal(11.0f)) },
      new Object[] { "autoshelving.startactions.label.text", "Marquer comme En train de lire" },
      new Object[] { "autoshelving.endactions.label.text", "Marquer comme D\u00e9j\u00e0 lu sur Goodreads" },
      new Object[] { "autoshelving.startactions.manual.label.text", "Sur mon profil comme\u00a0:"},
      new Object[] { "autoshelving.endactions.manual.label.text", "Sur mon profil Goodreads comme\u00a0:"},
      new Object[] { "autoshelving.auto.toggle.button.width", new Integer(pixVal(72.5f)) },
      new Object[] { "autoshelving.manual.spinner.delay", new Integer(750) },
      new Object[] { "autoshelving.manual.spinner.ring.height", new Integer(pixVal(1.3f)) },
      new Object[] { "autoshelving.manual.spinner.size", new Dimension(pixVal(9.5f), pixVal(9.5f)) },
      new Object[] { "autoshelving.manual.spinner.padding.right", new Integer(pixVal(3.1f)) },
      new Object[] { "autoshelving.manual.button.vertical.padding", new Integer(pixVal(2.9f)) },
      new Object[] { "autoshelving.manual.row.bottom.padding", new Integer(pixVal(4.7f)) },
      new Object[] { "autoshelving.auto.toggle.on.hint", "Bouton bascule activ\u00e9. Touchez deux fois pour le d\u00e9sactiver." },
      new Object[] { "autoshelving.auto.toggle.off.hint", "Bouton bascule d\u00e9sactiv\u00e9. Touchez deux fois pour l\u02bcactiver." },
      
      //autoshelving tutorial
      new Object[] { "autoshelving.tutorial.startactions.title", "Mise \u00e0 jour auto. sur Goodreads" },
      new Object[] { "autoshelving.tutorial.startactions.text", "Nouveaut\u00e9\u00a0! Faites savoir automatiquement \u00e0 vos amis que vous commencez un livre. Pour les livres que vous ne souhaitez pas partager, il suffit de d\u00e9sactiver l\u02bcoption." },
      new Object[] { "autoshelving.tutorial.startactions.text.separation", pixVal(9f) },
      new Object[] { "autoshelving.tutorial.startactions.vertical.offset.bottom", pixVal(4.0f) },
      new Object[] { "autoshelving.tutorial.startactions.vertical.offset.top", pixVal(8.0f) },
      new Object[] { "autoshelving.tutorial.startactions.panel.padding.bottom", pixVal(0.0f) },
      new Object[] { "autoshelving.tutorial.startactions.commandbar.padding.top", pixVal(5.0f) },
      new Object[] { "autoshelving.tutorial.startactions.width", pixVal(282.0f) },
      new Object[] { "autoshelving.tutorial.action.positive", "OK" },
      new Object[] { "autoshelving.tutorial.action.negative", "PAS MAINTENANT" },
      new Object[] { "autoshelving.tutorial.endactions.text", "Nouveaut\u00e9\u00a0! Faites savoir automatiquement \u00e0 vos amis et vos abonn\u00e9s quand vous avez fini un livre." },
      new Object[] { "autoshelving.tutorial.endactions.inset", pixVal(4.0f) }, 
      
      //"just in time" hint text resources
      new Object[] { "jit.subtle.header.font", FontCache.getInstance().getFont("dialog", 1, 7) },
      new Object[] { "jit.subtle.content.font", FontCache.getInstance().getFont("dialog", 0, 7) },
      new Object[] { "jit.subtle.margin.inset.vertical", new Integer(pixVal(2.5f)) },
      new Object[] { "jit.subtle.SA.left.padding", new Integer(pixVal(6.8f)) },  
      new Object[] { "jit.subtle.SA.right.padding", new Integer(pixVal(8.0f)) },    
      new Object[] { "jit.subtle.EA.vertical.strut", new Integer(pixVal(3.5f)) },
      new Object[] { "jit.subtle.EA.left.padding", new Integer(pixVal(6.8f)) },  
      new Object[] { "jit.subtle.EA.right.padding", new Integer(pixVal(6.0f)) },
      new Object[] { "jit.subtle.padding.inset", pixVal(3.02f) },
      new Object[] { "jit.subtle.border", BorderFactory.createMatteBorder(2, 2, 2, 2, KindleColor.lightGray) },
      
      new Object[] { "jit.subtle.header.tip", "Conseil\u00a0: " },
      new Object[] { "jit.subtle.header.default", "" },
      new Object[] { "jit.subtle.content.default", "La lecture est plus agr\u00e9able avec des amis. Gardez cette option activ\u00e9e pour faire savoir \u00e0 vos amis et vos abonn\u00e9s que vous commencez un livre." },
      new Object[] { "jit.subtle.content.toggle.disabled", "La lecture est plus agr\u00e9able avec des amis. Activez cette option pour faire savoir \u00e0 vos amis et vos abonn\u00e9s que vous commencez un livre." },    
      new Object[] { "jit.subtle.content.error", "Une erreur s\u02bcest produite lors de la mise \u00e0 jour de votre profil Goodreads pour ce livre. Veuillez r\u00e9essayer." },
      new Object[] { "jit.subtle.content.offline", "Vous semblez \u00eatre hors ligne. Les notes, les avis et l\u02bcactivit\u00e9 de lecture seront mis \u00e0 jour d\u00e8s que vous serez \u00e0 nouveau en ligne." },

      //goodreads shelf types to localize
      new Object[] { "goodreads.shelf.to-read", "\u00c0 lire" },
      new Object[] { "goodreads.shelf.currently-reading", "En train de lire" },
      new Object[] { "goodreads.shelf.read", "D\u00e9j\u00e0 lu" },    
      new Object[] { "goodreads.shelf.none", "Pas sur le profil" },
      new Object[] { "goodreads.shelf.remove", "Supprimer du profil" },  
      
      //rating resources
      new Object[] { "rating.row.height", new Integer(pixVal(16f)) },
      new Object[] { "rating.row.padding.vertical", new Integer(pixVal(6f)) },
      new Object[] { "rating.row.padding.internal", new Integer(pixVal(4f)) },
      new Object[] { "rating.star.size", new Integer(pixVal(15f)) },
      new Object[] { "rating.star.gap.size", new Integer(pixVal(3.5f)) },
      new Object[] { "rating.stars.inset", new Integer(pixVal(11f)) },
      new Object[] { "rating.clear.size", new Integer(pixVal(10f)) },
      new Object[] { "rating.title.none", "Noter ce livre" },
      new Object[] { "rating.title.amazon", "Votre note sur Amazon" },
      new Object[] { "rating.title.generic", "Votre note" },
      new Object[] { "rating.name.default", "Client Kindle" },
      new Object[] { "rating.subtext.numlines", new Integer(2) },
      new Object[] { "rating.subtext.update.both.present", "Mettre \u00e0 jour sur Amazon (en tant que {0}) et Goodreads" },
      new Object[] { "rating.subtext.update.both.past", "Mis \u00e0 jour sur Amazon (en tant que {0}) et Goodreads" },
      new Object[] { "rating.subtext.update.amazon.present", "Mettre \u00e0 jour sur Amazon (en tant que {0})" },
      new Object[] { "rating.subtext.update.amazon.past", "Mis \u00e0 jour sur Amazon (en tant que {0})" },
      new Object[] { "rating.subtext.post.both.present", "Publier sur Amazon (en tant que {0}) et Goodreads" },
      new Object[] { "rating.subtext.post.both.past", "Publi\u00e9e sur Amazon (en tant que {0}) et Goodreads" },
      new Object[] { "rating.subtext.post.amazon.present", "Publier sur Amazon (en tant que {0})" },
      new Object[] { "rating.subtext.post.amazon.past", "Publi\u00e9 sur Amazon (en tant que {0})" },
      new Object[] { "rating.title.font", FontCache.getInstance().getFont("dialog", 1, 7) },
      new Object[] { "rating.subtext.font", FontCache.getInstance().getFont("dialog", 0, 6) },
      
      //speech
      new Object[] { "rating.speech", "Evalu\u00e9 {0,number,0.#} sur {1,number,integer} \u00e9toiles" },
      new Object[] { "rating.accessibility.clear", "Effacer la note" },
      
      //Reader settings
      new Object[] { "readersettings.title", "Param\u00e8tres" },
      new Object[] { "aa.menu.moved.info", "Pour ne plus afficher l\u02bcoption \u00c0 propos du livre, rendez-vous dans le menu Aa du livre pour la d\u00e9sactiver." },
      
      //shoveler image resources
      new Object[] { "shoveler.images.size", new Dimension(pixVal(30.48f), pixVal(46.32f)) },
      new Object[] { "shoveler.images.border.thickness", new Integer(1) },
      new Object[] { "shoveler.images.border.thickness.selected", new Integer(pixVal(2f)) },
      new Object[] { "shoveler.images.default.inset.horizontal", new Integer(pixVal(3.6f)) },
      new Object[] { "shoveler.images.default.inset.vertical", new Integer(pixVal(14.3f)) },
      new Object[] { "shoveler.images.default.inset.vertical.more", new Integer(pixVal(17.7f)) },
      new Object[] { "shoveler.images.gap.size", new Integer(pixVal(1.5f)) },
      new Object[] { "shoveler.images.border.radius", new Integer(0) },
      
      //SeeAll Resources
      new Object[] { "shoveler.seeall.text", "Voir plus" },
      new Object[] { "shoveler.seeall.font", FontCache.getInstance().getFont("dialog", 1, 7) },
      new Object[] { "shoveler.seeall.height", new Integer(pixVal(22.1f)) },
      
      //Send Feedback Resources
      new Object[] { "sendfeedback.title", "Envoyer votre avis" },
      new Object[] { "sendfeedback.dialog.padding", new Integer(pixVal(10.2f)) },
      new Object[] { "sendfeedback.dialog.item.padding.portrait", new Integer(pixVal(10.2f)) },
      new Object[] { "sendfeedback.dialog.item.padding.landscape", new Integer(pixVal(5.1f)) },
      new Object[] { "sendfeedback.dialog.title", "Envoyer votre avis" },
      new Object[] { "sendfeedback.dialog.prompt.text", "Trouvez-vous cette fonctionnalit\u00e9 utile\u00a0?" },
      new Object[] { "sendfeedback.dialog.check.text.yes", "Oui" },
      new Object[] { "sendfeedback.dialog.check.text.no", "Non" },
      new Object[] { "sendfeedback.dialog.button.cancel.text", "Annuler" },
      new Object[] { "sendfeedback.dialog.button.submit.text", "Envoyer" },
      new Object[] { "sendfeedback.dialog.check.gap", new Integer(pixVal(13.6f)) },
      new Object[] { "sendfeedback.dialog.text.height.portrait", new Integer(pixVal(43.5f)) },
      new Object[] { "sendfeedback.dialog.text.height.landscape", new Integer(pixVal(29.0f)) },
      new Object[] { "sendfeedback.dialog.text.inset", new Insets(pixVal(4f), pixVal(2f), pixVal(4f), pixVal(2f)) },
      new Object[] { "sendfeedback.dialog.text.default", "Veuillez noter que nous ne serons pas en mesure de vous r\u00e9pondre directement lorsque vous soumettez votre avis via ce formulaire" },
      new Object[] { "sendfeedback.dialog.width.portrait", new Integer(pixVal(232.6f)) },
      new Object[] { "sendfeedback.dialog.width.landscape", new Integer(pixVal(328.6f)) },
      
      //Time To Read
      new Object[] { "timetoread.pages", "{0,plural,=0 {Aucune page} one {{0,number,integer} page} other {{0,number,integer} pages}}" },
      new Object[] { "timetoread.speech", "{0} \u00e0 lire {1}" },
      
      // X-Ray Teaser Image Resources
      new Object[] { "xrayteaser.images.padding", new Integer( pixVal( 8.1f ) ) },
      new Object[] { "xrayteaser.images.border", BorderFactory.createEmptyBorder( 1, 1, 1, 1 ) },

    
      //Accessibility - Shared resources
      new Object[] { "accessibility.button.selected", "S\u00e9lectionn\u00e9" },
      new Object[] { "accessibility.button.not_selected", "Non s\u00e9lectionn\u00e9" },
      
      //Detail dialog padding
      new Object[] { "detaildialog.description.padding.right", new Integer(pixVal(8.87f)) },
      
      //Detail Dialog resources
      new Object[] { "detaildialog.opening.label", "Ouverture\u2026" },
      new Object[] { "detaildialog.button.readNow.label", "Lire maintenant" },
      new Object[] { "detaildialog.button.readNowForFree.label", "Lire gratuitement" },
      new Object[] { "detaildialog.button.readNowForFree.ku.label", "avec l\u02bcAbonnement Kindle" },
      new Object[] { "detaildialog.button.readNowForFree.prime.label", "avec Prime Reading" },
      new Object[] { "detailDialog.downloading.queued", "En attente" },
      new Object[] { "detailDialog.downloading.percent.messageformat", "{0} - T\u00e9l\u00e9chargement en cours" },
      new Object[] { "detailDialog.download.paused.label", "En pause" },
      new Object[] { "detailDialog.downloading.complete", "T\u00e9l\u00e9chargement termin\u00e9" },
      new Object[] { "detailDialog.readNow.supplementry.message", "Ce livre est \u00e0 vous." },
      new Object[] { "detailDialog.wifi.disconnected.message", "Connexion Internet requise" },
      new Object[] { "detailDialog.borrow.warning", "Une erreur s\u02bcest produite. Veuillez r\u00e9essayer." },
      new Object[] { "detailDialog.additionalInfo.font", FontCache.getInstance().getFont("AmazonEmber-Regular", 0, 8) },
      new Object[] { "detailDialog.warning.font", FontCache.getInstance().getFont("AmazonEmber-Regular", 0, 7) },
      
    };
    
    // Image paths for the 600x800 table, all under the small directory. The three size tables list
    // the same keys in the same order and differ only in the small, normal or large folder. A key
    // added to one table must be added to the other two with its own folder. Otherwise that key
    // resolves for only some screen sizes.
    CONTENTS_600x800_167 = new Object[][]
    {
      //general resources
      new Object[] { "endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x.gif" },
      new Object[] { "endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x_black.gif" },
      //share button resources
      new Object[] { "sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share.png" },
      new Object[] { "sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_active.png" },
      new Object[] { "sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_disabled.png" },    
      
      //author bio resources
      new Object[] { "authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default.png" },
      
      //author image resources
      new Object[] { "configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default_lg.png" },
      
      //BookGrid resources
      new Object[] { "bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_bookgrid_default_cover.png" },
      
      //BuyBook resources
      new Object[] { "buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_buybook_default_cover.png" },
      
      //goodreads logo above social shelf
      new Object[] { "goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_goodreads_logo.png" },
      
      //Author shoveler resources
      new Object[] { "shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_book_default.png" },
      
      //See All shoveler images
      new Object[] { "shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_list_view_book_default.png" },
        
      //follow author resources    
      new Object[] { "followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-amazon-smile.png" },
      new Object[] { "followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-following-check.png" },
      
      //autoshelving resources
      new Object[] { "autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret.png" },
      new Object[] { "autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret_xor.png" },
      
      new Object[] { "warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/error_icon.png" },

    };
    
    // Same keys as the 600x800 table, but pointing into the normal folder. Each path must name a
    // file that ships in that folder, because the path is only stored here and no file is read at
    // this point.
    CONTENTS_758x1024_212 = new Object[][]
    {
      //general resources
      new Object[] { "endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x.gif" },
      new Object[] { "endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x_black.gif" },    
        
      //share button resources
      new Object[] { "sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share.png" },
      new Object[] { "sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_active.png" },
      new Object[] { "sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_disabled.png" },    
      
      //author bio resources
      new Object[] { "authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default.png" },
      
      //author image resources
      new Object[] { "configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default_lg.png" },
      
      //BookGrid resources
      new Object[] { "bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_bookgrid_default_cover.png" },
      
      //BuyBook resources
      new Object[] { "buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_buybook_default_cover.png" },
      
      //goodreads logo above social shelf
      new Object[] { "goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_goodreads_logo.png" },
      
      //Author shoveler resources
      new Object[] { "shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_book_default.png" },
      
      //See All shoveler images
      new Object[] { "shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_list_view_book_default.png" },
         
      //follow author resources  
      new Object[] { "followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-amazon-smile.png" },
      new Object[] { "followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-following-check.png" },
      
      //autoshelving resources
      new Object[] { "autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret.png" },
      new Object[] { "autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret_xor.png" },
      
      new Object[] { "warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/error_icon.png" },

    };
    
    // Same keys as the other size tables, but pointing into the large folder. The clear-rating
    // icons stay .gif and the rest are .png in all three folders, so a replacement asset must keep
    // the file name and extension used here.
    CONTENTS_1072x1448_300 = new Object[][]
    {
      //general resources
      new Object[] { "endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x.gif" },
      new Object[] { "endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x_black.gif" },    
      
      //share button resources
      new Object[] { "sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share.png" },
      new Object[] { "sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_active.png" },
      new Object[] { "sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_disabled.png" },    
      
      //author bio resources
      new Object[] { "authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default.png" },
      
      //author image resources
      new Object[] { "configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default_lg.png" },
      
      //BookGrid resources
      new Object[] { "bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_bookgrid_default_cover.png" },
      
      //BuyBook resources
      new Object[] { "buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_buybook_default_cover.png" },
      
      //goodreads logo above social shelf
      new Object[] { "goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_goodreads_logo.png" },
      
      //Author shoveler resources
      new Object[] { "shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_book_default.png" },
      
      //See All shoveler images
      new Object[] { "shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_list_view_book_default.png" },
         
      //follow author resources  
      new Object[] { "followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-amazon-smile.png" },
      new Object[] { "followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-following-check.png" },
      
      //autoshelving resources
      new Object[] { "autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret.png" },
      new Object[] { "autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret_xor.png" },
      
      new Object[] { "warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/error_icon.png" },

    };
  }
}
