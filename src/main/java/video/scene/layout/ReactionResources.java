/*
 * Turns a reaction type and skin tone into a drawable from the app resources. Types 1 and 2 pick
 * one of six tone variants through getClapResId and getThumbsUpResId. Types 3 to 6 have a single
 * drawable each and ignore the tone. getReactionDrawable returns null when there is no current
 * context or resources, and for any other type.
 */
package video.scene.layout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import meeting.client.app.AppContext;
import us.zoom.videomeetings.R;

public final class ReactionResources {
    /**
     * Created eagerly; every method is static, so the instance carries no state.
     */
    public static final ReactionResources INSTANCE = new ReactionResources();

    public static ReactionResources getInstance() {
        return INSTANCE;
    }

    /**
     * Tone 1 and any value outside 1 to 6, such as 0 or 7, give the base drawable; tones 2 to 6
     * each select their own variant.
     */
    public static int getClapResId(int skinTone) {
        int resId;
        switch (skinTone) {
            case 1:
                resId = R.drawable.reaction_1f44f;
                break;
            case 2:
                resId = R.drawable.reaction_1f44f_1f3fb;
                break;
            case 3:
                resId = R.drawable.reaction_1f44f_1f3fc;
                break;
            case 4:
                resId = R.drawable.reaction_1f44f_1f3fd;
                break;
            case 5:
                resId = R.drawable.reaction_1f44f_1f3fe;
                break;
            case 6:
                resId = R.drawable.reaction_1f44f_1f3ff;
                break;
            default:
                resId = R.drawable.reaction_1f44f;
                break;
        }
        return resId;
    }

    /**
     * Same tone rules as getClapResId: 1 or out-of-range values fall back to the base drawable.
     */
    public static int getThumbsUpResId(int skinTone) {
        int resId;
        switch (skinTone) {
            case 1:
                resId = R.drawable.reaction_1f44d;
                break;
            case 2:
                resId = R.drawable.reaction_1f44d_1f3fb;
                break;
            case 3:
                resId = R.drawable.reaction_1f44d_1f3fc;
                break;
            case 4:
                resId = R.drawable.reaction_1f44d_1f3fd;
                break;
            case 5:
                resId = R.drawable.reaction_1f44d_1f3fe;
                break;
            case 6:
                resId = R.drawable.reaction_1f44d_1f3ff;
                break;
            default:
                resId = R.drawable.reaction_1f44d;
                break;
        }
        return resId;
    }

    @Nullable
    public static Drawable getReactionDrawable(int typeReaction, int skinTone) {
        // Uses the current context, not the global one, and returns null when there is none.
        Context context = AppContext.getCurrentContext();
        if (context == null) {
            return null;
        }

        Resources res = context.getResources();
        if (res == null) {
            return null;
        }

        switch (typeReaction) {
        case 1:
            // Passing a null theme to Resources.getDrawable loads the drawable without applying
            // theme attributes.
            return res.getDrawable(getClapResId(skinTone), null);
        case 2:
            return res.getDrawable(getThumbsUpResId(skinTone), null);
        case 3:
            return res.getDrawable(R.drawable.reaction_2764, null);
        case 4:
            return res.getDrawable(R.drawable.reaction_1f602, null);
        case 5:
            return res.getDrawable(R.drawable.reaction_1f62e, null);
        case 6:
            return res.getDrawable(R.drawable.reaction_1f389, null);
        // Unknown types such as 0 or 7 reach the final null, so callers must handle null even when
        // resources exist.
        default:
            break;
        }
        return null;
    }
}
