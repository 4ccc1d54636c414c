/*
 * Wraps one UploaderEngine built from the given context and forwards upload requests to it. If the
 * public engine field has been set to null, the observer gets PARAMETER_ERROR at once instead.
 */
package com.selroza.uploadfile.engine;

import android.content.Context;

public class UploaderManager {

    public UploaderEngine engine;

    public UploaderManager(Context context) {
        engine = new UploaderEngine(context);
    }

    /**
     * 文件上传
     * @param file 文件路径
     * @param remoteUrl 上传url
     * @param delivery 结果处理对象
     */
    public void uploadFile(String file, String remoteUrl, UploaderObserver delivery)
    {
    	if (engine == null) {
            delivery.done(new UploaderObserver.RetState(UploaderObserver.State.PARAMETER_ERROR, null, null));
            return;
        }

        engine.upload(file, remoteUrl, delivery);
    }
}
