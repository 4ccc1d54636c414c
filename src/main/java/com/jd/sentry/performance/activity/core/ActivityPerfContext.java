/*
 * Holds immutable settings for activity performance sampling, built through Builder and read
 * through getters. The builder starts from defaults and replaces the switches and drop thresholds
 * as given. It accepts a new sample interval, fps period or single-frame period only when the
 * value is not smaller than the one already held. Interval and period values are stored in
 * seconds; the getters convert them to milliseconds, while toString prints the stored seconds.
 */
package com.jd.sentry.performance.activity.core;

/**
 * Activity 性能指标采集的配置信息。
 */

public class ActivityPerfContext {
    /**
     * 是否启动数据采样统计
     */
    private final boolean sampleEnable;
    /**
     * 采样间隔,单位:s
     */
    private final int sampleInterval;
    /**
     * 是否启动帧率数据采集
     */
    private final boolean fpsEnable;
    /**
     * 帧率统计周期，单位:s
     */
    private final int fpsPeriod;
    /**
     * 掉帧统计阈值:冻屏
     */
    private final int fpsDropFrozenLimit;

    /**
     * 掉帧统计阈值:高
     */
    private final int fpsDropHighLimit;

    /**
     * 掉帧统计阈值:中
     */
    private final int fpsDropMiddleLimit;

    /**
     * 掉帧统计阈值:低
     */
    private final int fpsDropNormalLimit;

    /**
     * 是否启动单帧数据采集
     */
    private final boolean singleFrameEnable;
    /**
     * 单帧数据采集周期
     */
    private final int singleFramePeriod;

    /**
     * Copies every builder field, so later changes to the builder do not affect a context already
     * built.
     */
    public ActivityPerfContext(Builder builder) {
        this.sampleEnable = builder.sampleEnable;
        this.sampleInterval = builder.sampleInterval;
        this.fpsEnable = builder.fpsEnable;
        this.fpsPeriod = builder.fpsPeriod;
        this.fpsDropFrozenLimit = builder.fpsDropFrozenLimit;
        this.fpsDropHighLimit = builder.fpsDropHighLimit;
        this.fpsDropMiddleLimit = builder.fpsDropMiddleLimit;
        this.fpsDropNormalLimit = builder.fpsDropNormalLimit;
        this.singleFrameEnable = builder.singleFrameEnable;
        this.singleFramePeriod = builder.singleFramePeriod;
    }

    public boolean isSampleEnable() {
        return sampleEnable;
    }

    public int getSampleInterval() {
        // Converts seconds to milliseconds; for example, the default 3 gives 3000.
        return sampleInterval * 1000;
    }

    public boolean isFpsEnable() {
        return fpsEnable;
    }

    public int getFpsPeriod() {
        // Same conversion; the default 2 gives 2000.
        return fpsPeriod * 1000;
    }

    /**
     * The drop thresholds are returned as set, with no check on their order or range.
     */
    public int getFpsDropFrozenLimit() {
        return fpsDropFrozenLimit;
    }

    public int getFpsDropHighLimit() {
        return fpsDropHighLimit;
    }

    public int getFpsDropMiddleLimit() {
        return fpsDropMiddleLimit;
    }

    public int getFpsDropNormalLimit() {
        return fpsDropNormalLimit;
    }

    /**
     * Defaults: sampling and fps off, a 3 s interval, a 2 s fps period, drop thresholds of 42, 24,
     * 9 and 3, and single-frame off with a period of 20.
     */
    public static class Builder {
        private boolean sampleEnable = false;
        private int sampleInterval = 3;
        private boolean fpsEnable = false;
        private int fpsPeriod = 2;
        private int fpsDropFrozenLimit = 42;
        private int fpsDropHighLimit = 24;
        private int fpsDropMiddleLimit = 9;
        private int fpsDropNormalLimit = 3;
        private boolean singleFrameEnable = false;
        private int singleFramePeriod = 20;

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setSampleEnable(boolean sampleEnable) {
            this.sampleEnable = sampleEnable;
            return this;
        }

        public Builder setSampleInterval(int sampleInterval) {
            // Values below the current one are ignored, so the default acts as a minimum and a
            // raised value cannot be lowered. setSampleInterval(1) keeps 3, and
            // setSampleInterval(5) followed by setSampleInterval(4) keeps 5.
            if (sampleInterval >= this.sampleInterval) {
                this.sampleInterval = sampleInterval;
            }
            return this;
        }

        public Builder setFpsEnable(boolean fpsEnable) {
            this.fpsEnable = fpsEnable;
            return this;
        }

        public Builder setFpsPeriod(int fpsPeriod) {
            // Same rule as setSampleInterval: setFpsPeriod(1) leaves the default of 2.
            if (fpsPeriod >= this.fpsPeriod) {
                this.fpsPeriod = fpsPeriod;
            }
            return this;
        }

        public Builder setFpsDropFrozenLimit(int fpsDropFrozenLimit) {
            this.fpsDropFrozenLimit = fpsDropFrozenLimit;
            return this;
        }

        public Builder setFpsDropHighLimit(int fpsDropHighLimit) {
            this.fpsDropHighLimit = fpsDropHighLimit;
            return this;
        }

        public Builder setFpsDropMiddleLimit(int fpsDropMiddleLimit) {
            this.fpsDropMiddleLimit = fpsDropMiddleLimit;
            return this;
        }

        public Builder setFpsDropNormalLimit(int fpsDropNormalLimit) {
            this.fpsDropNormalLimit = fpsDropNormalLimit;
            return this;
        }

        public Builder setSingleFrameEnable(boolean singleFrameEnable) {
            this.singleFrameEnable = singleFrameEnable;
            return this;
        }

        public Builder setSingleFramePeriod(int singleFramePeriod) {
            // Same rule: values below 20, or below a larger value set earlier, are ignored.
            if (singleFramePeriod >= this.singleFramePeriod) {
                this.singleFramePeriod = singleFramePeriod;
            }
            return this;
        }
        public ActivityPerfContext build() {
            return new ActivityPerfContext(this);
        }
    }

    @Override
    public String toString() {
        // Prints the stored seconds, not the milliseconds the getters return.
        return "ActivtyPerfContext{" +
                "sampleEnable=" + sampleEnable +
                ", sampleInterval=" + sampleInterval +
                ", fpsEnable=" + fpsEnable +
                ", fpsPeriod=" + fpsPeriod +
                ", fpsDropForzenLimit=" + fpsDropFrozenLimit +
                ", fpsDropHighLimit=" + fpsDropHighLimit +
                ", fpsDropMiddleLimit=" + fpsDropMiddleLimit +
                ", fpsDropNormalLimit=" + fpsDropNormalLimit +
                ", singleFrameEnable=" + singleFrameEnable +
                ", singleFramePeriod=" + singleFramePeriod +
                '}';
    }
}
