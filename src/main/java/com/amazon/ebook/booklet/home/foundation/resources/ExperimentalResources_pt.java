/*
 * Supplies Portuguese values for the experimental-items home screen: display text, layout numbers,
 * fonts, colors and a ready-made MessageFormat, all held in static Object[][] tables that
 * DeviceResourceBundle reads as key-value rows. getDefaultContents returns the main CONTENTS
 * table. Each of the other accessors returns a one-row table whose only key, feedback.email, also
 * appears in CONTENTS; the tables differ only in the string they give it. Every accessor returns
 * the same static array on each call, with no copy, so callers must treat the rows as read-only.
 * No accessor takes arguments or keeps state, and the fonts and MessageFormat in CONTENTS are
 * created once, when the class is initialised.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.device.util.DeviceResourceBundle;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;

/**
 * Defines the changes to Portuguese resources made by experimental system
 * components. <p>
 * <b>Concurrency:</b> All instances of this class are immutable.
 * 
 */
public class ExperimentalResources_pt extends DeviceResourceBundle {

    /**
     * Key-value pairs for this bundle. Each row is a two-element array: a string key first, then
     * the value. Values are strings, MessageFormat objects, fonts or boxed integers. The fonts are
     * built once, when the class is loaded, through FontProvider.getInstance(). The "exp.text" entry keeps a
     * literal {0} placeholder so a caller can fill it in, for example with the "feedback.email"
     * value.
     */
    static final Object[][] CONTENTS = {
            { "exp.label",                       "Experimental" },
            { "exp.text",                        "We are working on these experimental prototypes. Do you find them useful? Should we continue working on them? We would love to hear what you think, so please send your comments to " + "{0}" },
            {"exp.text.message.format", new MessageFormat("Estamos desenvolvendo estes protótipos experimentais. Você os acha úteis? Devemos continuar os desenvolvendo? Adoraríamos ouvir a sua opinião. Por isso, visite www.vendor.example/support e nos diga o que você acha.")},
            { "exp.font",                        FontProvider.getInstance().getFontWithFlags(21, true, true) },
            { "exp.text.x",                      new Integer(50) }, 
            { "exp.text.margin",                 new Integer(30) },
            { "exp.text.spacing",                new Integer(24) },
            { "exp.text.offset",                 new Integer(54) },

            { "exp.widget.label.font",  FontProvider.getInstance().getFontWithFlags(279, true, false) },
            { "exp.widget.desc.font",   FontProvider.getInstance().getFontWithFlags(19, true, true) },
            { "exp.widget.link.font",   FontProvider.getInstance().getFontWithFlags(275, true, true) },
            { "exp.widget.desc.y",               new Integer(34) },
            { "exp.widget.desc.spacing",         new Integer(20) },
            { "exp.widget.base.buffer",          new Integer(55) },
            { "exp.widget.left.margin",          new Integer(65) },
            { "exp.widget.right.margin",         new Integer(40) },
            { "exp.widget.offset",               new Integer(174) },
            { "exp.link.line.offset",            new Integer(0) },

            { "feedback.email",                  "feedback@vendor.example" },

            { "exp.cursor.disabled.color",       Colors.l },

            { "bw.widget.label",                 "Navegador da web" },
            { "bw.widget.cursor.label",          "iniciar navegador" },
            { "bw.widget.desc",                  "Select this item to launch Web Browser and browse, choose a bookmark, or enter a URL." },
            { "bw.widget.desc.pattern",          "Estamos desenvolvendo um navegador da Web experimental. Você acha que ele é útil? Devemos continuar o desenvolvendo? Adoraríamos ouvir a sua opinião. Por isso, visite www.vendor.example/support e nos diga o que você acha." },
            
            { "mp3.widget.label",                "Reproduzir MP3" },
            { "mp3.widget.cursor.label.play",    "reproduzir música" },
            { "mp3.widget.cursor.label.pause",   "pausar música" },
            { "mp3.widget.desc",                 "Selecione este item para ouvir música ou podcasts enquanto lê. Mantenha a tecla ’ALT’ pressionada e pressione a tecla de espaço para parar ou reproduzir ou a tecla ’F’ para ir para a próxima faixa. Para usar este recurso, você deve copiar arquivos MP3 do computador para a pasta de música do Kindle." },
            { "mp3.not.found.alert.text",        "Arquivos MP3 não encontrados\n\nPara reproduzir arquivos MP3, você deve primeiro copiá-los de seu computador para a pasta \"music\" do seu Kindle." },
            
            { "t2s.widget.label",                "Texto-voz" },
            { "t2s.widget.cursor.label",         "" },
            { "t2s.widget.desc",                 "Inicie o sistema de texto-voz no menu Texto enquanto está lendo, e seu Kindle começará a ler para você (onde for permitido pelo detentor dos direitos). Mantenha a tecla ’Shift’ pressionada e pressione a tecla ’SYM’ para parar ou reproduzir." },

            { "exp.view.sound",                  "Experimental Items" },

            { "exp.pause.sound",                 ", " },

            { "exp.menu.initial.focus",          new Integer(0) },
            
            { "exp.widget.height.default",       new Integer(0) },

            { "exp.widget.cursor.height",        new Integer(5) },
            { "exp.widget.cursor.draw.color",    Colors.f},
            { "exp.widget.cursor.erase.color",   Colors.K},

            { "experimental.list.item.prompt.format",              "{0}, {1}" },
    };

