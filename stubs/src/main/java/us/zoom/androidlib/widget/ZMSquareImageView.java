// Stand-in for the meeting SDK's square image view: as tall as it is wide.
package us.zoom.androidlib.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class ZMSquareImageView extends AppCompatImageView {
    public ZMSquareImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
