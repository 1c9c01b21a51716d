/*
 * Supplies Portuguese reader resources through a KindleResourceBundle: the ellipsis character, a
 * font size list, paged-text insets, network and registration prompts with their fonts, colors,
 * border and sizes, and notices about bold and custom font settings. The constructor fills
 * CONTENTS_DEFAULT with key and value pairs and sets the three per-screen tables, which hold no
 * entries. Values are built once, when the bundle object is created, and lookups by key return
 * them with whatever type they were stored as.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * Portuguese reader strings, fonts and layout sizes, with defaults shared by every supported
 * screen.
 */
public class ReaderUtilsResources_pt extends KindleResourceBundle {
  /**
   * The ellipsis is stored as a Character object, not a String, so code reading
   * "reader.text.ellipses" gets a Character. "font.menu.size.list" is an int[][] with a single row
   * of 14 sizes rising from 7 to 43, so a reader takes row 0 and indexes into it. Fonts are
   * fetched from FontCache here with raw point sizes (7, 9 and 10), not through pixVal. The
   * registration text and network message both use plain 9; only the registration button text is
   * bold, at 10.
   */
  public ReaderUtilsResources_pt() {
    // Sizes use pixVal, as in the dialog bundle, so values are in one scale unit and adapt to the
    // screen they run on.
    super.CONTENTS_DEFAULT = new Object[][] {
        { 
            "reader.text.ellipses", 
            new Character('\u2026')
        },
        {
            "font.menu.size.list",
            new int[][] {{7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37, 43}}
        },
        { "pane.text.paged.insets.top", new Integer(pixVal(10.0f)) },
        { "pane.text.paged.insets.bottom", new Integer(pixVal(7.33f)) },
        { "pane.text.paged.insets.left", new Integer(pixVal(10.0f)) },
        { "pane.text.paged.insets.right", new Integer(pixVal(2.33f)) },
        {
          "network.disable.airplane.mode.message", "O modo avião deve estar desativado para o uso deste recurso."
        },
        {
          "network.disable.airplane.mode.button", "Desativar o modo avião"
        },
        {
          "network.turn.on.wireless.message", "As redes sem fio devem estar ativadas para o uso deste recurso."
        },
        {
          "network.turn.on.wireless.button", "Ativar redes sem fio"
        },
        {
            "network.message.font", 
            FontCache.getInstance().getFont(
                "dialog",
                Font.PLAIN,
                9)
        },
        {
            "network.disable.airplane.mode.message.dimension", 
            new Dimension(
              pixVal(203.7f), 
              pixVal(33.9f) 
            )
        },
        {
          "user.registration.message", "O seu Kindle deve estar registrado para usar este recurso. Quer registrá-lo agora?"
        },
        {
          "user.registration.link.message", "Registrar-se"
        },
        {
            "user.registration.link.text.color", 
            KindleColor.BLACK
        },
        {
            "registration.text.panel.font", 
            FontCache.getInstance().getFont(
                "dialog",
                Font.PLAIN, 
                9)
        },
        {
            "registration.button.text.font", 
            FontCache.getInstance().getFont(
                "dialog", 
                Font.BOLD, 
                10)
        },
        {
            "registration.dialog.border", 
            BorderFactory.createEmptyBorder(
                pixVal(10.0f), 
                pixVal(10.0f), 
                pixVal(10.0f), 
                pixVal(10.0f))
        },
        {
            "register.button.size", 
            new Dimension(pixVal(30.0f), pixVal(30.0f))
        },
        {
          "landscape.mode.not.supported.message.accessibility", "Esse modo de visualização ainda não é totalmente compatível com o Leitor de tela. Alterne para o modo de retrato para uma melhor experiência."
        },
        {
          "dialog.ember.bold.to.ember.plus.bold.title", "Nova configuração de negrito"
        },
        {
          "dialog.ember.bold.to.ember.plus.bold.text", "Agora, é possível alterar o nível de negrito em todos os tipos de fontes. A configuração de texto em negrito atual corresponde a sua escolha anterior de Amazon Ember Bold."
        },
        {
            "dialog.embolden.to.ember.bold.title", "Conf. de negrito indisponível" 
        },
        { 
            "dialog.embolden.to.ember.bold.text", "Este eBook não é compatível com a configuração de texto em negrito para esta fonte. É possível escolher Amazon Ember Bold no menu de configurações de tela para uma leitura com texto mais escuro." 
        },
        {
            "dialog.custom.font.not.avail.title", "Fonte personalizada não disponível"
        },

        {
            "dialog.custom.font.not.avail.text", "Este eBook não é compatível com fontes personalizadas. A escolha de fonte anterior foi selecionada."
        }
      };
    // These tables are left empty, so each screen size falls back to CONTENTS_DEFAULT for every
    // key. To change one screen without touching the others, add the key here.
    super.CONTENTS_600x800_167 = new Object[][] {
      
    };
    // Each of these assignments sets its own field, so their order here has no effect, and it
    // differs from the order in the dialog bundle without changing results.
    super.CONTENTS_758x1024_212 = new Object[][] {
      
    };
    super.CONTENTS_1072x1448_300 = new Object[][] {
      
    };
  }
}
