package app.chat.slash;

import com.belrozo.videobox.view.mm.MMZoomGroup;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders groups by name in the locale's collation, ignoring case and accents.
 */
public final class GroupComparator implements Comparator<MMZoomGroup> {
    private final Collator collator;

    public GroupComparator(Locale locale) {
        collator = Collator.getInstance(locale);
        collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(MMZoomGroup a, MMZoomGroup b) {
        return collator.compare(String.valueOf(a.getGroupName()), String.valueOf(b.getGroupName()));
    }
}
