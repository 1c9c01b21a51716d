/*
 * Checks that a ScrubberPreview's getNextButton and getPreviousButton return its nextButton and
 * previousButton fields in a left-to-right book and swap them in a right-to-left one. preview
 * creates a ReadingScrubberUI without a constructor call and sets only its readerSDK, to a stub
 * SDK whose book reports the reading direction. The preview is then constructed over that
 * scrubber.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements;

import static org.junit.Assert.assertSame;

import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.ReadingScrubberUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.booklet.BookletContext;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

/** The page preview's next and previous buttons follow the book's reading direction. */
public class AbstractPagePreviewTest {

    /**
     * answers holds name and value pairs, so answers[0] names a method and answers[1] is its
     * result. Unmatched calls return false, 0, a further stub for an interface return type, or
     * null, so chained getters keep yielding stubs.
     */
    private static Object stub(Class type, final Object... answers) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                for (int i = 0; i < answers.length; i += 2) {
                    if (method.getName().equals(answers[i])) {
                        return answers[i + 1];
                    }
                }
                Class r = method.getReturnType();
                return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0)
                        : r.isInterface() ? stub(r) : null;
            }
        });
    }

    /** The preview of a scrubber over the book (the scrubber's own controllers are not built). */
    private static AbstractPagePreview preview(boolean leftToRight) throws Exception {
        // isHorizontal is true in both tests, so only isLeftToRight differs between them.
        Book book = (Book) stub(Book.class, "isLeftToRight", Boolean.valueOf(leftToRight), "isHorizontal", Boolean.TRUE);
        ReaderSDK sdk = (ReaderSDK) stub(ReaderSDK.class, "getBook", book,
                "getBookletContext", stub(BookletContext.class, "getName", "reader"));
        // Unsafe is reached by reflection through its theUnsafe field, because allocateInstance
        // creates the object with every field at its default value and no constructor run.
        Class unsafe = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafe.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        ReadingScrubberUI scrubber = (ReadingScrubberUI) unsafe.getMethod("allocateInstance", Class.class)
                .invoke(theUnsafe.get(null), ReadingScrubberUI.class);
        // readerSDK is the only field of the scrubber given a value here.
        Field readerSDK = ReadingScrubberUI.class.getDeclaredField("readerSDK");
        readerSDK.setAccessible(true);
        readerSDK.set(scrubber, sdk);
        return new ScrubberPreview(scrubber, "scope");
    }

    /** FastFlipButtonFactory gives the button of createNextButton the next-page action in a left-to-right book. */
    @Test
    public void nextButtonIsTheRightOneInALeftToRightBook() throws Exception {
        AbstractPagePreview preview = preview(true);
        assertSame(preview.nextButton, preview.getNextButton());
        assertSame(preview.previousButton, preview.getPreviousButton());
    }

    @Test
    public void nextButtonIsTheLeftOneInARightToLeftBook() throws Exception {
        AbstractPagePreview preview = preview(false);
        // In a right-to-left book the roles swap, so the previousButton field is returned as the
        // next button and nextButton as the previous one.
        assertSame(preview.previousButton, preview.getNextButton());
        assertSame(preview.nextButton, preview.getPreviousButton());
    }
}
