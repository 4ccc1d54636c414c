package lib.chat.ui.model.provider;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view a chat list shows while it has no chats, and the icon of its loading state.
 */
public interface EmptyStateProvider {
    View createView(ViewGroup parent);

    int getIconResId();
}
