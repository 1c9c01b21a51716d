/*
 * Holds the Portuguese texts and scaled sizes shared across the wizard's steps: cover image
 * dimensions and padding, the generic error, slow-network and network-error dialogs, and the
 * forward action button. The constructor assigns the whole key and value table to the inherited
 * CONTENTS_DEFAULT, building fonts through FontCache and sizes through pixVal.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

public class BWCommonResources_pt extends KindleResourceBundle {

    public BWCommonResources_pt() {
        // NextAction.button.xor.time is a raw 400 that is not passed through pixVal, so whatever
        // scaling pixVal applies does not touch it. The next button's border nests a 0.7 line
        // outside 12.91 of empty padding on the left and right, so its label starts inside both.
        // CoverImage.accessibility.label takes two arguments in order; for example, 3 and 10 give
        // "3 de 10".
        CONTENTS_DEFAULT = new Object[][] {
            {"CoverImage.dim", new Dimension(pixVal(67.92f), pixVal(101.89f))},
            {"CoverImage.internal.padding",new Gap(pixVal(0.5f), pixVal(0.5f))},
            {"description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"ErrorDialog.title", "Erro"},
            {"ErrorDialog.message", "Houve um erro inesperado. Tente novamente. Caso o problema continue, entre em contato com o Serviço de atendimento ao cliente em www.amazon.com/kindlesupport."},
            {"ErrorDialog.yes.text", "OK"},
            {"PartialDownloadErrorDialog.message", "Nem todos os eBooks selecionados podem ser emprestados neste momento. Tente novamente na Loja Kindle. Caso o problema continuar, entre em contato com o Serviço de atendimento ao cliente da Amazon em www.amazon.com/devicesupport."},
            {"SlowNetworkDialog.title", "Rede lenta"},
            {"SlowNetworkDialog.message", "Não foi possível obter os dados devido à rede lenta"},
            {"SlowNetworkDialog.yes.text", "OK"},
            {"NetworkErrorDialog.title", "Erro de rede"},
            {"NetworkErrorDialog.message.long", "Houve um erro de rede. Verifique a conexão e tente novamente."},
            {"NetworkErrorDialog.message.short", "Verifique a conexão e tente novamente."},
            {"NetworkErrorDialog.yes.text", "OK"},
            {"NextAction.button.text", "AVANÇAR"},
            {"NextAction.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN,9)},
            {"NextAction.button.dim", new Dimension(pixVal(257.43f),pixVal(27.66f))},
            {"NextAction.button.default.border",
                    BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.GRAY_06,pixVal(0.7f)),
                            BorderFactory.createEmptyBorder(0,pixVal(12.91f),0,pixVal(12.91f)))},
            {"NextAction.button.xor.time", new Integer(400)},
            {"CoverImage.info.icon.padding",new Integer(pixVal(4.0f))},
            {"CoverImage.checkbox.icon.padding",new Integer(pixVal(2.10f))},
            {"CoverImage.accessibility.label","{0} de {1}"},
            {"CoverImage.grayScale.width", new Integer(pixVal((120.0f)))},
            {"CoverImage.grayScale.height", new Integer(pixVal((120.0f)))},
            {"CoverImage.grayScale.quality", new Integer(pixVal((12.0f)))},
        };
    }
}
