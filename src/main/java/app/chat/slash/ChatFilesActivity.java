/*
 * Takes the session id from the intent that createIntent builds and loads every file the file
 * manager lists for that session into a RecentFilesAdapter. The adapter is laid out as a grid in
 * which file rows fill one cell and every other row spans the full width. When the messenger
 * reports how long it keeps history, that cut-off is passed to the adapter before its rows are
 * built. A tap on a file shows a toast naming who shared it.
 */
package app.chat.slash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.view.mm.MMZoomFile;
import com.quanorio.csa.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lib.common.base.widget.recycler.BaseRecyclerViewAdapter;
import us.zoom.videomeetings.R;

/**
 * The images shared in a chat, newest first under month headers. Files older than the history
 * the messenger keeps are left out, with a note saying so.
 */
public class ChatFilesActivity extends BaseActivity {
    private static final String EXTRA_SESSION_ID = "session_id";
    private static final int SPAN = 4;
    public RecentFilesAdapter adapter;

    public static Intent createIntent(Context context, String sessionId) {
        return new Intent(context, ChatFilesActivity.class).putExtra(EXTRA_SESSION_ID, sessionId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_chat_files);
        String sessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
        adapter = new RecentFilesAdapter(this, false);
        adapter.setSessionId(sessionId);
        RecyclerView list = findViewById(R.id.rv_chat_files);
        GridLayoutManager layout = new GridLayoutManager(this, SPAN);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With SPAN 4, a file takes one of four cells per line, and any other row type
                // takes all four.
                return adapter.getItemViewType(position) == RecentFilesAdapter.TYPE_FILE ? 1 : SPAN;
            }
        });
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        adapter.setOnRecyclerViewListener(new BaseRecyclerViewAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                RecentFilesAdapter.ListItem row = adapter.getRow(position);
                if (row != null && row.file != null) {
                    Toast.makeText(ChatFilesActivity.this, getString(R.string.im_chat_file_shared_by, row.file.getOwnerName()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
        MMFileContentMgr files = PTApp.getInstance().getZoomFileContentMgr();
        List<MMZoomFile> shared = new ArrayList<>();
        // Each web file id is resolved to its file and wrapped as an MMZoomFile before being
        // handed to the adapter in one batch.
        for (String webId : files.getFilesInSession(sessionId)) {
            shared.add(MMZoomFile.initWithZoomFile(files.getFileWithWebFileID(webId), files));
        }
        adapter.addOrReplaceFiles(shared);
        IMProtos.LocalStorageTimeInterval kept = PTApp.getInstance().getZoomMessenger().getLocalStorageTimeInterval();
        if (kept != null) {
            // The cut-off is now minus the kept years, months and days, applied field by field. A
            // kept interval of 0 years, 3 months and 10 days gives a point three months and ten
            // days ago.
            Calendar start = Calendar.getInstance();
            start.add(Calendar.YEAR, (int) -kept.getYear());
            start.add(Calendar.MONTH, (int) -kept.getMonth());
            start.add(Calendar.DAY_OF_MONTH, (int) -kept.getDay());
            adapter.setFilter(start.getTimeInMillis(), true);
        }
        // Rows are rebuilt only after both the files and the filter are set, so the first rows
        // already reflect the cut-off.
        adapter.refreshRows();
        adapter.setLoading(false);
    }
}
