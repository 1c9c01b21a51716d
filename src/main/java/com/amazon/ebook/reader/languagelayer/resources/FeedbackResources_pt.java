/*
 * Holds the Portuguese title and message pairs for three kinds of gloss feedback, all in
 * CONTENTS_DEFAULT, with the resolution tables left empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FeedbackResources_pt extends KindleResourceBundle {
    public FeedbackResources_pt() {
        // nohelpful.text and hardwords.text carry the same sentence, and hardwords and
        // alreadyknown share one title, so editing one of these does not update its twin.
        CONTENTS_DEFAULT = new Object[][]{new Object[]{"nohelpful.title", "Não há definições úteis"}, new Object[]{"nohelpful.text", "Agradecemos. Faremos a revisão da palavra para encontrar uma dica melhor."}, new Object[]{"hardwords.title", "Feedback enviado"}, new Object[]{"hardwords.text", "Agradecemos. Faremos a revisão da palavra para encontrar uma dica melhor."}, new Object[]{"alreadyknown.title", "Feedback enviado"}, new Object[]{"alreadyknown.text", "Agradecemos. Essa dica não será exibida novamente."}};
        CONTENTS_1072x1448_300 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_600x800_167 = new Object[0][];
    }
}
