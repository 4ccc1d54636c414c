/*
 * Sorts groups by group name with the shared collator, so names differing only in case or accents
 * compare equal.
 */
package app.chat.slash;

import com.belrozo.videobox.view.mm.MMZoomGroup;

import java.util.Locale;

/**
 * Orders groups by name.
 */
public final class GroupComparator extends CollatedComparator<MMZoomGroup> {
    public GroupComparator(Locale locale) {
        super(locale);
    }

    @Override
    String key(MMZoomGroup group) {
        return group.getGroupName();
    }
}
