/*
 * Holds one process-wide OkHttp configuration and builds the shared OkHttpClient from it on first
 * use. A NetManagerBuilder collects settings, and its build() creates the NetManager. The
 * constructor fills in defaults: the Application found by reflection, a cache directory, a 25 MB
 * cache and a 10 s timeout. getClient() turns these into a client the first time it is called.
 * Whichever of initialize() and getInstance() runs first fixes the single instance, and later
 * calls keep it. The cancel methods walk the client's dispatcher to stop queued and running calls.
 */
package net.garrobex;

import android.app.Application;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import net.garrobex.request.extra.ExtraInterceptor;
import net.garrobex.request.interceptor.CacheInterceptor;
import net.garrobex.request.interceptor.LogInterceptor;
import net.garrobex.util.SslUtil;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetManager {
	/**
	 * Set once by initialize() or getInstance() and never replaced after that.
	 */
	private static NetManager INSTANCE;
	//保存到缓存的最大空间
	public final static int DEFAULT_CACHE_SIZE = 25 * 1024 * 1024;
	/**
	 * Null until getClient() first calls buildClient(); after that every caller shares this
	 * client.
	 */
	public OkHttpClient client;
	/**
	 * In milliseconds, as buildClient() passes it with TimeUnit.MILLISECONDS, so 10 000 means 10
	 * s.
	 */
	public final static int DEFAULT_TIMEOUT = 10 * 1000;

	private Application application;
	private boolean loggingEnabled;
	private boolean debugEnabled;
	//缓存地址
	private String cachePath;
	private int cacheSize;
	private int timeout;
	private List<Interceptor> interceptors;
	private List<Interceptor> networkInterceptors;
	private X509TrustManager trustManager;
	private SSLSocketFactory sslSocketFactory;

	/**
	 * Only the first call decides the instance, unless getInstance() ran earlier; a builder passed
	 * to a later call is ignored.
	 */
	public static final void initialize(NetManagerBuilder builder) {
		if (INSTANCE == null) {
			INSTANCE = builder.build();
		}
	}

	private NetManager(NetManagerBuilder builder) {
		// 获取Appclation
		if (builder.application != null) {
			this.application = builder.application;
		} else {
			// Falls back to the process Application found through ActivityThread; a
			// RuntimeException is thrown if that lookup fails.
			application = resolveApplication();
		}
		// A null or empty path makes the code create a 'response' directory under the app cache
		// dir and point the cache at a 'response' entry inside it.
		if (builder.cachePath != null && !TextUtils.isEmpty(builder.cachePath)) {
			this.cachePath = builder.cachePath;
		} else {
			File path = new File(application.getCacheDir(), "response");
			if (!path.exists()) {
				path.mkdirs();
			}
			cachePath = path.getAbsolutePath() + "/response";
		}
		// Sizes and timeouts of zero or below fall back to the defaults: setCacheSize(0) gives 25
		// MB and setTimeout(0) gives 10 000 ms.
		if (builder.cacheSize > 0) {
			this.cacheSize = builder.cacheSize;
		} else {
			this.cacheSize = DEFAULT_CACHE_SIZE;
		}
		if (builder.timeout > 0) {
			this.timeout = builder.timeout;
		} else {
			this.timeout = DEFAULT_TIMEOUT;
		}

		this.debugEnabled = builder.debugEnabled;
		this.loggingEnabled = builder.loggingEnabled;
		this.networkInterceptors = builder.networkInterceptors;
		this.interceptors = builder.interceptors;
		this.sslSocketFactory = builder.sslSocketFactory;
		this.trustManager = builder.trustManager;
	}

	/**
	 * Applies the same millisecond timeout to connect, read and write, attaches the disk cache,
	 * then registers interceptors in a fixed order.
	 */
	private void buildClient() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.connectTimeout(getTimeout(), TimeUnit.MILLISECONDS);
		//设置读取超时时间
		builder.readTimeout(getTimeout(), TimeUnit.MILLISECONDS);
		//设置写入超时时间
		builder.writeTimeout(getTimeout(), TimeUnit.MILLISECONDS);
		//设置缓存
		File httpCacheDirectory = new File(getCachePath());
		// CacheInterceptor is registered before any network interceptors that come from the
		// builder.
		builder.cache(new Cache(httpCacheDirectory, getCacheSize())).addNetworkInterceptor(new CacheInterceptor());
		// Application interceptors are added in this order: ExtraInterceptor when debug is on,
		// LogInterceptor when logging is on, then those from the builder.
		if (isDebugEnabled()) {
			// 添加自定义参数
			builder.addInterceptor(new ExtraInterceptor());
		}
		if (isLoggingEnabled()) {
			// 设置日志拦截器
			builder.addInterceptor(new LogInterceptor());
		}
		if (interceptors != null) {
			for (Interceptor interceptor : interceptors) {
				builder.addInterceptor(interceptor);
			}
		}
		if (networkInterceptors != null) {
			for (Interceptor interceptor : networkInterceptors) {
				builder.addNetworkInterceptor(interceptor);
			}
		}
		// When neither SSL value is set, SslUtil supplies the socket factory and trust manager
		// pair; otherwise the two given values are handed to OkHttp together.
		if (sslSocketFactory == null && trustManager == null) {
			SslUtil.SslSocketPair sslSocketPair = SslUtil.createSslSocketPair(null, null, null);
			builder.sslSocketFactory(sslSocketPair.socketFactory, sslSocketPair.trustManager);
		} else {
			builder.sslSocketFactory(sslSocketFactory, trustManager);
		}
		client = builder.build();
	}

	/**
	 * Calls the static ActivityThread.currentActivityThread() and then getApplication() by
	 * reflection. invoke() receives the Class object as its receiver, which a static method
	 * ignores. Any failure becomes a RuntimeException.
	 */
	private Application resolveApplication() {
		try {
			Class<?> clazz = Class.forName("android.app.ActivityThread");
			Method currentApplication = clazz.getMethod("currentActivityThread");
			Object activityThread = currentApplication.invoke(clazz);
			Method getApplication = activityThread.getClass().getMethod("getApplication");
			this.application = (Application) getApplication.invoke(activityThread);
			return application;
		} catch (Exception e) {
			throw new RuntimeException("获取context 失败！");
		}
	}

	/**
	 * Builds a default instance (logging off, debug on, everything else defaulted) if initialize()
	 * has not run, so calling this first makes later initialize() calls have no effect.
	 */
	public static NetManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new NetManagerBuilder()
					.setLoggingEnabled(false)
					.setDebugEnabled(true)
					.build();
		}
		return INSTANCE;
	}

	public Application getApplication() {
		return application;
	}

	public String getCachePath() {
		return cachePath;
	}

	public int getCacheSize() {
		return cacheSize;
	}

	/**
	 * Creates the client on first access; cancelByTag() and cancelAll() also go through here, so
	 * they create it if needed.
	 */
	public OkHttpClient getClient() {
		if (client == null) {
			buildClient();
		}
		return client;
	}

	public int getTimeout() {
		return timeout;
	}

	public boolean isDebugEnabled() {
		return debugEnabled;
	}

	public boolean isLoggingEnabled() {
		return loggingEnabled;
	}

	/**
	 * Compares the tag with equals() against each request's tag, covering both queued and running
	 * calls; a null tag cancels nothing.
	 */
	public void cancelByTag(Object tag) {
		if (tag == null)
			return;
		for (Call call : getClient().dispatcher().queuedCalls()) {
			if (tag.equals(call.request().tag()))
				call.cancel();
		}
		for (Call call : getClient().dispatcher().runningCalls()) {
			if (tag.equals(call.request().tag()))
				call.cancel();
		}
	}

	public void cancelAll() {
		for (Call call : getClient().dispatcher().queuedCalls()) {
			call.cancel();
		}
		for (Call call : getClient().dispatcher().runningCalls()) {
			call.cancel();
		}
	}

	/**
	 * Chainable setters store raw values; anything left at zero or null is replaced by a default
	 * in the NetManager constructor.
	 */
	public static final class NetManagerBuilder {
		private Application application;
		private boolean loggingEnabled;
		private boolean debugEnabled;
		//缓存地址
		private String cachePath;
		private int cacheSize;
		private int timeout;
		//单例
		private NetManager manager;
		private List<Interceptor> interceptors;
		private List<Interceptor> networkInterceptors;
		private X509TrustManager trustManager;
		private SSLSocketFactory sslSocketFactory;

		public NetManagerBuilder setApplication(Application application) {
			this.application = application;
			return this;
		}

		public NetManagerBuilder setLoggingEnabled(boolean loggingEnabled) {
			this.loggingEnabled = loggingEnabled;
			return this;
		}

		public NetManagerBuilder setDebugEnabled(boolean debugEnabled) {
			this.debugEnabled = debugEnabled;
			return this;
		}

		public NetManagerBuilder setCachePath(String cachePath) {
			this.cachePath = cachePath;
			return this;
		}

		/**
		 * Takes megabytes and stores bytes, so setCacheSize(50) stores 52 428 800.
		 */
		public NetManagerBuilder setCacheSize(int sizeMb) {
			this.cacheSize = sizeMb * 1024 * 1024;
			return this;
		}

		/**
		 * Takes seconds and stores milliseconds, so setTimeout(15) stores 15 000.
		 */
		public NetManagerBuilder setTimeout(int timeoutS) {
			this.timeout = timeoutS * 1000;
			return this;
		}

		/**
		 * The list is created on the first add and keeps insertion order, which is the order
		 * buildClient() registers the interceptors in.
		 */
		public NetManagerBuilder addInterceptor(Interceptor interceptor) {
			if (interceptors == null) {
				interceptors = new ArrayList<>();
			}
			interceptors.add(interceptor);
			return this;
		}

		/**
		 * Adds to the network interceptor list, which buildClient() registers after
		 * CacheInterceptor.
		 */
		public NetManagerBuilder addNetworkInterceptor2(Interceptor interceptor) {
			if (networkInterceptors == null) {
				networkInterceptors = new ArrayList<>();
			}
			networkInterceptors.add(interceptor);
			return this;
		}

		public NetManagerBuilder setSsl(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
			this.sslSocketFactory = sslSocketFactory;
			this.trustManager = trustManager;
			return this;
		}

		/**
		 * @return NetManager
		 */
		public NetManager build() {
			// Creates the NetManager once per builder, so repeated build() calls on the same
			// builder return the same object.
			if (manager == null) {
				synchronized (this) {
					if (manager == null) {
						manager = new NetManager(this);
					}
				}
			}
			return manager;
		}
	}
}
