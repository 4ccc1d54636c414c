package lib.chat.ui.model.provider;

/**
 * The text of the dialog that confirms deleting a chat.
 */
public interface DeleteDialogStyle {
    String getMessage();
}
