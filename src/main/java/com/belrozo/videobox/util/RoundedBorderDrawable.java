/*
 * Draws a ShapeDrawable and then a rounded stroke border over it, using the public fields for
 * width, color and corner radius. The top two corners are always rounded by radius, and
 * roundBottom decides whether the bottom two are rounded as well.
 */
package com.belrozo.videobox.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

public final class RoundedBorderDrawable extends ShapeDrawable {
    public int strokeWidth; // 边框大小
    public int strokeColor; // 边框颜色
    public int radius; // 圆角大小
    public boolean roundBottom; // 底部是否有圆角   true-底部有圆角，false-底部无圆角

    public RoundedBorderDrawable(Shape s, int strokeWidth, int strokeColor, int radius, boolean roundBottom) {
        super(s);
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.radius = radius;
        this.roundBottom = roundBottom;
    }

    @Override
    public final void draw(Canvas canvas) {
        // The shape is painted first so the border sits on top of it.
        super.draw(canvas);

        float[] outerRadians = new float[8];
        // 数组依次为左上、右上、右下、左下四个角的x/y圆角半径
        // 为0时没有圆角
        if (roundBottom) {
            // 设置底部圆角
            outerRadians[4] = radius;
            outerRadians[5] = radius;
            outerRadians[6] = radius;
            outerRadians[7] = radius;
        } else {
            // 底部不需要圆角
            outerRadians[4] = 0f;
            outerRadians[5] = 0f;
            outerRadians[6] = 0f;
            outerRadians[7] = 0f;
        }
        outerRadians[0] = radius;
        outerRadians[1] = radius;
        outerRadians[2] = radius;
        outerRadians[3] = radius;

        RectF rect = new RectF();
        Rect bound = getBounds();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        // The path is inset by half the stroke width because a stroke is centered on its path.
        // With bounds 0..100 and strokeWidth 4, the path runs 2..98 and the stroke covers 0..100.
        // The division is integer, so an odd width such as 5 insets by 2.
        rect.left = bound.left + strokeWidth / 2;
        rect.top = bound.top + strokeWidth / 2;
        rect.right = bound.right - strokeWidth / 2;
        rect.bottom = bound.bottom - strokeWidth / 2;

        Path path = new Path();
        path.addRoundRect(rect, outerRadians, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
