package app.router.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.jd.focus.web.R;

/**
 * jdme://activity/Capture: the code scanner. Answers the code it read as "result".
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jdme_activity_capture);
        EditText code = findViewById(R.id.capture_code);
        findViewById(R.id.capture_done).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("result", code.getText().toString().trim()));
            finish();
        });
    }
}
