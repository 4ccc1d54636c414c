/*
 * Immutable monitor settings made through the nested Builder. Each feature has an on switch, and
 * activity tracing and block detection also carry a context object that is set together with the
 * switch. Fields that are not set keep the builder's defaults. These include strategies that hand
 * collected lists to DataReporter under the module and item names from Configuration, and a
 * resolver that names a request by its path.
 */
package com.jd.sentry;

import com.jd.sentry.performance.activity.core.ActivityPerfContext;
import com.jd.sentry.performance.block.BlockContext;
import com.jd.sentry.performance.network.setting.RequestIdentityResolver;
import com.jd.sentry.report.DataReporter;
import com.jd.sentry.strategy.BlockDetectStrategy;
import com.jd.sentry.strategy.StartUpStrategy;

/**
 * What the monitor watches and where its reports go. Unset strategies send through DataReporter.
 */
public class SentryConfig {
    private final boolean enableActivityInstrument;
    private final ActivityPerfContext activityPerfContext;
    private final boolean enableBlockDetect;
    private final BlockContext blockContext;
    private final BlockDetectStrategy blockDetectStrategy;
    private final RequestIdentityResolver requestIdentityResolver;
    private final boolean enableWebViewInstrument;
    private final boolean enableStartUpTime;
    private final StartUpStrategy startUpStrategy;

    private SentryConfig(Builder builder) {
        enableActivityInstrument = builder.enableActivityInstrument;
        activityPerfContext = builder.activityPerfContext;
        enableBlockDetect = builder.enableBlockDetect;
        blockContext = builder.blockContext;
        blockDetectStrategy = builder.blockDetectStrategy;
        requestIdentityResolver = builder.requestIdentityResolver;
        enableWebViewInstrument = builder.enableWebViewInstrument;
        enableStartUpTime = builder.enableStartUpTime;
        startUpStrategy = builder.startUpStrategy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isEnableActivityInstrument() {
        return enableActivityInstrument;
    }

    public ActivityPerfContext getActivtyPerfContext() {
        return activityPerfContext;
    }

    public boolean isEnableBlockDetect() {
        return enableBlockDetect;
    }

    public BlockContext getBlockContext() {
        return blockContext;
    }

    public BlockDetectStrategy getBlockDetectStratety() {
        return blockDetectStrategy;
    }

    public RequestIdentityResolver getRequestIdentityResolver() {
        return requestIdentityResolver;
    }

    public boolean isEnableWebViewInstrument() {
        return enableWebViewInstrument;
    }

    public boolean isEnableStartUpTime() {
        return enableStartUpTime;
    }

    public StartUpStrategy getStartUpStratety() {
        return startUpStrategy;
    }

    public static class Builder {
        private boolean enableActivityInstrument;
        /**
         * The default is a context from its own builder with nothing set;
         * setEnableActivityInstrument replaces it with whatever is passed, null included.
         */
        private ActivityPerfContext activityPerfContext = ActivityPerfContext.Builder.newBuilder().build();
        private boolean enableBlockDetect;
        private BlockContext blockContext = new BlockContext(1000L, null);
        /**
         * Block samples go out as one report under module block, item blockData.
         */
        private BlockDetectStrategy blockDetectStrategy =
                list -> DataReporter.reportList(list, Configuration.MODULE_BLOCK, Configuration.ITEM_BLOCK);
        // the API names its call in a "functionId" parameter; other requests are told apart by path
        private RequestIdentityResolver requestIdentityResolver = (url, params) ->
                params != null && params.containsKey("functionId") ? url.getPath() + "#" + params.get("functionId") : url.getPath();
        private boolean enableWebViewInstrument;
        private boolean enableStartUpTime;
        /**
         * Start-up traces go out under module startup, item startUpData. No setter changes this,
         * the block strategy or the resolver, so these three always keep their defaults.
         */
        private StartUpStrategy startUpStrategy =
                list -> DataReporter.reportList(list, Configuration.MODULE_STARTUP, Configuration.ITEM_STARTUP);

        /**
         * Sets the switch and the context together; the context has no setter of its own.
         */
        public Builder setEnableActivityInstrument(boolean enable, ActivityPerfContext context) {
            enableActivityInstrument = enable;
            activityPerfContext = context;
            return this;
        }

        /**
         * Replaces the default block context even when enable is false.
         */
        public Builder setEnableBlockDetect(boolean enable, BlockContext context) {
            enableBlockDetect = enable;
            blockContext = context;
            return this;
        }

        public Builder setEnableWebViewInstrument(boolean enable) {
            enableWebViewInstrument = enable;
            return this;
        }

        public Builder setEnableStartUpTime(boolean enable) {
            enableStartUpTime = enable;
            return this;
        }

        /**
         * Can be called more than once; each config copies the builder's values at that moment, so
         * later builder changes don't reach it.
         */
        public SentryConfig build() {
            return new SentryConfig(this);
        }
    }
}
