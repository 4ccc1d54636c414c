/*
 * Applies a ListView style through a builder. ConfigResponse.listStyle.bind(listView) starts a
 * Builder, and its setters record colors, paddings, corner radii and divider height. apply() then
 * writes all of them to the list at once. Nothing reaches the ListView until apply() runs, and any
 * value that was not set stays 0.
 */
package lib.chat.ui.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ListView;

/**
 * Shared view styles of the chat UI. {@link #listStyle} styles a ListView: background with rounded
 * corners, divider, side padding.
 */
public final class ConfigResponse {
    /**
     * One shared ListStyle; it holds no state, and each bind returns a fresh Builder.
     */
    public static final ListStyle listStyle = new ListStyle();

    private ConfigResponse() {
    }

    public static final class ListStyle {
        public Builder bind(ListView listView) {
            return new Builder(listView);
        }
    }

    public static final class Builder {
        private final ListView listView;
        private int backgroundColor;
        private int dividerColor;
        private int paddingStart;
        private int paddingEnd;
        private int topCornerRadius;
        private int bottomCornerRadius;
        private int dividerHeight;

        Builder(ListView listView) {
            this.listView = listView;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setPaddingStart(int padding) {
            paddingStart = padding;
            return this;
        }

        public Builder setPaddingEnd(int padding) {
            paddingEnd = padding;
            return this;
        }

        public Builder setTopCornerRadius(int radius) {
            topCornerRadius = radius;
            return this;
        }

        public Builder setBottomCornerRadius(int radius) {
            bottomCornerRadius = radius;
            return this;
        }

        public Builder setDividerHeight(int height) {
            dividerHeight = height;
            return this;
        }

        /**
         * Unset fields apply as 0: color 0 is fully transparent, radius 0 gives square corners and
         * divider height 0 hides the divider.
         */
        public void apply() {
            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            float top = topCornerRadius;
            float bottom = bottomCornerRadius;
            // GradientDrawable takes x and y radii for top-left, top-right, bottom-right and
            // bottom-left in that order. The first four values therefore round the top corners and
            // the last four the bottom ones; for example, top 16 with bottom 0 rounds only the
            // top.
            background.setCornerRadii(new float[]{top, top, top, top, bottom, bottom, bottom, bottom});
            listView.setBackground(background);
            listView.setDivider(new ColorDrawable(dividerColor));
            listView.setDividerHeight(dividerHeight);
            // Relative padding follows layout direction, so start is the right side in
            // right-to-left layouts. The list's existing top and bottom padding are kept.
            listView.setPaddingRelative(paddingStart, listView.getPaddingTop(), paddingEnd, listView.getPaddingBottom());
        }
    }
}
