/*
 * Supplies the Portuguese text and images for the reader's tutorials on smart lookup, text
 * selection and quick highlighting. The constructor builds these once as a key/value table and
 * hands it to KindleResourceBundle. Text entries come in variants whose key suffixes (.xray,
 * .wiki, .share) name the extra features each wording mentions. Images have one entry for each
 * hand (left_handed, right_handed) and orientation (horizontal, vertical).
 * ImageUtils.loadImageIcon is called for every image while the constructor runs, not when a key is
 * first read.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Declares no lookup methods of its own; it only fills the content tables it inherits from
 * KindleResourceBundle.
 */
public class SmartLookupSelectionTutorialResources_pt extends KindleResourceBundle {
    /**
     * Every entry is built on each construction, so another instance calls loadImageIcon again for
     * all twelve images.
     */
    public SmartLookupSelectionTutorialResources_pt() {
        super();

        Object[][] gfx = new Object[][] {
                { "jitt.tutorial.smartCard.text.dict.xray.wiki", "Mantenha uma palavra pressionada para pesquisá-la no dicionário, X-Ray ou Wikipédia. Toque fora do cartão inteligente para fechá-lo." },
                { "jitt.tutorial.smartCard.text.dict.xray", "Mantenha uma palavra pressionada para pesquisá-la no dicionário ou X-Ray. Toque fora do cartão inteligente para fechá-lo." },
                { "jitt.tutorial.smartCard.text.dict.wiki", "Mantenha uma palavra pressionada para pesquisá-la no dicionário ou Wikipédia. Toque fora do cartão inteligente para fechá-lo." },
                { "jitt.tutorial.smartCard.text.dict", "Mantenha uma palavra pressionada para pesquisá-la no dicionário. Toque fora do cartão inteligente para fechá-lo." },
                { "jitt.tutorial.selection.text", "Mantenha o dedo pressionado e arraste-o para selecionar o trecho de um texto. Então, fica fácil destacá-lo ou adicionar uma nota." },
                { "jitt.tutorial.selection.text.share", "Mantenha o dedo pressionado e arraste-o para selecionar o trecho de um texto. Então, fica fácil destacá-lo, adicionar uma nota ou compartilhá-lo." },                
                
                { "jitt.tutorial.quick.highlight.text", "Mantenha o dedo pressionado e arraste-o sobre uma senten\u00E7a para destac\u00E1-la automaticamente. Ent\u00E3o, \u00E9 poss\u00EDvel adicionar uma nota." },
                { "jitt.tutorial.quick.highlight.text.share", "Mantenha o dedo pressionado e arraste-o sobre uma senten\u00E7a para destac\u00E1-la automaticamente. Ent\u00E3o, \u00E9 poss\u00EDvel adicionar uma nota ou compartilh\u00E1-la." },            
                { "jitt.tutorial.quick.higlight.title", "Destaque mais r\u00E1pido" },
                { "jitt.tutorial.quick.higlight.text", "Para destacar uma senten\u00E7a, mantenha o dedo pressionado e arraste-o sobre v\u00E1rias palavras continuamente. \u00C9 poss\u00EDvel tamb\u00E9m tomar nota e muito mais." },
                { "jitt.tutorial.quick.higlight.text.share", "Para destacar uma senten\u00E7a, mantenha o dedo pressionado e arraste-o sobre v\u00E1rias palavras continuamente. \u00C9 poss\u00EDvel tamb\u00E9m tomar nota, compartilhar e muito mais."},                
                { "jitt.tutorial.first.quick.highlight.text", "Voc\u00EA acabou de fazer um destaque. \u00C9 poss\u00EDvel remov\u00EA-lo ao tocar em Desfazer. Para ajustar a sele\u00E7\u00E3o, toque novamente no destaque." },
                { "jitt.tutorial.first.quick.highlight.close", "OK" },                
                
                { "jitt.tutorial.smartCard.image.left_handed.horizontal", 
                    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/smart_lookup.png")) },
                { "jitt.tutorial.selection.image.left_handed.horizontal", 
                    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/selection.png")) },
                { "jitt.tutorial.smartCard.image.left_handed.vertical", 
                    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/smart_lookup.png")) },
                { "jitt.tutorial.selection.image.left_handed.vertical", 
                    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/selection.png")) },
                { "jitt.tutorial.smartCard.image.right_handed.horizontal", 
                    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/smart_lookup.png")) },
                { "jitt.tutorial.selection.image.right_handed.horizontal", 
                    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/selection.png")) },
                { "jitt.tutorial.smartCard.image.right_handed.vertical", 
                    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/smart_lookup.png")) },
                { "jitt.tutorial.selection.image.right_handed.vertical", 
                    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/selection.png")) },
                    
                                     
                { "jitt.tutorial.quick.highlight.image.left_handed.horizontal", 
                    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/quick_highlight.png")) },
                { "jitt.tutorial.quick.highlight.image.left_handed.vertical", 
                    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/quick_highlight.png")) },
                { "jitt.tutorial.quick.highlight.image.right_handed.horizontal", 
                    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/quick_highlight.png")) },
                { "jitt.tutorial.quick.highlight.image.right_handed.vertical", 
                    ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/quick_highlight.png")) }
                    
                    
       };

       // Only the default table receives entries. The three tables whose names carry a resolution
       // are set to empty arrays, so this bundle gives them nothing of their own.
       CONTENTS_DEFAULT = gfx;
       CONTENTS_600x800_167 = new Object[][] {};
       CONTENTS_758x1024_212 = new Object[][] {};
       CONTENTS_1072x1448_300 = new Object[][] {};
    }

}
