/*
 * Provides Portuguese strings for the dialog and menu item that temporarily disable the touch
 * screen, placed in the inherited default content table by the constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.touchscreen.dialog;

import com.amazon.ebook.util.KindleResourceBundle;

public class ReaderTouchControlResources_pt extends KindleResourceBundle
{
    public ReaderTouchControlResources_pt()
    {
        // The physicalbutton message says pages still turn with the buttons, and the plain one
        // says they turn by swiping; both say touch comes back after pressing power once to sleep
        // and once more to wake. The plain message joins three literals at compile time, each but
        // the last ending in a space to keep the sentences apart.
        CONTENTS_DEFAULT = new Object[][]
        { 
            { "reader.touch.control.dialog.title", 
              "Desativar tela de toque" },
            
            { "reader.touch.control.physicalbutton.dialog.message", 
              "Escolha esta configuração para desativar temporariamente a tela de toque. É possível virar a página usando os botões no Kindle. Para ativar a tela, pressione o botão de ligar uma vez para colocar o Kindle no modo de descanso e mais uma vez para reativá-lo." }, 
            
            { "reader.touch.control.dialog.message",
                "Escolha esta configuração para desativar temporariamente a tela sensível ao toque. " + 
                "Ainda é possível virar a página deslizando o dedo na tela do Kindle. " + 
                "Para ativar novamente a tela sensível ao toque, pressione o botão de ligar uma vez para colocar o Kindle no modo de descanso e mais uma vez para reativá-lo."},
            
            { "reader.touch.control.cancel.label", 
              "CANCELAR" }, 
            { "reader.touch.control.confirm.label", 
              "OK" }, 
            { "reader.touch.control.menuitem.name", 
              "Desativar tela de toque" }
        };
    }
}
