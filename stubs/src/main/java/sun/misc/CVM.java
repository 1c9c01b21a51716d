// Stand-in for the device VM's internal class sun.misc.CVM: only the caller-class lookup.
package sun.misc;

/**
 * Stand-in for the device VM's internal helper; finds a caller class from the current stack.
 */
public final class CVM {

    private CVM() {
    }

    /**
     * @param depth 0 for the class that calls this method, 1 for its caller, and so on
     * @return the class at that depth of the stack, or null when the stack is shorter
     */
    public static Class getCallerClass(int depth) {
        Class[] stack = new SecurityManager() {
            Class[] stack() {
                return getClassContext();
            }
        }.stack();
        // stack[0] is the anonymous class, stack[1] is CVM, stack[2] is the caller of getCallerClass
        int i = depth + 2;
        return (i < stack.length) ? stack[i] : null;
    }
}
