package app.base.core.media;

import android.animation.TypeEvaluator;

import com.jd.jdfocus.libvideo.Point;

/**
 * Moves a point along the straight line between two points.
 */
public class PointEvaluator implements TypeEvaluator<Point> {

    @Override
    public Point evaluate(float fraction, Point start, Point end) {
        return new Point(start.getX() + fraction * (end.getX() - start.getX()),
                start.getY() + fraction * (end.getY() - start.getY()));
    }
}
