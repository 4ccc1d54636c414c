/*
 * Turns the request settings inherited from BaseHttpRequest (url, method, params, files, body,
 * headers, cache flags, target file) into an OkHttp call and reports the outcome through the
 * callback. request() enqueues the call and posts every callback to the main thread through a
 * Handler. execute() runs the call on the calling thread, invokes the callback directly and
 * returns the response or null. Both paths build the Request, apply headers and pick a client with
 * the wanted timeout; when a target file is set, they stream the body into it with throttled
 * progress instead of reading it as text. currentCall holds the latest call so that cancel() can
 * stop it.
 */
package net.garrobex.request;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import net.garrobex.NetManager;
import net.garrobex.base.BaseHttpRequest;
import net.garrobex.response.HttpResponse2;
import net.garrobex.util.MimeUtil;

/**
 * 请求类
 * <p>
 */
public class HttpRequest2 extends BaseHttpRequest {

	/**
	 * Loading this class calls NetManager.getInstance(), so NetManager.initialize() has to run
	 * before HttpRequest2 is first used, or the default configuration gets fixed.
	 */
	private static final OkHttpClient DEFAULT_CLIENT;

	static {
		DEFAULT_CLIENT = NetManager.getInstance().getClient();
	}

	private Call currentCall;
	private Handler handler;
	/**
	 * Set by execute() so that progress callbacks run directly on the calling thread instead of
	 * being posted to the main thread.
	 */
	private boolean synchronous = false;

