package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.ListResourceBundle;

/**
 * Resource bundle for widget strings and ints.
 */
public class WidgetsResources_pt extends ListResourceBundle {
    /**
     * Overrides method in ListResourceBundle.
     * 
     * @return A two dimensional array of Objects containing the key/value pairs for this locale.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself. ListResourceBundle builds its lookup map from it
        // once, and a repeated key keeps the later value.
        return contents;
    }

    /**
     * pub.info.pattern has six lines, matching pub.info.num.lines. At 23 pixels of line spacing
     * that is 6 × 23 = 138 pixels, plus the 5-pixel bottom margin, 143 in all. Argument 2 is
     * formatted twice, once as a date and once as a time, so one value fills two fields. The
     * page.props menu leaves 322 − 23 − 33 = 266 pixels between its side margins, 8 more than the
     * 258-pixel cursor width. more.items and two.column.menu.regtext carry the same text, as do
     * group.menu.beginning.label and two.column.menu.alttext, so each text lives in two places.
     * The DateFormat values are created at class load in the JVM default locale.
     */
    static final Object[][] contents =
    {
            // Button Strings
            {"button.ok.text", "ok"}, {"button.close.text", "fechar"}, {"button.cancel.text", "cancelar"},
            {"button.activate.text", "ativar"}, {"button.submit.text", "enviar"}, {"button.clear.text", "limpar"},
            {"button.save.text", "salvar"},

            // button labels
            {"button.join.text", "agrupar"},
            // Title labels
            {"button.close.setting.text", "Fechar Configura\u00e7\u00f5es"},
            {"button.close.bookmark.text", "Fechar Marcadores"},
            {"button.close.history.text", "Fechar Hist\u00f3rico"}, {"button.create_account.text", "criar conta"},
            {"button.kindle_eula.text", "contrato de licen\u00e7a do kindle e termos de uso"},

            // Labels
            {"label.user", "Nome de usu\u00e1rio:"}, {"label.password", "Senha:"},

            // Stock group lengths menu labels.
            {"more.items", "Mais itens ..."}, {"group.menu.beginning.label", "Ir para o In\u00edcio ..."},

            // Spacing between the icon and button. This is how many empty pixels.
            {"icon.button.separation", new Integer(5)},

            // The padding around an image on an icon on a button.
            {"image.icon.insets", new Insets(10, 0, 6, 0)}, // topEdge, leftEdge, bottomEdge,
                                                            // rightEdge

            // Color of the image on the icon.
            {"image.icon.foreground.color", Color.black},

            // PPI Search Resources.
            {"ppi.border.left.margin", new Integer(20)}, // title box left x
            {"ppi.border.right.margin", new Integer(20)}, // title box right x
            {"ppi.border.insets", new Insets(0, 0, 1, 0)}, // top, left, bottom, right
            // popup menu widget margins
            {"page.props.menu.margins", new Insets(0, 23, 0, 33)}, // top, left, bottom, right
            {"page.props.menu.cursor.width", new Integer(258)}, // cursor width
            {"page.props.menu.cursor.offset", new Integer(30)}, // cursor offset
            {"page.props.menu.default.width", new Integer(322)}, // default width
            {"page.props.menu.item.spacing", new Integer(0)}, // item spacing

            // PublicationInfoWidget display settings.
            {"pub.info.left.margin", new Integer(15)}, // pixels to left edge
            {"pub.info.bottom.margin", new Integer(5)}, // pixels of bottom margin
            {"pub.info.line.spacing", new Integer(23)}, // pixels between lines
            {"pub.info.num.lines", new Integer(6)}, // how many lines to show in widget
            {"pub.info.width", new Integer(300)}, // pixels of width of widget.
            {"pub.info.date.format", DateFormat.getDateInstance(DateFormat.SHORT)},
            {"pub.info.datetime.format",
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)},
            {"pub.info.missing.date", "(ausente)"}, {"pub.info.missing", "(ausente)"},
            {"pub.info.unknown", "(Desconhecido)"}, {"pub.info.default.font", FontProvider.getInstance().getFont(273)},
            {"pub.info.pattern",
                    "Editora: {0}\nData de edi\u00e7\u00e3o: {1,date,short}\nData da \u00faltima leitura: {2,date,medium} {2,time,medium}\n\u00daltima posi\u00e7\u00e3o: {3,number,integer}\nTipo de arquivo Type: {4}\nIntervalo de posi\u00e7\u00f5es: 1-{5,number,integer}"},

            // LOCALIZE THIS
            // Suggested standard sizes for objects in a grid.
            // Note: These are preferred WIDTHs, not heights!
            {"stock.object.regular.width", new Integer(100)},
            {"stock.object.medium.width", new Integer(150)},
            {"stock.object.wide.width", new Integer(200)},

            // TwoColumnMenuWidget textual set parameters.
            {"two.column.menu.alttext", "Ir para o In\u00edcio ..."},
            {"two.column.menu.regtext", "Mais itens ..."},
            // Preferred size of the two column menu
            {"two.column.menu.pref.size", new Dimension(0, 48)},

            // Offset on y for HomeItemWidget picture icons.
            {"homeitemwidget.icon1.y.offset", new Integer(13)},
            {"homeitemwidget.icon2.y.offset", new Integer(0)},
            // END OF TRANSLATE
            {"button.wpssubmit.text", "config. wps"},
    };
}
