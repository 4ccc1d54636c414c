/*
 * The shared speech recognition plug-in, bound to the web fragment its constructor forwards.
 */
package app.main.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

public class SpeechBridge extends app.web.jsbridge.plugin.SpeechRecognitionPlugin {

    public SpeechBridge(BaseWebFragment fragment) {
        super(fragment);
    }
}
