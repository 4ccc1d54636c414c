/*
 * Places a full-size FloatingEmojisView over the activity's content, inside a wrapper FrameLayout
 * that is looked up by a fixed id or created and added to the content view, and feeds it the
 * drawables gathered by the nested Builder. The Builder collects drawables from resource ids, and
 * build() refuses to create an overlay without an activity or at least one drawable. show() must
 * run before pause() or hide(), because it creates the view both of them act on. hide() stops and
 * empties that view, removes the wrapper from the content view once the wrapper has no children
 * left, and then clears both references.
 */
package app.im.directory;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.belrozo.videobox.view.FloatingEmojisView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public final class FloatingEmojiOverlay {
    public Builder builder;
    public FloatingEmojisView emojisView;
    public FrameLayout wrapper;

    public FloatingEmojiOverlay(FloatingEmojiOverlay.Builder builder) {
        this.builder = builder;
    }

    public final FloatingEmojisView show() {
        ViewGroup content = (ViewGroup) this.builder.getActivity().findViewById(16908290);
        // Because the wrapper is found by id, a later show() in the same activity reuses the
        // existing container instead of adding a second one.
        this.wrapper = (FrameLayout) this.builder.getActivity().findViewById(R.id.floatingEmojisViewWrapper);
        if (this.wrapper == null) {
            this.wrapper = new FrameLayout(this.builder.getActivity());
            this.wrapper.setId(R.id.floatingEmojisViewWrapper);
            content.addView(this.wrapper);
        }

        this.emojisView = new FloatingEmojisView(this.builder.getActivity());
        // Raising the wrapper keeps the emojis drawn above any content views added after it.
        this.wrapper.bringToFront();
        // -1 for both sizes is MATCH_PARENT, so the emoji view fills the whole wrapper.
        this.wrapper.addView(this.emojisView, new ViewGroup.LayoutParams(-1, -1));
        if (this.builder != null) {
            List<Drawable> drawables = this.builder.getDrawables();
            if (drawables != null) {
                for (Drawable it : drawables) {
                    this.emojisView.addEmoji(it);
                }
            }
        }

        return this.emojisView;
    }

    public final void hide() {
        if (this.emojisView != null && this.builder != null) {
            this.emojisView.stopAnimation();
            this.emojisView.clearEmojis();
            ViewGroup content = (ViewGroup) this.builder.getActivity().findViewById(16908290);
            this.wrapper.removeView(this.emojisView);
            // The wrapper stays attached while another emoji view is still inside it, so only the
            // last overlay removes it.
            if (this.wrapper.getChildCount() == 0) {
                content.removeView(this.wrapper);
            }
            this.wrapper = null;
            this.emojisView = null;
        }

    }

    public final void pause() {
        this.emojisView.pauseAnimation();
    }

    public static final class Builder {
        public List<Drawable> drawables = new ArrayList<>();
        public Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public final Activity getActivity() {
            return this.activity;
        }

        public final List<Drawable> getDrawables() {
            return this.drawables;
        }

        /**
         * Both checks throw RuntimeException, so a Builder that never had addEmojiRes called on it
         * cannot build.
         */
        public final FloatingEmojiOverlay build() {
            if (this.activity == null) {
                throw new RuntimeException("activity is null!");
            } else {
                List<Drawable> drawables = this.drawables;
                if (!(drawables == null || drawables.isEmpty())) {
                    return new FloatingEmojiOverlay(this);
                } else {
                    throw new RuntimeException("no emojis!");
                }
            }
        }

        public final Builder addEmojiRes(@DrawableRes int emojiRes) {
            // The drawable is resolved at once against the activity, so the activity passed to the
            // constructor is what loads every emoji.
            return this.addDrawable(ContextCompat.getDrawable(this.activity, emojiRes));
        }

        private Builder addDrawable(Drawable drawable) {
            this.drawables.add(drawable);
            return this;
        }
    }
}
