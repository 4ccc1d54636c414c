package lib.base.core.widget;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

/**
 * A text whose parts, found by their own text, get styles.
 */
public class StyledText extends SpannableString {
    public StyledText(CharSequence text) {
        super(text);
    }

    /** Styles the first occurrence of part; nothing when it does not occur. */
    public void setSpans(String part, CharacterStyle[] styles) {
        int start = toString().indexOf(part);
        if (start < 0) {
            return;
        }
        for (CharacterStyle style : styles) {
            setSpan(style, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
