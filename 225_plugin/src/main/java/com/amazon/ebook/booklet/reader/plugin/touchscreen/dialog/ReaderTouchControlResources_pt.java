/*
 * Supplies the Portuguese text for the dialog and menu item that turn off touch input while
 * reading. The constructor fills the inherited default table with key/value rows.
 */
package com.amazon.ebook.booklet.reader.plugin.touchscreen.dialog;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * This is a resource file
 */
public class ReaderTouchControlResources_pt extends KindleResourceBundle {

    public ReaderTouchControlResources_pt()
    {
        // Each row is a key followed by its Portuguese text. The two message keys give the same
        // instructions in two variants: page turns left to physical buttons, or page turns left to
        // swipes.
        CONTENTS_DEFAULT = new Object[][] {
            {"reader.touch.control.dialog.title", "Desativar tela de toque"},
            {"reader.touch.control.physicalbutton.dialog.message", "Escolha esta configuração para desativar temporariamente a tela de toque. É possível virar a página usando os botões no Kindle. Para ativar a tela, pressione o botão de ligar uma vez para colocar o Kindle no modo de suspensão e mais uma vez para reativá-lo."},
            {"reader.touch.control.dialog.message", "Escolha esta configuração para desativar temporariamente a tela sensível ao toque. Ainda é possível virar a página deslizando o dedo na tela do Kindle. Para ativar novamente a tela sensível ao toque, pressione o botão de ligar uma vez para colocar o Kindle no modo de suspensão e mais uma vez para reativá-lo."},
            {"reader.touch.control.cancel.label", "CANCELAR"},
            {"reader.touch.control.confirm.label", "OK"},
            {"reader.touch.control.menuitem.name", "Desativar tela de toque"},
        };
    }
}