	protected HttpRequest2(HttpRequestFactory httpRequestFactory) {
		super(httpRequestFactory);
		// Bound to the main looper, so every asynchronous callback reaches the UI thread.
		handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * 取消当前请求
	 */
	@Override
	public void cancel() {
		if (this.currentCall != null && !this.currentCall.isCanceled()) {
			this.currentCall.cancel();
		}
	}

	/**
	 * 调用异步请求
	 */
	@Override
	public final void request() {
		enqueueAsync(buildRequest());
	}

	/**
	 * 调用同步请求
	 *
	 * @return 请求结果，失败时为null
	 */
	@Override
	public final HttpResponse2 execute() {
		synchronous = true;
		return executeSync(buildRequest());
	}

	private void postToMainThread(Runnable runnable) {
		handler.post(runnable);
	}

	/**
	 * Download requests return before applyCacheControl(), so they carry no cache-control
	 * settings.
	 */
	private void enqueueAsync(final Request.Builder builder) {
		applyHeaders(builder);
		if (file != null) {
			enqueueDownload(builder);
			return;
		}
		OkHttpClient client = buildClient();
		applyCacheControl(builder);
		currentCall = client.newCall(builder.build());
		currentCall.enqueue(new Callback() {
			@Override
			public void onFailure(final Call call, final IOException e) {
				if (callback != null) {
					// OkHttp reports a cancelled call through onFailure, and isCanceled() is what
					// separates a cancel from a real failure.
					if (call != null && call.isCanceled()) {
						postToMainThread(new Runnable() {
							@Override
							public void run() {
								callback.onCancel();
							}
						});
					} else {
						postToMainThread(new Runnable() {
							@Override
							public void run() {
								callback.onFailure(e);
							}
						});
					}
				}
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (callback != null) {
					final String result;
					try {
						// The body is read on OkHttp's worker thread, and only the finished result
						// is posted to the main thread.
						result = response.body().string();
					} catch (final IOException e) {
						postToMainThread(new Runnable() {
							@Override
							public void run() {
								callback.onFailure(e);
							}
						});
						return;
					}
					final HttpResponse2 httpResponse = new HttpResponse2(HttpRequest2.this, parseHeaders(response), result);
					httpResponse.statusCode = response.code();
					httpResponse.statusMessage = response.message();
					// OkHttp leaves networkResponse null when the answer came wholly from the
					// cache.
					httpResponse.fromCache = response.networkResponse() == null;
					postToMainThread(new Runnable() {
						@Override
						public void run() {
							callback.onSuccess(httpResponse);
						}
					});
				} else {
					// Without a callback the body is never read, so it is closed here to release
					// the connection.
					response.close();
				}
			}
		});
	}

	/**
	 * Follows the same steps as enqueueAsync but blocks: callbacks run on the calling thread, and
	 * the method returns null on any IOException or cancel.
	 */
	private HttpResponse2 executeSync(final Request.Builder builder) {
		applyHeaders(builder);
		if (file != null) {
			return executeSyncToFile(builder);
		}
		OkHttpClient client = buildClient();
		applyCacheControl(builder);
		currentCall = client.newCall(builder.build());
		HttpResponse2 httpResponse = null;
		try {
			Response response = currentCall.execute();
			String result = response.body().string();
			httpResponse = new HttpResponse2(HttpRequest2.this, parseHeaders(response), result);
			httpResponse.statusCode = response.code();
			httpResponse.statusMessage = response.message();
			httpResponse.fromCache = response.networkResponse() == null;
			if (callback != null) {
				callback.onSuccess(httpResponse);
			}
		} catch (IOException e) {
			if (callback != null) {
				if (currentCall != null && currentCall.isCanceled()) {
					callback.onCancel();
				} else {
					callback.onFailure(e);
				}
			}
		}
		return httpResponse;
	}

	private HttpResponse2 executeSyncToFile(final Request.Builder builder) {
		OkHttpClient client = buildClient();
		currentCall = client.newCall(builder.build());
		HttpResponse2 httpResponse = null;
		try {
			Response response = currentCall.execute();
			try {
				saveToFile(response);
			} catch (IOException e) {
				if (callback != null) {
					if (currentCall != null && currentCall.isCanceled()) {
						callback.onCancel();
					} else {
						callback.onFailure(e);
					}
				}
				// A failed write returns null at once, before any response object is built.
				return null;
			}
			httpResponse = new HttpResponse2(HttpRequest2.this, parseHeaders(response), file);
			httpResponse.statusCode = response.code();
			httpResponse.statusMessage = response.message();
			if (callback != null)
				callback.onSuccess(httpResponse);
		} catch (IOException e) {
			if (callback != null) {
				if (currentCall != null && currentCall.isCanceled()) {
					callback.onCancel();
				} else {
					callback.onFailure(e);
				}
			}
		}
		return httpResponse;
	}

	/**
	 * There are three cases. useCache with cacheMaxAge 60 sends max-age=60 plus no-cache, so a
	 * cached entry is revalidated with the server. Without useCache and with cacheMaxAge 60, only
	 * max-age=60 is sent. Without useCache and with cacheMaxAge 0, no-cache and no-store are sent.
	 */
	private void applyCacheControl(Request.Builder builder) {
		CacheControl cache = null;
		if (useCache) {
			cache = new CacheControl.Builder().maxAge(cacheMaxAge, TimeUnit.SECONDS).noCache().build();
			// Only cacheControl() affects the builder here; the Request returned by build() is
			// discarded.
			builder.cacheControl(cache).build();
		} else {
			if (cacheMaxAge > 0) {
				cache = new CacheControl.Builder().maxAge(cacheMaxAge, TimeUnit.SECONDS).build();
				builder.cacheControl(cache).build();
			} else {
				cache = new CacheControl.Builder().noCache().noStore().build();
				builder.cacheControl(cache).build();
			}
		}
	}

	/**
	 * header() replaces any earlier value for the same name, so each key ends up with a single
	 * value.
	 */
	private void applyHeaders(Request.Builder builder) {
		if (headers != null && headers.size() > 0) {
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				builder.header(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * A timeout under 10 keeps the shared client. Any other value that differs from the manager's
	 * timeout gets a derived client that shares the same connection pool. For example, timeout 30
	 * 000 with the manager at 10 000 yields a client with 30 s connect, read and write timeouts.
	 */
	private OkHttpClient buildClient() {
		OkHttpClient client = DEFAULT_CLIENT;
		if (timeout >= 10) {
			if (timeout != NetManager.getInstance().getTimeout()) {
				client = DEFAULT_CLIENT.newBuilder()
						.connectTimeout(timeout, TimeUnit.MILLISECONDS)
						.readTimeout(timeout, TimeUnit.MILLISECONDS)
						.writeTimeout(timeout, TimeUnit.MILLISECONDS)
						.build();
			}
		}
		return client;
	}

	/**
	 * A body provider takes priority. With files, params and files are sent together as a
	 * multipart form; otherwise params go into a URL-encoded form. Null param values are skipped
	 * in both forms.
	 */
	private RequestBody buildRequestBody() {
		RequestBody requestBody = null;
		if (bodyProvider != null) {
			requestBody = RequestBody.create(MediaType.parse(bodyProvider.getMediaType()), bodyProvider.getBody());
			return wrapProgress(requestBody);
		}
		if (files != null && files.size() > 0) {
			MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
			multipartBuilder.setType(MultipartBody.FORM);
			if (params != null && params.size() > 0) {
				for (Map.Entry<String, Object> entry : params.entrySet()) {
					Object obj = entry.getValue();
					if (obj == null) {
						continue;
					}
					multipartBuilder.addFormDataPart(entry.getKey(), obj.toString());
				}
			}
			for (Map.Entry<String, File> entry : files.entrySet()) {
				// Each file part takes its MIME type from MimeUtil for the file path and uses the
				// file's own name as the part's file name.
				MediaType mediaType = MediaType.parse(MimeUtil.getMimeType(entry.getValue().getAbsolutePath()));
				multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue().getName(),
						RequestBody.create(mediaType, entry.getValue()));
			}
			requestBody = multipartBuilder.build();
			requestBody = wrapProgress(requestBody);
		} else {
			FormBody.Builder builder = new FormBody.Builder();
			if (params != null && params.size() > 0) {
				for (Map.Entry<String, Object> entry : params.entrySet()) {
					Object obj = entry.getValue();
					if (obj == null) {
						continue;
					}
					builder.add(entry.getKey(), obj.toString());
				}
			}
			requestBody = builder.build();
		}
		try {
			// A body that reports a length of zero or below (unknown length is -1) is replaced by
			// a form with one placeholder field, which also drops any progress wrapper.
			if (requestBody == null || requestBody.contentLength() <= 0) {
				FormBody.Builder bu = new FormBody.Builder();
				// 请求体为空时填充占位参数
				bu.add("basenet___", "basenet___");
				requestBody = bu.build();
			}
		} catch (IOException e) {
		}
		return requestBody;
	}

	private Request.Builder buildRequest() {
		Request.Builder builder = new Request.Builder();
		if (tag != null) {
			builder.tag(tag);
		}
		// 请求方式
		switch (method) {
			default:
				builder.get().url(appendParams(url, params));
				break;
			case 4:
				builder.head().url(appendParams(url, params));
				break;
			case 7:
				builder.method("OPTIONS", buildRequestBody()).url(url);
				break;
			case 3: // Delete请求分为两种，一种带请求体一种不带请求体
				if ((params != null && !params.isEmpty()) || bodyProvider != null) {
					builder.delete(buildRequestBody()).url(url);
				} else {
					builder.delete().url(url);
				}
				break;
			case 2:
				builder.url(url).put(buildRequestBody());
				break;
			case 6:
				builder.url(url).patch(buildRequestBody());
				break;
			case 1:
				builder.url(url).post(buildRequestBody());
				break;
		}
		return builder;
	}

	/**
	 * Mirrors enqueueAsync, but writes the response into file, and the HttpResponse2 wraps that
	 * file rather than body text.
	 */
	private void enqueueDownload(final Request.Builder builder) {
		OkHttpClient client = buildClient();
		currentCall = client.newCall(builder.build());
		currentCall.enqueue(new Callback() {
			@Override
			public void onFailure(final Call call, final IOException e) {
				if (callback != null) {
					if (call != null && call.isCanceled()) {
						postToMainThread(new Runnable() {
							@Override
							public void run() {
								callback.onCancel();
							}
						});
					} else {
						postToMainThread(new Runnable() {
							@Override
							public void run() {
								callback.onFailure(e);
							}
						});
					}
				}
			}

			@Override
			public void onResponse(Call call, final Response response) {
				if (callback != null) {
					final HttpResponse2 httpResponse = new HttpResponse2(HttpRequest2.this, parseHeaders(response), file);
					try {
						saveToFile(response);
					} catch (final IOException exception) {
						postToMainThread(new Runnable() {
							@Override
							public void run() {
								callback.onFailure(exception);
							}
						});
						return;
					}
					httpResponse.statusCode = response.code();
					httpResponse.statusMessage = response.message();
					postToMainThread(new Runnable() {
						@Override
						public void run() {
							callback.onSuccess(httpResponse);
						}
					});
				} else {
					response.close();
				}
			}
		});
	}

	/**
	 * Wraps the body only when a callback exists; progress is reported directly under execute()
	 * and posted to the main thread under request().
	 */
	private RequestBody wrapProgress(RequestBody requestBody) {
		if (callback != null) {
			return new ProgressRequestBody(requestBody, new ProgressListener() {
				@Override
				public void onProgress(final long total, final long progress, final boolean done) {
					if (synchronous) {
						callback.onProgress(total, progress, done);
					} else {
						postToMainThread(new Runnable() {
							@Override
							public void run() {
								callback.onProgress(total, progress, done);
							}
						});
					}
				}
			});
		}
		return requestBody;
	}

	/**
	 * Returns null when there are no headers; a repeated header name keeps only its last value.
	 */
	private HashMap parseHeaders(Response response) {
		HashMap<String, String> headers = null;
		if (response.headers() != null && response.headers().size() > 0) {
			headers = new HashMap<>();
			Headers heads = response.headers();
			for (int i = 0, count = heads.size(); i < count; i++) {
				headers.put(heads.name(i), heads.value(i));
			}
		}
		return headers;
	}

	/**
	 * Copies the body into file in 4096-byte chunks. Progress is reported at most about every 150
	 * ms, plus once more when the written count equals contentLength. An unknown length of -1
	 * never matches, so only the timer triggers reports. Both streams are closed in finally even
	 * when the copy fails.
	 */
	private void saveToFile(Response response) throws IOException {
		InputStream is = null;
		//缓冲区
		byte[] buf = new byte[4096];
		int len = 0;
		FileOutputStream fos = null;
		//记录已写入的字节
		long bytesWritten = 0;
		// 文件的总长度
		final long contentLength = response.body().contentLength();
		long lastTime = System.currentTimeMillis();
		try {

			is = response.body().byteStream();
			fos = new FileOutputStream(file);
			while ((len = is.read(buf)) != -1) {
				bytesWritten += len;
				fos.write(buf, 0, len);
				if (callback != null && (System.currentTimeMillis() - lastTime >= 150 || bytesWritten == contentLength)) {
					final long finalBytesWritten = bytesWritten;
					if (synchronous) {
						callback.onProgress(contentLength, finalBytesWritten, finalBytesWritten == contentLength);
					} else {
						postToMainThread(new Runnable() {
							@Override
							public void run() {
								callback.onProgress(contentLength, finalBytesWritten, finalBytesWritten == contentLength);
							}
						});
					}
					lastTime = System.currentTimeMillis();
				}
			}
			fos.flush();
		} finally {
			try {
				if (is != null)
					is.close();
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 工厂类
	 * <p>
	 */
	public static class HttpRequestFactory extends BaseHttpRequest.BaseHttpRequestFactory {
		@Override
		public HttpRequest2 create() {
			return new HttpRequest2(this);
		}
	}
}
