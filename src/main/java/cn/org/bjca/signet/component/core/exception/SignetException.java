/*
 * A checked exception that carries only a message text.
 */
package cn.org.bjca.signet.component.core.exception;

public class SignetException extends Exception {
    public SignetException(String message) {
        super(message);
    }
}
