/*
 * Checked exception that can carry an optional detail message.
 */
package like.android;

public class ExportException extends Exception {

    public ExportException() {
    }

    public ExportException(String detailMessage) {
        super(detailMessage);
    }
}
