// Stand-in for the device build's file-access hook of the jdbm record manager: jdbm 1.0 opens its
// files itself, so the hook is kept but not consulted.
package jdbm.recman;

/**
 * Holds the file opener the record manager's files go through.
 */
public class n {
    private static c opener;

    /** Sets the file opener. */
    public static void wT(c fileOpener) {
        opener = fileOpener;
    }
}
