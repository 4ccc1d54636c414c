/*
 * Uploads one file per call on a RealTimeThreadPool thread. upload records the observer and queues
 * an HttpFileTask, which opens a POST connection, streams the file into the request body and reads
 * the reply. decodeRespMsg treats the first 344 characters of the reply as a signature over the
 * rest, checks it with CryptoUtils, then reads respcode and respmsg from the remaining JSON. A
 * socket timeout restarts the whole attempt until NET_TRY_CONN_TIMES attempts are used; every
 * other outcome ends the task.
 */
package com.selroza.uploadfile.engine;

import android.content.Context;

import com.selroza.dns.RealTimeThreadPool;
import com.selroza.tools.JDJRLog;
import com.wangyin.platform.CryptoUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a file's raw bytes by POST on a pool thread and reports the outcome to the observer given
 * to that upload call.
 */
public class UploaderEngine {
    public static final String LOG_TAG = "UploaderEngine";
    
	/**
	 * Used as both the connect and the read timeout, 20 000 ms each.
	 */
	public static final int TIME_OUT = 20 * 1000;
    /**
     * Total attempts allowed when every attempt ends in a socket timeout.
     */
    public static final int NET_TRY_CONN_TIMES = 5;

    public DataOutputStream mOutputStream;

    /**
     * Replaced on every upload call; each task keeps the observer that was set when it was
     * created.
     */
    public UploaderObserver mDelivery = null;

    public Context mContext;

    public class HttpFileTask implements Runnable {
        public String mFile;
        public String mUploadUrl;
        private final UploaderObserver mDelivery = UploaderEngine.this.mDelivery;
        private DataOutputStream mOutputStream;

        public HttpFileTask(String file, String url) {
            mFile = file;
            mUploadUrl = url;
        }

        @Override
        public void run() {
            // Each timeout lowers this by one, so after the fifth it is 0, finally leaves reTry
            // false and the loop stops. The observer thus gets up to five IO_ERROR calls. Every
            // other path sets it to 0 or returns.
            int remainCount = NET_TRY_CONN_TIMES;
            boolean reTry = true;
            FileInputStream fileInput = null;
            HttpURLConnection httpConn = null;
            BufferedReader reader = null;

            while (reTry) {
                reTry = false;
                try {
                    httpConn = openConnection(mUploadUrl);
                    // A null or empty path sends no request and makes no observer call.
                    if (!(mFile == null || mFile.length() == 0) && httpConn != null) {
                        // Getting the output stream opens the connection, so connection failures
                        // surface here as IOException.
                        mOutputStream = new DataOutputStream(httpConn.getOutputStream());

                        fileInput = new FileInputStream(mFile);

                        // The file is copied in 4 KiB chunks, writing only bytesRead bytes of the
                        // last, shorter read.
                        int bufferSize = 4 * 1024;
                        byte[] buffer = new byte[bufferSize];
                        int bytesRead = 0;
                        while ((bytesRead = fileInput.read(buffer)) != -1) {
                            mOutputStream.write(buffer, 0, bytesRead);
                        }
                        mOutputStream.flush();

                        // 检查返回值
                        StringBuffer b = new StringBuffer();

                        // getResponseCode completes the request. On a status other than 200,
                        // finally sets reTry because remainCount is nonzero, but the return still
                        // takes effect, so this case is not retried.
                        if (httpConn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            // 请求失败
                            mDelivery.done(new UploaderObserver.RetState(UploaderObserver.State.REQUEST_FAILED, null, null));
                            return;
                        } else {
                            reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
                            String s = null;
                            // readLine drops line terminators, so a multi-line reply is joined
                            // without separators before the 344-character split in decodeRespMsg.
                            while ((s = reader.readLine()) != null) {
                                b.append(s);
                            }

                            JDJRLog.i(LOG_TAG,"sb==="+b.toString());
                            UploaderObserver.RetState retState = decodeRespMsg(b.toString());

                            // Zeroed before the callback so finally does not retry. The decoded
                            // state (a failed signature check or respcode is an error) is passed on.
                            remainCount = 0;
                            // 结果通知
                            mDelivery.done(retState);
                        }
                    } else {
                        // 没有文件或连接，不再重试
                        remainCount = 0;
                    }
                } catch (FileNotFoundException exe) {
                    // This handler must come before the IOException one because
                    // FileNotFoundException is its subclass. A missing local file is reported as
                    // BAD_URL.
                    exe.printStackTrace();
                    // 没有找到文件，不再重试
                    remainCount = 0;
                    mDelivery.done(new UploaderObserver.RetState(UploaderObserver.State.BAD_URL, null, null));
                } catch (final IOException exe) {
                    exe.printStackTrace();
                    // Only a timeout is retried, and IO_ERROR is reported on every timed-out
                    // attempt, including the last.
                    if (exe instanceof SocketTimeoutException) {
                        remainCount--;
                        // 请求超时，正在重试
                        mDelivery.done(new UploaderObserver.RetState(UploaderObserver.State.IO_ERROR, null, null));
                        JDJRLog.i(LOG_TAG, "socket timeout !  retry " + (NET_TRY_CONN_TIMES - remainCount) + " times." + exe.toString());
                    } else {
                        // Other IO failures, including a MalformedURLException from new URL in
                        // openConnection, end the task with BAD_URL.
                        remainCount = 0;
                        JDJRLog.i(LOG_TAG, "failed to do http req by " + exe.toString());
                        exe.printStackTrace();
                        // 请求错误
                        mDelivery.done(new UploaderObserver.RetState(UploaderObserver.State.BAD_URL, null, null));
                    }
                } finally {
                    // must close the IO objects
                    closeSilently(fileInput);
                    // closeSilently swallows close errors, so the later closes and the disconnect
                    // still run.
                    closeSilently(reader);
                    closeSilently(mOutputStream);
                    if (httpConn != null) {
                        httpConn.disconnect();
                    }

                    // 剩余次数不为0时重试
                    if (remainCount != 0) {
                        JDJRLog.i(LOG_TAG, "retry to do http req ...  ");
                        reTry = true;
                    }
                }
            }
        }
    }

