package app.chat.slash;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders items by a text key in the locale's collation, ignoring case and accents.
 */
abstract class CollatedComparator<T> implements Comparator<T> {
    private final Collator collator;

    CollatedComparator(Locale locale) {
        collator = Collator.getInstance(locale);
        collator.setStrength(Collator.PRIMARY);
    }

    abstract String key(T item);

    final int compareText(String a, String b) {
        return collator.compare(String.valueOf(a), String.valueOf(b));
    }

    @Override
    public int compare(T a, T b) {
        return compareText(key(a), key(b));
    }
}
