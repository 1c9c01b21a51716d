/*
 * Portuguese-locale strings and layout for four download-problem dialogs: low memory, a paused
 * download with retry, airplane mode with a switch-off button, and Wi-Fi required with a connect
 * button. Only the default table gets entries.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class DownloadProgressResources_pt extends KindleResourceBundle
{
    /**
     * Every value is built once, when the constructor runs, into the inherited CONTENTS_ fields.
     */
    public DownloadProgressResources_pt()
    {
        // Every dialog except low memory repeats one key set: title, text, bounds, text font, text
        // border, closebutton and one action key (retrybutton, offbutton or connectbutton). Low
        // memory has only a title and text. Each bounds entry passes pixVal(0.000f) for x and y
        // with width 223.94; the Wi-Fi one is 121.9 tall, 20 more than the other two at 101.9.
        // Text uses a plain size-8 dialog font with a 9.72 empty margin on every side. The close
        // label is "Fechar" in all three, while the action labels are upper-case.
        CONTENTS_DEFAULT = new Object[][]{
              {"lowmemory.dialog.title", "A memória está cheia"},
              {"lowmemory.dialog.text", "O Dicas de vocabulário não pode ser baixado para este eBook porque seu Kindle não tem memória livre suficiente. É possível disponibilizar mais memória ao remover conteúdo da tela inicial."},
              {"downloadpaused.dialog.title", "Pausa no download"},
              {"downloadpaused.dialog.text", "Houve um erro no download do Dicas de vocabulário neste eBook. Gostaria de tentar baixá-lo novamente?"},
              {"downloadpaused.dialog.bounds", new Rectangle(pixVal(0.000f), pixVal(0.000f), pixVal(223.940f), pixVal(101.900f))},
              {"downloadpaused.dialog.text.font", (FontCache.getInstance()).getFont("dialog", Font.PLAIN , 8)},
              {"downloadpaused.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.720f),pixVal(9.720f),pixVal(9.720f),pixVal(9.720f))},
              {"downloadpaused.dialog.closebutton", "Fechar"},
              {"downloadpaused.dialog.retrybutton", "TENTAR NOVAMENTE"},
              {"airplanemode.dialog.title", "Modo de avião"},
              {"airplanemode.dialog.text", "Não é possível baixar o Dicas de vocabulário neste eBook porque o modo de avião está ativado. Gostaria de desativar o modo de avião e continuar a baixá-lo?"},
              {"airplanemode.dialog.bounds", new Rectangle(pixVal(0.000f), pixVal(0.000f), pixVal(223.940f), pixVal(101.900f))},
              {"airplanemode.dialog.text.font", (FontCache.getInstance()).getFont("dialog", Font.PLAIN , 8)},
              {"airplanemode.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.720f),pixVal(9.720f),pixVal(9.720f),pixVal(9.720f))},
              {"airplanemode.dialog.closebutton", "Fechar"},
              {"airplanemode.dialog.offbutton", "DESLIGAR"},
              {"wifi.dialog.title", "Wi-Fi necessário"},
              {"wifi.dialog.text", "Não é possível baixar a atualização gratuita necessária para a ativação do Dicas de vocabulário sem uma conexão Wi-Fi. Gostaria de usar uma rede Wi-Fi para continuar o download?"},
              {"wifi.dialog.bounds", new Rectangle(pixVal(0.000f), pixVal(0.000f), pixVal(223.940f), pixVal(121.900f))},
              {"wifi.dialog.text.font", (FontCache.getInstance()).getFont("dialog", Font.PLAIN , 8)},
              {"wifi.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.720f),pixVal(9.720f),pixVal(9.720f),pixVal(9.720f))},
              {"wifi.dialog.closebutton", "Fechar"},
              {"wifi.dialog.connectbutton", "CONECTAR"},
            };
        // None of the three resolution-named tables receives an entry.
        CONTENTS_1072x1448_300 = new Object[][]{
            };
        CONTENTS_758x1024_212 = new Object[][]{
            };
        CONTENTS_600x800_167 = new Object[][]{
            };
    }
}
