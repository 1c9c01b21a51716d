/*
 * Supplies Russian text and a few layout values for the book detail view, stored under string
 * keys. The constructor fills the inherited CONTENTS_DEFAULT table with key/value pairs. Most
 * pairs map a label key to a Russian string, and some map to templates that carry a {0}
 * placeholder. The entries under the BookDetailViewFactory.scaled prefix hold objects instead of
 * text: a font, insets, a line count, a border and an icon size. These objects are created each
 * time an instance is constructed.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * Takes the CONTENTS_DEFAULT field and the pixVal helper from KindleResourceBundle2 and declares
 * no members of its own beyond the constructor.
 */
public class DetailViewFactoryResources_ru extends KindleResourceBundle2
{
  /**
   * Does all of its work by assigning one table and takes no arguments.
   */
  public DetailViewFactoryResources_ru()
  {
    // Each inner array is one pair: index 0 is the key and index 1 is the value. The keys differ,
    // but several values repeat; for example, "Описание книги" appears under description.label,
    // archive.bookdescription.label and ebook.description.label. The scaled sizes pass fractional
    // amounts through pixVal, whose result must be an int because Insets, EmptyBorder and
    // Dimension take int arguments. For example, the icon is pixVal(28.32F) wide by pixVal(42.48F)
    // high, a 2:3 ratio before conversion. The title line count is boxed as an Integer because the
    // table holds Objects.
    this.CONTENTS_DEFAULT = new Object[][] { { "add.to.freetime.library.label", "Добавить в детский профиль" }, { "addto.collection.label", "Добавить в коллекцию" }, { "remove.from.collection.label", "Удалить из коллекции" }, { "notesandmarks.label", "Посмотреть заметки и отметки" }, { "goto.label", "Перейти" }, { "description.label", "Описание книги" }, { "remove.label.dfl", "Удалить загрузку" }, { "remove.label", "Удалить с устройства" }, { "view.on.goodreads.label", "Посмотреть в Goodreads" }, { "add.to.goodreads.label", "Добавить на полку в Goodreads" }, { "share.dialog.label", "Поделиться" }, { "archive.addtohome.label", "Загрузить" }, { "archive.itemdescription.label", "Описание элемента" }, { "archive.bookdescription.label", "Описание книги" }, { "view.in.store.label", "Посмотреть в магазине" }, { "content.state.unread.label", "Отметить как непрочитанное" }, { "content.state.read.label", "Отметить как прочитанное" }, { "ally.content.state.read.label", "Отметить как прочитанное" }, { "ally.content.state.unread.label", "Отметить как непрочитанное" }, { "search.book.label", "Искать в этой книге" }, { "lookup.book.label", "Проверить в словаре" }, { "share.book.label", "Расскажите о прочтении книги" }, { "remove.book.label", "Удалить загрузку" }, { "delete.book.label", "Удалить эту книгу" }, { "buy.ebook.label", "Купить эту книгу сейчас" }, { "delete.sample.label", "Удалить этот пробный образец" }, { "search.sample.label", "Искать в этом пробном образце" }, { "remove.sample.label", "Удалить этот пробный образец" }, { "try.sample.label", "Получить пробный образец" }, { "search.document.label", "Искать в этом документе" }, { "delete.document.label", "Удалить этот документ" }, { "search.receipt.label", "Искать в этой квитанции" }, { "delete.receipt.label", "Удаление квитанции" }, { "search.notice.label", "Искать в этом уведомлении" }, { "delete.notice.label", "Удалить это уведомление" }, { "series.grouping.feedback", "Отправить отзыв о серии" }, { "search.letter.label", "Искать в этом письме" }, { "delete.letter.label", "Удалить это письмо" }, { "return.kindleunlimited.label", "Вернуть в Kindle Unlimited" }, { "return.primereading.label", "Вернуть в Prime Reading" }, { "return.publiclibrary.label", "Вернуть в общую библиотеку" }, { "return.koll.label", "Вернуть эту книгу" }, { "ebook.buy.label", "Купить эту книгу сейчас" }, { "audiobook.buy.label", "Купить эту аудиокнигу сейчас" }, { "ebook.description.label", "Описание книги" }, { "audiobook.description.label", "Описание аудиокниги" }, { "add.to.wishlist.label", "Добавить в список" }, { "remove.from.wishlist.label", "Удалить из списка" }, { "pdf.title.template", "{0}.pdf" }, { "pdf.embeddedtitle.template", "Название: {0}" }, { "pronunciation.label.ja", "Редактировать кану" }, { "pronunciation.label.zh", "Редактировать произношение" }, { "BookDetailViewFactory.scaled.areas.title.font", FontCache.getInstance().getFont("dialog", 1, 7) }, { "BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02F), 0, pixVal(1.02F), 0) }, { "BookDetailViewFactory.scaled.areas.title.lines", new Integer(3) }, { "BookDetailViewFactory.scaled.DetailItemView.border", new EmptyBorder(pixVal(6.79F), 0, pixVal(2.88F), 0) }, { "BookDetailViewFactory.scaled.icon.dim", new Dimension(pixVal(28.32F), pixVal(42.48F)) }, { "play.audible.book", "Воспроизвести Audible " }, { "download.audible.book", "Загрузить Audible" }, { "cancel.download.audible.book", "Отмена загрузки Audible" }, { "author.format", "Автор: {0}" }, { "narrator.label", "Книга озвучена" }, { "narrator.unknown", "неизвестно" }, { "narrator.format", "{0}" }, { "length.template", "{0}" }, { "length.unknown", "неизвестно" }, { "deletefromlibrary.remove.button.text.book", "Удалить безвозвратно" }, { "deletefromlibrary.remove.button.text.sample", "Удалить из библиотеки" }, { "progressivedownload.canceldownload.button.text.book", "Отмена загрузки" } };
  }
}
