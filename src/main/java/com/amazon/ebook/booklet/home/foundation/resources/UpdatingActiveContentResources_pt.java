/*
 * Provides Portuguese text, a font and layout numbers for the active content update dialog, the
 * connection-disallowed and connection-error dialogs, and the in-progress updating message. It
 * also holds an English spoken string for the updating view. Callers read the strings with
 * getString and the Integer and font entries with getObject.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class UpdatingActiveContentResources_pt extends ListResourceBundle
{

  /**
   * The connection-disallowed text key carries an am. prefix that its title key lacks, so lookups
   * must use both keys exactly as written here. The releasenotes row ends with a comma inside its
   * braces. Java accepts this without adding a third element, so the row still has only a key and
   * a value. The font row calls getFontWithFlags during static initialization.
   */
  static final Object[][]  CONTENTS =
  {
    { "update.dialog.title.application",
      "Atualização" },
    { "update.dialog.text.application",
      "Deseja atualizar para a versão mais recente?" },
    { "update.dialog.additionalheight",
      new Integer( 33 ) },
    { "update.dialog.releasenotes",
            "ver detalhes",
    }, { "update.dialog.releasenotes.highlight.height",
      new Integer( 4 ) },
    { "update.dialog.releasenotes.font",
      FontProvider.getInstance().getFontWithFlags( 273,
             true,
             true ) },
    { "update.dialog.releasenotes.margin.top",
      new Integer( 173 ) },
    { "update.dialog.releasenotes.margin.left",
      new Integer( 28 ) },

    { "update.connect.disallowed.dialog.title",
      "É necessária uma conexão sem fio" },
    { "am.update.connect.disallowed.dialog.text",
      "O Conteúdo ativo não pode ser atualizado sem uma conexão sem fio. Desligue o Modo de avião e tente novamente." },

            { "update.connect.error.dialog.title",
            "Não é possível se conectar" },
    { "update.connect.error.dialog.text",
      "Seu Kindle não consegue conectar-se neste momento. Tente novamente mais tarde." },

            { "updating.message.header", "Agora atualizando..." },
    { "updating.message.full", "Não será possível acessar este item até que a atualização esteja concluída. Você pode retornar à página inicial ou, se optar por ficar nesta página, o item atualizado abrirá automaticamente." },
    { "updating.view.spoken", "Now updating the selected item. You will not be able to open this item from Home until the update is complete. You may return to Home, or, if you choose to stay on this page, the updated item will open automatically." }

  };

  public Object[][] getContents()
  {
    return CONTENTS;
  }

}
