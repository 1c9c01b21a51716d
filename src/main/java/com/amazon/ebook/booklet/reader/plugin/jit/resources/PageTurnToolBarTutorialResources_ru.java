/*
 * Supplies the Russian strings and pictures for the reader's just-in-time tutorials on turning
 * pages and showing the toolbar, as tables of key-value pairs set on the KindleResourceBundle
 * base. The constructor fills a default table with four text entries and twelve image entries,
 * then sets three screen-specific tables to empty arrays. Callers look up an image by building a
 * key from the tutorial name, the hand setting and the screen orientation.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Holds no fields of its own; everything it provides lives in the inherited content tables that
 * the constructor assigns.
 */
public class PageTurnToolBarTutorialResources_ru extends KindleResourceBundle
{
    /**
     * Each new instance loads all twelve images again, because the table is built here rather than
     * once in a static initializer.
     */
    public PageTurnToolBarTutorialResources_ru()
    {
        // Image keys follow the pattern tutorial, then image, then left_handed or right_handed,
        // then horizontal or vertical; for example,
        // jitt.tutorial.bring.toolbar.image.right_handed.vertical. Three tutorials times two hands
        // times two orientations gives the twelve image rows. The paths start with a slash, so
        // getClass().getResource looks them up from the classpath root rather than relative to
        // this package. The whisper-touch text has no image row.
        CONTENTS_DEFAULT = new Object[][] {
            { "jitt.tutorial.turnPageByTap.text", "Вы перевернули первую страницу! Коснитесь правой части экрана, чтобы перейти на страницу вперед. Коснитесь левой части экрана, чтобы перейти на страницу назад." },
            {
                "jitt.tutorial.turnPageByButton.text",
                "Чтобы перейти на следующую страницу книги, нажмите верхнюю кнопку. " +
                "Чтобы перейти на предыдущую страницу, нажмите нижнюю кнопку." },
            {
                "jitt.tutorial.turnPageByWhishperTouch.text",
                "Чтобы перевернуть страницу, несильно сожмите корпус устройства с одной из сторон. Для перехода вперед надавите на линию, для перехода назад надавите на точку." },
            { "jitt.tutorial.bring.toolbar.text", "Для отображения панели инструментов коснитесь верхней части экрана." },
            {
                "jitt.tutorial.turnPageByTap.image.left_handed.horizontal",
                ImageUtils.loadImageIcon(getClass().getResource(
                    "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_tap.png")) },
            { "jitt.tutorial.turnPageByButton.image.left_handed.horizontal",
                ImageUtils.loadImageIcon(getClass().getResource(
                    "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_button_press.png")) },
            {
                "jitt.tutorial.bring.toolbar.image.left_handed.horizontal",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/bring_toolbar.png")) },
            {
                "jitt.tutorial.turnPageByTap.image.left_handed.vertical",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_tap.png")) },
            { "jitt.tutorial.turnPageByButton.image.left_handed.vertical",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_button_press.png")) },
            {
                "jitt.tutorial.bring.toolbar.image.left_handed.vertical",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/bring_toolbar.png")) },
            {
                "jitt.tutorial.turnPageByTap.image.right_handed.horizontal",
                ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_tap.png")) },
            {
                "jitt.tutorial.turnPageByButton.image.right_handed.horizontal",
                ImageUtils.loadImageIcon(getClass().getResource(
                    "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_button_press.png")) },
            {
                "jitt.tutorial.bring.toolbar.image.right_handed.horizontal",
                ImageUtils.loadImageIcon(getClass()
                    .getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/bring_toolbar.png")) },
            {
                "jitt.tutorial.turnPageByTap.image.right_handed.vertical",
                ImageUtils.loadImageIcon(getClass()
                    .getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_tap.png")) },
            {
                "jitt.tutorial.turnPageByButton.image.right_handed.vertical",
                ImageUtils.loadImageIcon(getClass().getResource(
                    "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_button_press.png")) },
            {
                "jitt.tutorial.bring.toolbar.image.right_handed.vertical",
                ImageUtils.loadImageIcon(getClass()
                    .getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/bring_toolbar.png")) } };

        // Given as a zero-length array rather than null, so code that loops over it sees no rows.
        CONTENTS_600x800_167 = new Object[0][];

        // Kept empty in the same way as the table above.
        CONTENTS_758x1024_212 = new Object[0][];

        // Empty too, so none of the three screen-specific tables adds entries beyond the default
        // table.
        CONTENTS_1072x1448_300 = new Object[0][];
        }
    }