    public UploaderEngine(Context context) {
        this.mContext = context;
    }
    
    
    /**
     * Maps the reply text to a RetState. Only a verified signature together with respcode "0"
     * gives OK.
     */
    private UploaderObserver.RetState decodeRespMsg(String respContent) {
    	CryptoUtils cryptoTools =  CryptoUtils.newInstance(mContext);
    	
    	
    	if(respContent == null || respContent.length() == 0) {
    		//数据为空
    		return new UploaderObserver.RetState(UploaderObserver.State.PARAMETER_ERROR, null, null);
    	}
    	
    	if(respContent == null || respContent.length() <= 344){
    		//数据非法
    		return new UploaderObserver.RetState(UploaderObserver.State.SERVER_ERROR, null, null);
    	}
    	
    	// A 400-character reply, for example, yields a 344-character signature and a 56-character
    	// body.
    	String signResp = respContent.substring(0, 344);
    	String source = respContent.substring(344);
    	
    	//签名秘钥校验
    	String serverVerifyP1 = "MIIEhzCCA2+gAwIBAgIUb9PENTGiiBPWjL8R43mOe8tiG1swDQYJKoZIhvcNAQEFBQAwXjEYMBYGA1UEAwwPV2FuZ1lpbiBVc2VyIENBMR8wHQYDVQQLDBZXYW5nWWluIFNlY3VyaXR5Q2VudGVyMRQwEgYDVQQKDAtXYW5nWWluLmNvbTELMAkGA1UEBhMCQ04wHhcNMTcwNzI2MDIzODA0WhcNMTgwNzI2MDIzODA0WjBjMQswCQYDVQQLDAJqcjELMAkGA1UECgwCamQxJDAiBgkqhkiG9w0BCQEWFXd5d2FuZ3RpZWNoZW5nQGpkLmNvbTEhMB8GA1UEAwwYQUtTKFBVQkxJQykoQUtTMDAwMDBBS1MpMIIBIDANBgkqhkiG9w0BAQEFAAOCAQ0AMIIBCAKCAQEA4YeUWdrlIHTum9Pi/NdRcg981sfYWLeRwfpB5pIpqjc5UXvYn4i2RdeeYX965xmifxxtK8rqCrhg8fgrJfuykMxiBWlPg4fdjndAC1LuDmdQUGnQiytBpqGLfRNCbUobz61BDNB1m6mzr/QzpdmGz/zf28ml/cKhHVHOsSyzWA4Rfpxrt5lQ7uX5ixZ9gtc7bnJzEZm1EMHgP++Svfg9mXvDU/sDaoaaDBVD78BPeLT7wdX3GGFz8tO1okFz3uykd1prEYIzABG2Kw9VSFeqjcFxTne4fP7yvNO5zwmjzGD4vvHKUUOudzTFOA/xWaWNgpzzWXx+Ly1T6zdq/RCu3QIBA6OCATgwggE0MAkGA1UdEwQCMAAwCwYDVR0PBAQDAgTwMGwGA1UdLgRlMGMwYaBfoF2GW2h0dHA6Ly90b3BjYS5kLmNoaW5hYmFuay5jb20uY24vcHVibGljL2l0cnVzY3JsP0NBPTFFRTQ1QjcxNkQwOUE0OTI4MkIxMzQ2QTJDQzNDNjI3MzExMzgwRUIwbAYDVR0fBGUwYzBhoF+gXYZbaHR0cDovL3RvcGNhLmQuY2hpbmFiYW5rLmNvbS5jbi9wdWJsaWMvaXRydXNjcmw/Q0E9MUVFNDVCNzE2RDA5QTQ5MjgyQjEzNDZBMkNDM0M2MjczMTEzODBFQjAfBgNVHSMEGDAWgBQIrG8B7ru+w5RXOmnV3H+vfhy04DAdBgNVHQ4EFgQU2ANXt2VNVFykKkkP7qOzEzs+AVIwDQYJKoZIhvcNAQEFBQADggEBABT6RpA8S1dbwRreohU8q8yRCARjAKAlZYqQBPV3vdSu7YXxuIKV2adhOyasVadpeMNNsMQmtQxN93n+uo7OJH/HB/1PYGM8bGv0qHuNGX5B90UZeJSQxYjYuGrQJQd24bVRRZuaeEIC7Gkq6zI52APt/TiLtvga7UC+iSmtN8Q/OkN+fQBpexDX4iInyG/lUXrXZ69SiJw2u1WnrPMDHbjOaoocEWwZdhqjOSVDz0t40IrtHc/TQERNHTAlBsm5EqQMEiThIgEkJjFUc+Y0AMrHr9KbODgDGAcH1EcdMMM4FbF6yd0TiGIxFnqngcKFet52lxo+5L/VsSQrFhxUohM=";
    	

    	String signSourceData = source;
    	String signRespData = signResp;
    	
    	
    	JDJRLog.i(LOG_TAG,"verifyServerP1Data source ="+signSourceData+",,,,p1="+signRespData);
    	// The certificate, signed body and signature are passed as default-charset bytes. Only a
    	// result that reads as "00000" counts as verified; any other result gives SERVER_ERROR
    	// with no code or message.
    	byte[] verifyServerP1Data = cryptoTools.verifyP1SignMsg(serverVerifyP1.getBytes(), 672, signSourceData.getBytes(), signRespData.getBytes());
    	if(new String(verifyServerP1Data).equals("00000")){
    		//verify sucess
    		try {
    			String verifyContent = source;
    			JDJRLog.i(LOG_TAG,"verifyContent="+verifyContent);
    			JSONObject json = new JSONObject(verifyContent);
    			// getString throws JSONException when either key is missing or the body is not
    			// JSON, and that case falls through to the final SERVER_ERROR return.
    			String respCode = json.getString("respcode");
    			String respMsg = json.getString("respmsg");

    			
    			// Any respcode other than exactly "0" goes to the observer as SERVER_ERROR,
    			// together with the server's code and message.
    			if(respCode != null && respCode.equals("0")) {
    				//成功
    				return new UploaderObserver.RetState(UploaderObserver.State.OK, respCode,respMsg);
    			}else {
    				return new UploaderObserver.RetState(UploaderObserver.State.SERVER_ERROR, respCode,respMsg);
    			}
    		} catch (JSONException e) {
    			e.printStackTrace();     		
    		}
    	}else {
    		return new UploaderObserver.RetState(UploaderObserver.State.SERVER_ERROR, null,null);
    	}
    	
    	return new UploaderObserver.RetState(UploaderObserver.State.SERVER_ERROR, null,null);
    }


    public void upload(String file, String url, UploaderObserver delivery) {
        // The task built next copies this field, so it reports to the observer given here. The
        // call returns at once, and results arrive on the pool thread.
        mDelivery = delivery;
        RealTimeThreadPool.getInstance().execute(new HttpFileTask(file, url));
    }

    /**
     * openConnection obtains every connection through this method.
     */
    public HttpURLConnection createConnection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }

    private static final String BOUNDARY = "*****";//数据分隔线
    /**
     * Sets the timeouts, disables caching, enables input and output, and makes the request a POST
     * with a multipart content type carrying BOUNDARY. The connection is not opened here.
     */
    private HttpURLConnection openConnection(String url) throws IOException {
        HttpURLConnection conn = createConnection(new URL(url));
        conn.setConnectTimeout(TIME_OUT);
        conn.setReadTimeout(TIME_OUT);
        conn.setUseCaches(false);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Charset", "utf-8");
        conn.setRequestProperty("Connection", "keep-alive");
        conn.setRequestProperty("Content-Type", "multipart/form-data;"
                + "boundary=" + BOUNDARY);
        return conn;
    }

    /**
     * Accepts null, so streams never created in a failed attempt can be passed. A close failure is
     * only logged.
     */
    private void closeSilently(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
