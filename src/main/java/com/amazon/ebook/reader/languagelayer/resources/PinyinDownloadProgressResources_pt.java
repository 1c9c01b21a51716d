/*
 * Provides the Portuguese titles, messages, fonts and layout for dialogs shown when a pinyin
 * download cannot go on: low memory, a paused download, airplane mode and missing Wi-Fi. The last
 * three each carry their own bounds, text font, border, close label and one action label. The
 * low-memory dialog has only a title and text here.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class PinyinDownloadProgressResources_pt extends KindleResourceBundle {
    public PinyinDownloadProgressResources_pt() {
        // The paused, airplane-mode and Wi-Fi dialogs each use the same seven suffixes: title,
        // text, bounds, text.font, text.border, closebutton and one action button. All three
        // bounds rectangles sit at origin 0,0 and are 223.94 wide. The Wi-Fi dialog is 121.9 tall,
        // which is 20 more than the 101.9 of the other two. Each text border is 9.72 on all four
        // sides, and the three text fonts are built from identical FontCache arguments.
        CONTENTS_DEFAULT = new Object[][]{new Object[]{"lowmemory.dialog.title", "A memória está cheia"}, new Object[]{"lowmemory.dialog.text", "Não é possível baixar o pinyin neste eBook porque o Kindle não possui memória livre suficiente. É possível disponibilizar mais memória ao remover conteúdo da tela inicial."}, new Object[]{"downloadpaused.dialog.title", "Pausa no download"}, new Object[]{"downloadpaused.dialog.text", "Houve um erro no download do pinyin neste eBook. Gostaria de tentar baixá-lo novamente?"}, new Object[]{"downloadpaused.dialog.bounds", new Rectangle(pixVal(0.0f), pixVal(0.0f), pixVal(223.94f), pixVal(101.9f))}, new Object[]{"downloadpaused.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8)}, new Object[]{"downloadpaused.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f))}, new Object[]{"downloadpaused.dialog.closebutton", "Fechar"}, new Object[]{"downloadpaused.dialog.retrybutton", "TENTAR NOVAMENTE"}, new Object[]{"airplanemode.dialog.title", "Modo de avião"}, new Object[]{"airplanemode.dialog.text", "Não é possível baixar o pinyin neste eBook porque o modo de avião está ativado. Gostaria de desativar o modo de avião e continuar a baixá-lo?"}, new Object[]{"airplanemode.dialog.bounds", new Rectangle(pixVal(0.0f), pixVal(0.0f), pixVal(223.94f), pixVal(101.9f))}, new Object[]{"airplanemode.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8)}, new Object[]{"airplanemode.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f))}, new Object[]{"airplanemode.dialog.closebutton", "Fechar"}, new Object[]{"airplanemode.dialog.offbutton", "DESLIGAR"}, new Object[]{"wifi.dialog.title", "Wi-Fi necessário"}, new Object[]{"wifi.dialog.text", "Não é possível baixar a atualização gratuita necessária para a ativação do pinyin sem uma conexão Wi-Fi. Gostaria de usar uma rede Wi-Fi para continuar o download?"}, new Object[]{"wifi.dialog.bounds", new Rectangle(pixVal(0.0f), pixVal(0.0f), pixVal(223.94f), pixVal(121.9f))}, new Object[]{"wifi.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8)}, new Object[]{"wifi.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f))}, new Object[]{"wifi.dialog.closebutton", "Fechar"}, new Object[]{"wifi.dialog.connectbutton", "CONECTAR"}};
        CONTENTS_1072x1448_300 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_600x800_167 = new Object[0][];
    }
}
