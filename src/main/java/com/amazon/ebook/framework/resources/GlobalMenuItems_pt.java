/*
 * Portuguese labels and messages for global menu entries: store, settings, reset and factory-reset
 * confirmation, error alerts, search, sync and home. Screen-rotation labels, image file names and
 * spoken names are included too, along with three command-line prefix symbols. Lookups go through
 * getContents and match each key string exactly and case-sensitively.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class GlobalMenuItems_pt extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * The escaped quotes in the sove.for.later.body value become literal quote characters in the
     * label. The rotation image values are file names rather than text to translate. Each disabled
     * variant differs from its enabled name only by a trailing b before the extension.
     */
    static final Object[][] contents = {
        
        {"store.body", "Comprar na Loja Kindle"},
        {"settings.body", "Configurações"},
        {"view.special.offers.body", "Ver ofertas especiais"},
        {"exp.body", "Experimental"},
        {"reset.body", "Redefinir"},
        {"factory.reset.body", "Padrões"},
        {"factory.reset.confirm.body", "Você está prestes a restaurar os padrões de fábrica do seu Kindle. Isso removerá todo o conteúdo baixado ou transferido do seu dispositivo. Ainda será possível baixar itens arquivados. Deseja continuar?"},
        {"shipping.mode.failed.alert", "Erro 2: Dicionários ausentes. Não foi possível entrar no modo de envio."},
        {"shpm.battery.optimal.msg", "Erro 3: o nível da bateria não está no nível otimizado para o modo de envio."},
        { "command.line.public.symbol", "@" },
        { "command.line.semiprivate.symbol", ";" },
        { "command.line.private.symbol", "~" },

        {"search.body", "Pesquisar"},
        {"check.body", "Verificar e sincronizar itens"},
        {"home.body", "Página inicial"},
        {"sove.for.later.body", "\"Salvar em itens\" posteriores"},
        
        // Screen Orientation menu items and dialog strings
        {"lock.rotation", "bloqueado"},
        {"unlock.rotation", "desbloqueado"},
        {"rotation.auto", "auto"},
        {"rotation.landscape", "paisagem"},
        {"rotation.portrait", "retrato"},
        {"rotation.landscape.imagename", "ScrnRotate_Icon_Landscpe1.gif"},
        {"rotation.portrait.imagename", "ScrnRotate_Icon_Portrait1.gif"},
        {"rotation.invlandscape.imagename", "ScrnRotate_Icon_Landscpe2.gif"},
        {"rotation.invportrait.imagename", "ScrnRotate_Icon_Portrait2.gif"},
        {"rotation.landscape.disabled.imagename", "ScrnRotate_Icon_Landscpe1b.gif"},
        {"rotation.portrait.disabled.imagename", "ScrnRotate_Icon_Portrait1b.gif"},
        {"rotation.invlandscape.disabled.imagename", "ScrnRotate_Icon_Landscpe2b.gif"},
        {"rotation.invportrait.disabled.imagename", "ScrnRotate_Icon_Portrait2b.gif"},
        {"rotation.landscape.spoken", "landscape"},
        {"rotation.portrait.spoken", "portrait"},
        {"rotation.invlandscape.spoken", "inverted landscape"},
        {"rotation.invportrait.spoken", "inverted portrait"},
        {"rotation.header", "Rotação de tela"}
        
        
        };
   
}
