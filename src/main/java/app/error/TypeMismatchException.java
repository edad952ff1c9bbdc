package app.error;

/**
 * It extends ClassCastException, so existing catch blocks for ClassCastException also catch it.
 */
public class TypeMismatchException extends ClassCastException {

    /**
     * Constructs a ClassCastException with the specified detail
     * message.
     *
     * @param s the detail message
     */
    public TypeMismatchException(String s) {
        super(s);
    }
}
