package app.router.page;

import android.content.Intent;

import com.quanorio.csa.ui.scan.ScanActivity;

/**
 * jdme://activity/Capture: the code scanner. Answers the code it read as "result".
 */
public class CaptureActivity extends ScanActivity {

    @Override
    protected void handleScanResult(String result) {
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }
}
