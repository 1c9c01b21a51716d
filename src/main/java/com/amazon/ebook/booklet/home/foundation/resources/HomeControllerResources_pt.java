/*
 * Supplies Portuguese alert texts for storage recovery at boot, plus two marker-file paths, all
 * held in one static ListResourceBundle table.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Defines the Portuguese resources for HomeController. 
 */

public class HomeControllerResources_pt extends ListResourceBundle {

    public Object[][] getContents() { return CONTENTS; }

    /**
     * The two flag entries hold absolute file paths rather than display text, unlike the two alert
     * entries above them.
     */
    static final Object[][] CONTENTS = {
        {"boot.state.controller.lost.cluster.alert",
            "Por favor, conecte seu Kindle via USB e faça backup de todos os arquivos em seu computador. Use os utilitários do disco para corrigir clusters perdidos."
                },
          {"boot.state.controller.user.store.reinited.alert",
              "Não é possível recuperar a partir do erro de partição do usuário anterior. A partição do usuário é restaurada para os padrões de fábrica."
          },
          {"boot.state.controller.flag.lost.clusters.mntus",
              "/var/run/flag_lost_clusters_mntus"
          },
          {"boot.state.controller.flag.erased.mntus",
              "/var/run/flag_erased_mntus"
          },
    };

}
