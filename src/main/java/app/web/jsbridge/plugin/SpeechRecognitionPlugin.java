/*
 * Adds nothing to WebPlugin; its constructor only hands the fragment to the base class.
 */
package app.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

/** The page's JS plug-in "speechrecognition". */
public class SpeechRecognitionPlugin extends WebPlugin {

    public SpeechRecognitionPlugin(BaseWebFragment fragment) {
        super(fragment);
    }
}
