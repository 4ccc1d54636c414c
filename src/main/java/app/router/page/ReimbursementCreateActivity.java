/*
 * Shows the invoice layout with three buttons. The photo button opens the Camera page through
 * Router and waits for its path. The none and ticket-holder buttons, each visible unless its
 * caller extra says false, answer at once. Every answer goes through answer(), which builds the
 * JSON, sets it as the result and finishes the page.
 */
package app.router.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jd.focus.web.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.router.core.Router;

/**
 * jdme://activity/ReimbursementCreate: the invoice camera. Answers as "result" JSON: the invoice
 * picture {"type":"invoice","path":...}, or {"type":"none"} / {"type":"ticketHolder"} where the caller
 * offers those (arg_show_no_invoice, arg_show_ticket_holder).
 */
public class ReimbursementCreateActivity extends Activity {
    private static final int REQUEST_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jdme_activity_invoice);
        // Router resolves the address within this app's package. The intent carries no type_camera
        // extra, so CameraActivity uses the back camera (0).
        findViewById(R.id.invoice_photo).setOnClickListener(v ->
                startActivityForResult(Router.build("jdme://activity/Camera").getIntent(this), REQUEST_PHOTO));
        bind(R.id.invoice_none, "arg_show_no_invoice", "none");
        bind(R.id.invoice_ticket_holder, "arg_show_ticket_holder", "ticketHolder");
    }

    private void bind(int id, String shownBy, String type) {
        View button = findViewById(id);
        // A missing extra counts as true, so a caller hides a button only by passing false
        // explicitly.
        button.setVisibility(getIntent().getBooleanExtra(shownBy, true) ? View.VISIBLE : View.GONE);
        button.setOnClickListener(v -> answer(type, null));
    }

    private void answer(String type, String path) {
        try {
            JSONObject result = new JSONObject().put("type", type);
            if (path != null) {
                result.put("path", path);
            }
            setResult(RESULT_OK, new Intent().putExtra("result", result.toString()));
        } catch (JSONException ignored) {
            // put() of a string never fails
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty capture sets no result in CameraActivity, so this page stays open
        // and the user can choose again.
        if (resultCode == RESULT_OK && data != null) {
            answer("invoice", data.getStringExtra("result"));
        }
    }
}
