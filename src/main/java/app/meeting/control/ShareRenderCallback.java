package app.meeting.control;

/**
 * The renderers of one render group: primary and secondary video, per-user video and the shared
 * screen, and the mapping between screen and shared-content coordinates.
 */
public interface ShareRenderCallback {
    float contentToScreenX(float x);

    float screenToContentX(float x);

    float contentToScreenY(float y);

    float screenToContentY(float y);

    boolean addShareRenderer(long userId, Viewport viewport);

    void updateShareRenderer(Viewport viewport);

    void removeShareRenderer();

    void removeAllRenderers();

    boolean addPrimaryRenderer(RenderTarget target);

    void updatePrimaryRenderer(RenderTarget target);

    void removePrimaryRenderer();

    boolean addSecondaryRenderer(RenderTarget target);

    void updateSecondaryRenderer(RenderTarget target);

    void removeSecondaryRenderer();

    boolean addUserRenderer(long userId, RenderTarget target);

    void updateUserRenderer(long userId, RenderTarget target);

    void removeUserRenderer(long userId);

    void removeAllUserRenderers();
}
