package com.belrozo.videobox.confapp.component;

import video.scene.layout.SceneManager;

/**
 * The meeting page's components; here the video scene manager of the page on show.
 */
public class ZMConfComponentMgr {
    private static final ZMConfComponentMgr INSTANCE = new ZMConfComponentMgr();
    private SceneManager videoSceneMgr;

    public static ZMConfComponentMgr getInstance() {
        return INSTANCE;
    }

    public SceneManager getAbsVideoSceneMgr() {
        return videoSceneMgr;
    }

    public void setAbsVideoSceneMgr(SceneManager videoSceneMgr) {
        this.videoSceneMgr = videoSceneMgr;
    }
}
