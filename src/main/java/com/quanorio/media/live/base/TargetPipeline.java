package com.quanorio.media.live.base;

/**
 * The receiving end of a pipeline: a source (camera, microphone, encoder) hands it its format,
 * its frames and, at the end, its disconnect.
 */
public abstract class TargetPipeline<T extends AVFrameBase> {

    /** The source's format is known or has changed (a codec format). */
    public abstract void onFormatChanged(Object format);

    public abstract void onFrameAvailable(T frame);

    /** The source is gone; release is true when the target should release itself too. */
    public abstract void onDisconnect(boolean release);
}
