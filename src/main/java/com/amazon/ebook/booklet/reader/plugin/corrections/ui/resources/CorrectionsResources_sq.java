/*
 * Builds the table of display text and layout objects that the corrections dialog reads for one
 * locale, from its strings and fonts to its sizes, borders, gaps and icon paths. The constructor
 * fills the inherited CONTENTS_DEFAULT array once with key-value rows, and later lookups read from
 * that array. Lengths go through pixVal so they follow the device's pixel scaling. Fonts come from
 * the shared FontCache rather than being created here. A key's value can be a String, String[],
 * Rectangle, Insets, Dimension, Font, Border or Integer, so each caller must cast to the type
 * stored under the key it reads.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources;

import com.amazon.agui.swing.plaf.kindle.ThinBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Resource bundle for the corrections dialog under the "sq" locale suffix; every entry is a key
 * paired with either display text or a ready-built layout object. Lookups fall back to a less
 * specific bundle only for keys missing here, so a key removed from this table silently changes
 * which value the dialog gets.
 */
public class CorrectionsResources_sq extends KindleResourceBundle
{ 
   /**
    * All values are built once, when the bundle is constructed, so pixVal results, fonts and
    * borders are fixed at that moment and later changes to scaling do not reach objects already
    * stored in the table.
    */
   public CorrectionsResources_sq()
   {
      // The superclass is set up before the table is filled because pixVal and the
      // CONTENTS_DEFAULT field both come from KindleResourceBundle.
      super();
      // Each row is a two-element array holding the key and then its value. Layout lengths are
      // wrapped in pixVal, which takes both int and float literals. For example,
      // dialog.bounds.portrait becomes a Rectangle at 0,0 with width pixVal(216) and height
      // pixVal(200). Font point sizes and counts such as maxrows 4 and safeOffset 10 are stored as
      // raw numbers. The String[] rows always hold three elements, and some have an empty second
      // element. The stringformat values wrap the {0} and {1} placeholders in literal double
      // quotes. The icon values are absolute resource paths.
      CONTENTS_DEFAULT = new Object[][]
      {
         {"selection.action.name"                               , "23492「Rèpòrt Cóntént Èrrôr」"},
            
         // 0. dialog common
         {"dialog.bounds.portrait"                              , new Rectangle (0, 0, pixVal(216), pixVal(200))},
         {"dialog.bounds.landscape"                             , new Rectangle (0, 0, pixVal(316), pixVal(129))},
         {"dialog.submitfeedback.title"                         , "13800\u300cR\u00eap\u00f5rt C\u00f6nt\u00ebnt \u00c9rr\u00f8r\u300d"}, 
         {"dialog.thankyou.title"                               , "56348「Thànk yòù」"}, 
         {"dialog.component.insets"                             , new Insets ( pixVal(5.28F), pixVal(12), 0, pixVal(12))},   
         {"feedbackView.textbox.portrait"                       , new Dimension(pixVal(216.1F), pixVal(51.07F))},
         {"feedbackView.textbox.landscape"                      , new Dimension(pixVal(312), pixVal(30))},
         
         // 0.0 Dialog Common Fonts
         {"dialog.title.font"                                   , FontCache.getInstance().getFont("52179\u300cd\u00ec\u00e1l\u00f3g\u300d", Font.BOLD, 10)},
         {"dialog.commandbar.submit"                            , "17872「SÙBMÌT」"}, 
         {"dialog.commandbar.close"                             , "10324「ÒK」"},           
         {"dialog.thankyou.message"                             , "02130\u300c\u00c0 c\u00fast\u00f4m\u00e8r s\u00fbpp\u00f5rt sp\u00e9c\u00ed\u00e2l\u00eest w\u00efll l\u00f6\u00f8k \u00ecnt\u00f2 th\u00eds \u00earr\u00f3r.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},         
         {"dialog.thankyou.message.default"                     , "46177\u300c\u00c1 c\u00fbst\u00f4m\u00ebr s\u00f9pp\u00f5rt sp\u00e8c\u00ee\u00e3l\u00efst w\u00ecll l\u00f6\u00f8k \u00ednt\u00f2 th\u00ees \u00e9rr\u00f3r.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}, 
         {"dialog.content.font"                                 , FontCache.getInstance().getFont("41298\u300cd\u00ef\u00e4l\u00f4g\u300d", Font.PLAIN, 9)},
            
         // 0.0.1 Common UI            
         {"commandbar.button.border"                            , new CompoundBorder (new ThinBorder(pixVal(2.2F), pixVal(2.2F)), new EmptyBorder(pixVal(6.955F), pixVal(4.055F), pixVal(6.955F), pixVal(4.055F)))},
         {"correctionType.tab.text"                             , "60257「TÊXT」"}, 
         {"correctionType.tab.image"                            , "28167「ÍMÂGË」"},         
         {"correctionType.tab.more"                             , "60033「MÓRÈ」"},
         {"correctionType.menupanel.bottommargin"               , new Integer(0)},   
         {"correctionType.menupanel.maxrows"                    , new Integer(4)},    
         {"correctionType.filter.height"                        , new Integer (pixVal(18.72F))},         
         {"correctionType.text.border.panel"                    , BorderFactory.createEmptyBorder( pixVal(2.09F), 0, 0, 0)},  
         {"correctionType.pagelayout.border"                    , BorderFactory.createEmptyBorder( pixVal(3),  pixVal(0), pixVal(15.36F),  pixVal(0))},
         {"correctionType.title.border"                         , new EmptyBorder(pixVal(8.7F), pixVal(8), pixVal(3.3F), pixVal(12))},
         {"correctionType.landscape.size"                       , new Rectangle(0, 0, pixVal(291.607F), pixVal(129))},    
         {"correctionType.portrait.size"                        , new Rectangle(0, 0, pixVal(216.1F), pixVal(173.36F))},
         {"correctionType.menupanel.basecell.height"            , new Integer(pixVal(30))},
         {"correctionType.menu.icon.normal"                     , "/com/amazon/ebook/reader/assets/rightArrowMenuButton.png"},
         {"correctionType.menu.icon.XOR"                        , "/com/amazon/ebook/reader/assets/rightArrowMenuButton_XOR.png"},  
            
         // 0.0.1.0 Default CorrectionTypePanel Texts
         {"correctionType.text.typo.defaulttext"                , "56667\u300cS\u00fagg\u00east\u00ec\u00f5n\u300d"},         
         {"correctionType.text.redundancy.defaulttext"          , "44525\u300c\u00c3dd \u00f6pt\u00ed\u00f8n\u00e5l c\u00f2mm\u00ebnts\u2014\u300d"},
         {"correctionType.more.formatting.defaulttext"          , "48892\u300cS\u00fbgg\u00e8st\u00ee\u00f3n\u300d"}, 
         {"correctionType.more.ploterror.defaulttext"           , "51774\u300cPl\u00e9\u00e0s\u00ea sh\u00e1r\u00eb y\u00f4\u00fbr c\u00f5mm\u00e8nts\u2014\u2014\u300d"},
         {"correctionType.image.poorquality.defaulttext"        , "09361\u300c\u00c4dd \u00f6pt\u00ef\u00f8n\u00e2l c\u00f2mm\u00e9nts\u2014\u300d"},
         {"correctionType.image.inaccurate.defaulttext"         , "59608\u300cPl\u00ea\u00e3s\u00eb sh\u00e4r\u00e8 y\u00f3\u00f9r c\u00f4mm\u00e9nts\u2014\u2014\u300d"},  

         // 0.0.2. CorrectionPanel Upper Case Texts
         {"correctionType.errortype.text.typo"                  , new String[] {"07799\u300cTyp\u00f5\u300d","42841\u300c sh\u00f6\u00fald b\u00ea:\u300d","39532\u300c\u00ebrr\u00f8r_t\u00e8xt_typ\u00f2\u300d"}},
         {"correctionType.errortype.text.missingtext"           , new String[] {"30051\u300cM\u00ecss\u00edng T\u00e9xt\u300d","16569\u300c \u00ees m\u00efss\u00ecng t\u00eaxt:\u300d" ,"35836\u300c\u00ebrr\u00f3r_t\u00e8xt_m\u00edss\u00eengt\u00e9xt\u2014\u300d"}},
         {"correctionType.errortype.text.redundancy"            , new String[] {"13710\u300cD\u00fbpl\u00efc\u00e5t\u00ea T\u00ebxt\u300d","43962\u300c \u00ecs n\u00f4t n\u00e8\u00e9d\u00ead.\u300d" ,"45140\u300c\u00ebrr\u00f5r_t\u00e8xt_r\u00e9d\u00fbnd\u00e0ncy\u2014\u300d"}},
         {"correctionType.errortype.text.punctuation"           , new String[] {"07857\u300cP\u00f9nct\u00fa\u00e1t\u00ed\u00f6n\u300d","30017\u300c sh\u00f8\u00fbld b\u00ea:\u300d","36052\u300c\u00ebrr\u00f2r_t\u00e8xt_p\u00fbnct\u00f9\u00e2t\u00ee\u00f3n\u2014\u300d"}},
         
         {"correctionType.errortype.image.poorquality"          , new String[] {"43577\u300cP\u00f4\u00f5r q\u00fa\u00e3l\u00efty\u300d","17443\u300c n\u00e9\u00eads \u00ecmpr\u00f6v\u00ebm\u00e8nt.\u300d","16986\u300c\u00e9rr\u00f8r_\u00edm\u00e4g\u00ea_p\u00f2\u00f3rq\u00fb\u00e5l\u00eety\u2014\u300d"}},
         {"correctionType.errortype.image.illegible"            , new String[] {"22760\u300c\u00cell\u00ebg\u00efbl\u00e8 T\u00e9xt\u300d","55050\u300c \u00ecs h\u00e0rd t\u00f4 r\u00ea\u00e1d.\u300d","41210\u300c\u00ebrr\u00f5r_\u00edm\u00e2g\u00e8_\u00eell\u00e9g\u00efbl\u00ea\u2014\u300d"}},
         {"correctionType.errortype.image.missingimage"         , new String[] {"08027\u300cM\u00ecss\u00edng \u00eem\u00e3g\u00eb\u300d","36730\u300c \u00efs n\u00f6t sh\u00f8wn.\u300d","24714\u300c\u00e8rr\u00f2r_\u00ecm\u00e4g\u00e9_m\u00edss\u00eeng\u00efm\u00e5g\u00ea\u2014\u2014\u300d"}},
         {"correctionType.errortype.image.inaccurate"           , new String[] {"56423\u300c\u00cfn\u00e0cc\u00fbr\u00e1t\u00eb\u300d","36305\u300c \u00ecs n\u00f3t c\u00f4rr\u00e8ct, b\u00e9c\u00e2\u00f9s\u00ea:\u2014\u2014\u300d","31242\u300c\u00ebrr\u00f5r_\u00edm\u00e3g\u00e8_\u00een\u00e4cc\u00far\u00e5t\u00e9\u2014\u300d"}},
         
         {"correctionType.errortype.more.formatting"            , new String[] {"27401\u300cF\u00f6rm\u00e0tt\u00efng\u300d","56038\u300c sh\u00f8\u00fbld b\u00ea:\u300d","32916\u300c\u00ebrr\u00f2r_m\u00f3r\u00e8_f\u00f4rm\u00e1tt\u00ecng\u2014\u300d"}},
         {"correctionType.errortype.more.ploterror"             , new String[] {"65289\u300cPl\u00f5t \u00e9rr\u00f6r\u300d","","46740\u300c\u00earr\u00f8r_m\u00f2r\u00eb_pl\u00f3t\u00e8rr\u00f4r\u300d"}},
         {"correctionType.errortype.more.factualerror"          , new String[] {"42759\u300cF\u00e2ct\u00fb\u00e3l \u00e9rr\u00f5r\u300d","","51452\u300c\u00earr\u00f6r_m\u00f8r\u00eb_f\u00e4ct\u00f9\u00e5l\u00e8rr\u00f2r\u2014\u300d"}},
         {"correctionType.errortype.more.other"                 , new String[] {"09913\u300c\u00d4th\u00e9r\u300d","","25780\u300c\u00earr\u00f3r_m\u00f4r\u00eb_\u00f5th\u00e8r\u300d"}},
         
         // 0.1 Feedback Panel
         {"feedbackView.selectedText.label"                     , "13558\u300cS\u00e9l\u00eact\u00ebd C\u00f6nt\u00e8nt\u300d"},
         {"feedbackView.selectedImage.label"                    , "60009「Ìmàgé」"},
         {"feedbackView.supportiveText.label.font"              , FontCache.getInstance().getFont("14213\u300cd\u00ed\u00e1l\u00f8g\u300d", Font.PLAIN, 9)},
         {"feedbackView.selectedText.label.font"                , FontCache.getInstance().getFont("02515\u300cd\u00ee\u00e2l\u00f2g\u300d", Font.BOLD, 9)},
         {"feedbackView.commentbox.font"                        , FontCache.getInstance().getFont("28437\u300cd\u00ef\u00e3l\u00f3g\u300d", Font.PLAIN, 9)}, 
         {"feedbackView.commandbar.submitButton.size"           , new Dimension(pixVal(48.02F), pixVal(26.89F))},
         {"feedbackView.textfield.matteborder"                  , BorderFactory.createMatteBorder(pixVal(0.48F), pixVal(0), pixVal(0), pixVal(0), Color.DARK_GRAY)},
         {"feedbackView.textfield.emptyborder.default"          , BorderFactory.createEmptyBorder( 0,  pixVal(8), 0 ,pixVal(0))},
         {"feedbackView.textfield.emptyborder"                  , BorderFactory.createEmptyBorder( 0,  pixVal(4), 0 ,pixVal(0))},
         {"feedbackView.commandbar.matteborder"                 , BorderFactory.createMatteBorder(pixVal(0.48F), pixVal(0), pixVal(0), pixVal(0), Color.DARK_GRAY)},
         {"feedbackView.commandbar.border"                      , new CompoundBorder(new MatteBorder(pixVal(0.48F), pixVal(0), pixVal(0), pixVal(0), Color.WHITE), new EmptyBorder (0, 0, 0, pixVal(11.52F)) )},
         {"feedbackView.labelpanel.emptyborder"                 , BorderFactory.createEmptyBorder( pixVal(6),  pixVal(9.6F), pixVal(5.76F),  pixVal(9.6F))},
         {"feedbackView.backbutton.size"                        , new Dimension(pixVal(26.89F), pixVal(26.89F))},
         {"feedbackView.backbutton.border"                      , BorderFactory.createEmptyBorder(pixVal(0.24F), pixVal(0.24F), pixVal(0.24F), pixVal(0.24F))},
         {"feedbackView.title.border"                           , new EmptyBorder(pixVal(5.7F), pixVal(4.326F), pixVal(3.3F), pixVal(5))},
         {"feedbackView.title.size.height"                      , new Integer(pixVal(25.05F))},
         {"feedbackView.commandbar.height.portrait"             , new Integer(pixVal(30.819F))},
         {"feedbackView.commandbar.height.landscape"            , new Integer(pixVal(28.819F))},
         {"feedbackView.selectedText.stringformatEllipses"      , "\"{0}{1}\""},
         {"feedbackView.selectedText.stringformat"              , "\"{0}\""},
         {"feedbackView.selectedText.label.safeOffset"          , new Integer(10)},
         
         // 0.2 Confirmation Box
         {"confirmationBox.commandbar.closeButton.size"         , new Dimension(pixVal(28.33F), pixVal(26.89F) )},
         {"confirmationBox.landscape.content.label.offset"      , new Integer(pixVal(0.4802F))},
         {"confirmationBox.commandbar.border"                  , BorderFactory.createEmptyBorder(0, 0, 0, pixVal(11.52F))}, 
         {"confirmationBox.labelpanel.layout.hgap"              , new Integer(0)},
         {"confirmationBox.labelpanel.layout.vgap"              , new Integer(0)}, 
         
         // 0.3 feedbackMayBeShared Panel
         {"dialog.labelpanel.feedbackMayBeShared.message"       , "65165\u300cY\u00f4\u00far f\u00ea\u00ebdb\u00e4ck m\u00e5y b\u00e8 sh\u00e0r\u00e9d w\u00ecth th\u00ea p\u00fbbl\u00edsh\u00ebr.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}, 
         {"dialog.labelpanel.feedbackMayBeShared.border"        , new CompoundBorder(new MatteBorder(pixVal(0.48F), pixVal(0), pixVal(0), pixVal(0), Color.DARK_GRAY), new EmptyBorder (0, 0, 0, pixVal(11.52F))) },
         {"dialog.labelpanel.feedbackMayBeShared.hgap"          , new Integer(pixVal(10))},
         {"dialog.labelpanel.feedbackMayBeShared.vgap"          , new Integer(pixVal(5))},
         
      };
   }
}