    /**
     * Accesses the resources
     *
     * @return  an object array of the resources
     */
    public Object[][] getDefaultContents() { return CONTENTS; }


   /**
    * Three separate one-row tables with identical content: each pairs feedback.email with the same
    * single-address string. Each table is returned by its own accessor below, so changing the
    * address means editing all three rows.
    */
   static final Object[][] KINDLEDX_FEEDBACK_CONTENTS_1 = {
           {"feedback.email", "large-feedback@vendor.example"},
   };

   static final Object[][] KINDLEDX_FEEDBACK_CONTENTS_2 = {
           {"feedback.email", "large-feedback@vendor.example"},
   };

   static final Object[][] KINDLEDX_FEEDBACK_CONTENTS_3 = {
           {"feedback.email", "large-feedback@vendor.example"},
   };

   /**
    * Returns the first of the three single-address tables. getNavigationContents and
    * getDialogContents follow the same pattern with the second and third, so the three calls give
    * equal values but distinct array objects.
    */
   public Object[][] getGeneralContents() {
       return KINDLEDX_FEEDBACK_CONTENTS_1;
   }

   public Object[][] getNavigationContents() {
       return KINDLEDX_FEEDBACK_CONTENTS_2;
   }

   public Object[][] getDialogContents() {
       return KINDLEDX_FEEDBACK_CONTENTS_3;
   }

   /**
    * Here the feedback.email value is one string that names two addresses joined by the word or,
    * not two entries. A caller that puts feedback.email into the {0} of exp.text inserts the whole
    * phrase, so the sentence ends with both addresses.
    */
   static final Object[][] KINDLE_UK_FEEDBACK_CONTENTS_1 = {
           {"feedback.email", "feedback@vendor.example or feedback@vendor-uk.example"},
   };

   static final Object[][] KINDLE_UK_FEEDBACK_CONTENTS_2 = {
           {"feedback.email", "feedback@vendor.example or feedback@vendor-uk.example"},
   };

   static final Object[][] KINDLE_UK_FEEDBACK_CONTENTS_3 = {
           {"feedback.email", "feedback@vendor.example or feedback@vendor-uk.example"},
   };

   static final Object[][] KINDLE_UK_FEEDBACK_CONTENTS_4 = {
           {"feedback.email", "feedback@vendor.example or feedback@vendor-uk.example"},
   };

   /**
    * Returns the first of the four two-address tables. getMenuContents, getToolbarContents and
    * getStatusContents return the second, third and fourth, all with the same value.
    */
   public Object[][] getErrorContents() {
       return KINDLE_UK_FEEDBACK_CONTENTS_1;
   }

   public Object[][] getMenuContents() {
       return KINDLE_UK_FEEDBACK_CONTENTS_2;
   }

   public Object[][] getToolbarContents() {
       return KINDLE_UK_FEEDBACK_CONTENTS_3;
   }

   public Object[][] getStatusContents() {
       return KINDLE_UK_FEEDBACK_CONTENTS_4;
   }

   /**
    * These three tables repeat the feedback.email value already in CONTENTS, so a lookup through
    * them gives the same text as the default table.
    */
   static final Object[][] KINDLE_FEEDBACK_CONTENTS_1 = {
           {"feedback.email", "feedback@vendor.example"},
   };

   static final Object[][] KINDLE_FEEDBACK_CONTENTS_2 = {
           {"feedback.email", "feedback@vendor.example"},
   };

   static final Object[][] KINDLE_FEEDBACK_CONTENTS_3 = {
           {"feedback.email", "feedback@vendor.example"},
   };

   /**
    * Returns the second of these tables, and getTooltipContents returns the third; both carry the
    * same address as the default CONTENTS.
    */
   public Object[][] getLabelContents() {
       return KINDLE_FEEDBACK_CONTENTS_2;
   }

   public Object[][] getTooltipContents() {
       return KINDLE_FEEDBACK_CONTENTS_3;
   }
}
