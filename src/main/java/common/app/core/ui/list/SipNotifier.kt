package common.app.core.ui.list

import androidx.databinding.ViewDataBinding

/**
 * A row of a [DeveloperAdapter] list: its layout (also its view type) and how it fills it.
 */
interface SipNotifier {
    fun layoutId(): Int

    fun bind(binding: ViewDataBinding)
}
