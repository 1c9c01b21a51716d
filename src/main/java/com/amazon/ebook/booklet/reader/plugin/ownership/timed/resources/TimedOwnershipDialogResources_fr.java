/*
 * Supplies French texts, icon paths, fonts, insets and sizes for dialogs that tell a reader that
 * free reading time is nearly used up or has ended, offering Acheter, Fermer le livre or OK. The
 * constructor fills a 22-row table in place, stores it as CONTENTS_DEFAULT and leaves the three
 * resolution-named tables as zero-length arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

public class TimedOwnershipDialogResources_fr extends KindleResourceBundle {
  public TimedOwnershipDialogResources_fr() {
    // Indexes 0 to 21 are all assigned; growing the table means raising this count as well.
    Object[][] arrayOfObject = new Object[22][2];
    arrayOfObject[0] = new Object[] { "rff.dialog.title", "Lire gratuitement" };
    arrayOfObject[1] = new Object[] { "no.time.dialog.title", "Temps de lecture terminé" };
    arrayOfObject[2] = new Object[] { "button.buy.text", "Acheter" };
    arrayOfObject[3] = new Object[] { "button.close.book.text", "Fermer le livre" };
    arrayOfObject[4] = new Object[] { "button.ok.text", "OK" };
    // Fixed text rather than a formatted count; it pairs with the 5Min icon at 15 and the warning
    // message at 11, while the expired text pairs with the 0Min icon and the message at 12.
    arrayOfObject[5] = new Object[] { "rff.time.remaining.warning", "5 minutes" };
    arrayOfObject[6] = new Object[] { "rff.time.remaining.expired", "0 minutes" };
    arrayOfObject[7] = new Object[] { "time.remaining.font", FontCache.getInstance().getFont("dialog", 1, 12) };
    // Shown after the minutes text at 5 or 6, so the French sentence reads "5 minutes de temps de
    // lecture gratuite restant."
    arrayOfObject[8] = new Object[] { "time.remaining.message", "de temps de lecture gratuite restant." };
    arrayOfObject[9] = new Object[] { "time.remaining.message.font", FontCache.getInstance().getFont("dialog", 0, 8) };
    arrayOfObject[10] = new Object[] { "description.font", FontCache.getInstance().getFont("dialog", 0, 10) };
    // Uses U+02BC in aujourd'hui rather than the ASCII apostrophe.
    arrayOfObject[11] = new Object[] { "rff.time.remaining.warning.message", "Votre temps de lecture gratuite est presque terminé pour aujourd\u02bchui. Pour acheter ce livre, demandez à un libraire une version imprimée ou touchez Acheter pour accéder à la boutique Kindle." };
    arrayOfObject[12] = new Object[] { "rff.time.remaining.expired.message", "Votre temps de lecture gratuite est terminé pour aujourd\u02bchui. Pour acheter ce livre, demandez à un libraire une version imprimée ou touchez Acheter pour accéder à la boutique Kindle." };
    arrayOfObject[13] = new Object[] { "unowned.time.remaining.expired.message", "Ce contenu a expiré. Pour acheter ce contenu, touchez Acheter pour accéder à la boutique Kindle." };
    arrayOfObject[14] = new Object[] { "network.message", "Pour lire gratuitement, vous devez être dans le magasin et vous connecter à son réseau." };
    arrayOfObject[15] = new Object[] { "image.icon.warning", "/com/amazon/ebook/reader/assets/5Min.png" };
    arrayOfObject[16] = new Object[] { "image.icon.expired", "/com/amazon/ebook/reader/assets/0Min.png" };
    // Insets run top, left, bottom, right; the label has no bottom inset and the message at 18 has
    // no top inset, so these two values put no space between them.
    arrayOfObject[17] = new Object[] { "time.remaining.label.insets", new Insets(pixVal(10.19F), pixVal(6.79F), 0, pixVal(6.79F)) };
    arrayOfObject[18] = new Object[] { "time.remaining.message.insets", new Insets(0, pixVal(6.79F), pixVal(6.79F), pixVal(6.79F)) };
    arrayOfObject[19] = new Object[] { "description.insets", new Insets(pixVal(6.79F), pixVal(8.49F), pixVal(10.19F), pixVal(8.49F)) };
    // Width and maximum height are single integers from pixVal, boxed for storage in the table.
    arrayOfObject[20] = new Object[] { "dialog.width", new Integer(pixVal(196.98F)) };
    arrayOfObject[21] = new Object[] { "max.height", new Integer(pixVal(347.77F)) };
    this.CONTENTS_DEFAULT = arrayOfObject;
    this.CONTENTS_600x800_167 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
