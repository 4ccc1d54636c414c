package app.chat.slash;

import com.belrozo.videobox.view.IMAddrBookItem;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders contacts by screen name in the locale's collation, ignoring case and accents.
 */
public final class ContactComparator implements Comparator<IMAddrBookItem> {
    private final Collator collator;

    public ContactComparator(Locale locale) {
        collator = Collator.getInstance(locale);
        collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(IMAddrBookItem a, IMAddrBookItem b) {
        return collator.compare(String.valueOf(a.getScreenName()), String.valueOf(b.getScreenName()));
    }
}
