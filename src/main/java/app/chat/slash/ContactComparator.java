/*
 * Sorts address-book items by screen name with the shared collator, so names differing only in
 * case or accents compare equal.
 */
package app.chat.slash;

import com.belrozo.videobox.view.IMAddrBookItem;

import java.util.Locale;

/**
 * Orders contacts by screen name.
 */
public final class ContactComparator extends CollatedComparator<IMAddrBookItem> {
    public ContactComparator(Locale locale) {
        super(locale);
    }

    @Override
    String key(IMAddrBookItem item) {
        return item.getScreenName();
    }
}
