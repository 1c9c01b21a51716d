/*
 * Supplies the Portuguese text and the layout values for the buy-from footer as one keyed table
 * filled in the constructor. Most text entries are plain messages, and a few are patterns with
 * numbered arguments. The other entries are ready-made fonts, an image icon, empty borders and
 * grid-bag constraints, all created once when the bundle is instantiated. The three
 * resolution-specific tables are left empty, so every key here is defined only in the default
 * table.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Keeps its entries in the CONTENTS tables inherited from KindleResourceBundle; the constructor
 * only fills them and adds no lookup logic of its own.
 */
public class BuyFromFooterResources_pt extends KindleResourceBundle {

    /**
     * All values are built eagerly here. Each font comes from FontCache, the logo from
     * createImageIcon, and the borders and constraints from Swing factories. Sizes go through
     * pixVal rather than being stored as raw numbers, except the two separator thicknesses.
     */
    public BuyFromFooterResources_pt() {

        // Two height sums hold: combined 79.66 is button 29.87 plus next-in-series info 49.79, and
        // bfs 44.66 is button 29.87 plus bfs info 14.79, so editing one part means changing its
        // total too. Empty borders take top, left, bottom, right, so start pads only the left by
        // 10.19 and end only the right, while link and cancel add 3.4 below. Header, title and
        // author take 0, 1, 2 as the second constraint argument, as do the separators and middle
        // panel. The download pattern formats argument 0 as a percent, so 0.42 shows as 42%.
        CONTENTS_DEFAULT = new Object[][] {
                { "buyfromfooter.buy.price.text", "Comprar por {0}" },
                { "buyfromfooter.buy.now.text", "Comprar agora" },
                { "buyfromfooter.details.text", "Visualizar na loja" },
                { "buyfromfooter.learnmore.text", "Saiba mais" },
                { "buyfromfooter.processing", "Processando a compra..." },
                { "buyfromfooter.cancelling", "Cancelando a compra..." },
                { "buyfromfooter.wait.to.repurchase", "É possível comprar este título novamente daqui a pouco." },
                { "buyfromfooter.label.cancel.text", "Comprou por engano? <ul>Cancelar o pedido</ul>" },
                { "buyfromfooter.download.thankyou", "Obrigado pela sua compra" },
                { "buyfromfooter.downloading", "Baixando" },
                { "buyfromfooter.download.pattern", "Baixando: {0,number,percent}" },
                { "buyfromfooter.download.error", "Erro de download" },
                { "buyfromfooter.connection.required.tap.to.connect", "É necessária uma conexão de rede. Toque aqui para conectar-se." },
                { "buyfromfooter.open.text", "Abrir" },
                { "buyfromfooter.download.text", "Baixar" },
                { "buyfromfooter.next.in.series.label", "Próximo da série" },
                { "ku_panel.title.aria_label.accessibility", "Kindle Unlimited" },
                // Buy from footer font and various sizes.
                { "buyfromfooter.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
                { "buyfromfooter.label.connection.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
                { "buyfromfooter.label.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
                { "buyfromfooter.label.header.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
                { "buyfromfooter.label.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
                { "buyfromfooter.label.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
                { "buyfromfooter.message.panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "buyfromfooter.separator.thickness", 2 },
                // Slightly smaller than separator.thickness for use within the footer (inner) panels
                { "buyfromfooter.inner.separator.thickness", 1 },

                { "buyfromfooter.panel.button.height", pixVal(29.87f) },
                { "buyfromfooter.panel.nextinseries.info.height", pixVal(49.79f) },
                { "buyfromfooter.panel.bfs.height", pixVal(44.66f) },
                { "buyfromfooter.panel.bfs.info.height", pixVal(14.79f) },
                { "buyfromfooter.panel.combined.height", pixVal(79.66f) },
                { "kindle.unlimited.logo", createImageIcon("/com/amazon/ebook/reader/assets/kindle_unlimited.png") },
                // Label and panel border sizes
                { "buyfromfooter.label.empty.border", BorderFactory.createEmptyBorder(0, 0, 0, 0) },
                { "buyfromfooter.label.start.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, 0) },
                { "buyfromfooter.label.end.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(10.19f)) },
                { "buyfromfooter.label.link.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.4f), pixVal(10.19f)) },
                { "buyfromfooter.label.cancel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.4f), pixVal(10.19f)) },
                { "buyfromfooter.label.connection.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), pixVal(3.4f), 0) },
                { "buyfromfooter.panel.title.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f)) },
                { "buyfromfooter.bfs.message.panel.border", BorderFactory.createEmptyBorder(pixVal(4.32f), pixVal(10.8f), pixVal(4.32f), pixVal(10.8f)) },
                { "buyfromfooter.nis.message.panel.border", BorderFactory.createEmptyBorder(pixVal(4.32f), 0, pixVal(4.32f), 0) },
                // GridBagConstraints layouts.
                { "buyfromfooter.header.layout", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.5, 0.3, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
                { "buyfromfooter.title.layout", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 0.3, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
                { "buyfromfooter.author.layout", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.0, 0.3, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
                { "buyfromfooter.upperseparator.layout", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 0.5, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
                { "buyfromfooter.middlepanel.layout", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 0.5, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(pixVal(0.33f), pixVal(8.33f), pixVal(0.33f), pixVal(8.33f)), 0, 0) },
                { "buyfromfooter.bottomseparator.layout", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) } };

        // Empty, like the two tables after it, so this class defines no key that varies by screen
        // resolution.
        CONTENTS_600x800_167 = new Object[][] {

        };

        CONTENTS_758x1024_212 = new Object[][] {

        };

        CONTENTS_1072x1448_300 = new Object[][] {

        };
    }

}
