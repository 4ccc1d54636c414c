// Stand-in for Flutter's host page (io.flutter, served by no registry). The Dart UI is the host
// program: the page shows a text view in its place, where each answer to a Dart call is written;
// dartCall sends a call as the Dart side would (arguments as a JSON object, numbers as Integer).
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FlutterActivity extends Activity {
    private FlutterEngine engine;
    private TextView dartView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dartView = new TextView(this);
        dartView.setText("flutter");
        setContentView(dartView);
        engine = new FlutterEngine();
        configureFlutterEngine(engine);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return engine;
    }

    public void dartCall(String method, String jsonArguments) throws JSONException {
        Map<String, Object> arguments = new HashMap<>();
        JSONObject json = new JSONObject(jsonArguments == null || jsonArguments.isEmpty() ? "{}" : jsonArguments);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            arguments.put(key, json.get(key));
        }
        engine.getDartExecutor().invokeFromDart(null, method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                dartView.append("\n" + method + " success: " + result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                dartView.append("\n" + method + " error: " + errorCode + " " + errorMessage);
            }

            @Override
            public void notImplemented() {
                dartView.append("\n" + method + " not implemented");
            }
        });
    }
}
