/*
 * Backs a RecyclerView grid of recently shared files, holding a working list of file entries keyed
 * by web id and a derived list of display rows: month headers, file thumbnails and an optional
 * storage-history notice. The add, update, reload, refresh and remove methods change only the file
 * list; refreshRows then sorts the files newest first, groups them by the month of their last
 * share time and applies the time filter. The RecyclerView reads only the rows, plus one footer
 * slot after them whose progress views follow the loading flag. Clicks and long clicks on bound
 * rows go to the adapter's listener field with the holder's current adapter position.
 */
package app.chat.slash;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomFile;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.util.ImageFileUtil;
import com.belrozo.videobox.util.ThumbnailDrawable;
import com.belrozo.videobox.view.mm.MMMessageRemoveHistory;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import lib.base.core.util.CollectionsUtil;
import app.lib.common.core.base.util.DisplayUtil;
import app.util.MonitorUtil;
import com.jd.sentry.performance.block.util.TimeUtil;
import lib.common.base.widget.recycler.BaseRecyclerViewAdapter;
import lib.common.base.widget.recycler.SectionAdapter;
import us.zoom.androidlib.widget.ZMSquareImageView;
import us.zoom.videomeetings.R;

public final class RecentFilesAdapter extends BaseRecyclerViewAdapter implements SectionAdapter
{
  /**
   * View type codes stored in ListItem.viewType and returned by getItemViewType;
   * onCreateViewHolder and onBindViewHolder switch on them.
   */
  public static final int TYPE_HEADER = 0;
  public static final int TYPE_FILE = 1;
  public static final int TYPE_FOOTER = 2;
  public static final int TYPE_HISTORY = 3;

  /**
   * Orders file entries newest first, using either the upload timestamp or the last share time
   * within one session.
   */
  public static final class DateComparator

    implements Comparator
  {
    /**
     * When true, compares getTimeStamp(); otherwise compares getLastedShareTime(sessionKey).
     */
    public boolean sortByTime;
    public String sessionKey;

    public DateComparator(boolean byTime, String key)
    {
      sortByTime = byTime;
      sessionKey = key;
    }

    /**
     * Returns -1 when f1 is later, so later files sort first; for example t1 = 200 and t2 = 100
     * give diff 100 and -1, which places f1 ahead. Equal times return 0, which leaves their
     * relative order to Collections.sort's stable merge.
     */
    private int compareFiles(@NonNull MMZoomFile f1, @NonNull MMZoomFile f2)
    {
      long t1;
      long t2;
      if (sortByTime)
      {
        t1 = f1.getTimeStamp();
        t2 = f2.getTimeStamp();
      }
      else
      {
        t1 = f1.getLastedShareTime(sessionKey);
        t2 = f2.getLastedShareTime(sessionKey);
      }

      long diff = t1 - t2;
      if (diff > 0L)
      {
        return -1;
      }
      else if (diff == 0L)
      {
        return 0;
      }
      else
      {
        return 1;
      }
    }

    /**
     * Raw Comparator, so the casts throw ClassCastException if the list holds anything other than
     * MMZoomFile.
     */
    @Override
    public final int compare(@NonNull Object o1, @NonNull Object o2)
    {
      return compareFiles ((MMZoomFile) o1, (MMZoomFile) o2);
    }
  }

  /**
   * Created afresh on every bind; it reads getAdapterPosition() at click time rather than bind
   * time, so the reported position follows later inserts and removals.
   */
  public static final class ItemClickListener

    implements View.OnClickListener
  {
    public final RecentFilesAdapter adapter;
    public final BaseViewHolder holder;

    public ItemClickListener(RecentFilesAdapter outer, BaseViewHolder viewHolder)
    {
      adapter = outer;
      holder = viewHolder;
    }

    @Override
    public final void onClick(View v)
    {
      // With no listener set, the click is dropped.
      if (RecentFilesAdapter.peekItemClickListener(adapter) != null)
      {
        getItemClickListener(adapter).onItemClick(
            holder.itemView,
            holder.getAdapterPosition()
        );
      }
    }
  }

  public static final class ItemLongClickListener

    implements View.OnLongClickListener
  {
    public final RecentFilesAdapter adapter;
    public final BaseViewHolder holder;

    public ItemLongClickListener(RecentFilesAdapter outer, BaseViewHolder viewHolder)
    {
      adapter = outer;
      holder = viewHolder;
    }

    /**
     * Returns false when no listener is set, so the long click is not consumed and the view's
     * default handling continues.
     */
    @Override
    public final boolean onLongClick(View v)
    {
      boolean b = false;

      if (RecentFilesAdapter.peekItemLongClickListener(adapter) != null)
      {
        b = getItemLongClickListener(adapter).onItemLongClick(
            holder.itemView,
            holder.getAdapterPosition()
        );
      }

      return b;
    }
  }

  /**
   * One display row. Header and history rows use label and leave file null; file rows use file and
   * leave label null.
   */
  public static final class ListItem
  {
    public int viewType;
    public String label;
    public MMZoomFile file;
  }

  /**
   * All four accessors return the same listener field, which serves both clicks and long clicks.
   */
  public static OnRecyclerViewListener peekItemClickListener(RecentFilesAdapter adapter)
  {
    return adapter.listener;
  }

  public static OnRecyclerViewListener getItemClickListener(RecentFilesAdapter adapter)
  {
    return adapter.listener;
  }

  public static OnRecyclerViewListener peekItemLongClickListener(RecentFilesAdapter adapter)
  {
    return adapter.listener;
  }

  public static OnRecyclerViewListener getItemLongClickListener(RecentFilesAdapter adapter)
  {
    return adapter.listener;
  }

  /**
   * Linear scan of files that returns the first index whose web id matches. Ids that
   * MonitorUtil.isEmptyOrNull rejects return -1 without scanning.
   */
  private int indexOfWebId(@Nullable String webId)
  {
    if (MonitorUtil.isEmptyOrNull(webId))
    {
      return -1;
    }
    else
    {
      for (int i = 0; i < files.size(); ++i)
      {
        if (webId.equals(files.get(i).getWebID()))
        {
          return i;
        }
      }

      return -1;
    }
  }

  /**
   * Sets the flag and redraws, but rows are not rebuilt, so the filter shows only after the next
   * refreshRows.
   */
  private void startFiltering()
  {
    filtering = true;
    notifyDataSetChanged();
  }

  private void notifyChanged()
  {
    super.notifyDataSetChanged();
  }

  /**
   * Removes from files and redraws; rows still holds its entry for the file until refreshRows
   * rebuilds them.
   */
  public final void removeById(@Nullable String webId)
  {
    int index = indexOfWebId(webId);
    if (index != -1)
    {
      files.remove(index);
      notifyDataSetChanged();
    }
  }

  public final void removeFileById(@Nullable String webId)
  {
    extractById(webId);
  }

  /**
   * Returns the removed entry, or null when the id is empty or not present. It notifies only when
   * something was removed.
   */
  @Nullable
  public final MMZoomFile extractById(@Nullable String webId)
  {
    int index = indexOfWebId(webId);
    if (index != -1)
    {
      MMZoomFile removed = files.remove(index);
      notifyDataSetChanged();
      return removed;
    }
    else
    {
      return null;
    }
  }

  /**
   * Builds the storage-history notice from the messenger's local storage interval, using only the
   * largest nonzero unit. Years win over months; with both zero, a day count of 1 is shown as 24
   * hours and any other day count, 0 included, goes to the day plural. For example year 0, month
   * 0, day 1 yields the hour plural with 24. Returns "" when the messenger or interval is null.
   */
  @NonNull
  private String buildHistoryMessage()
  {
    ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();

    if (zoomMessenger == null)
    {
      return "";
    }
    else
    {
      IMProtos.LocalStorageTimeInterval interval = zoomMessenger.getLocalStorageTimeInterval();
      String historyMessage = "";
      if (interval != null)
      {
        long year = interval.getYear();
        long month = interval.getMonth();
        long day = interval.getDay();
        int hour = 24;

        Resources resources = context.getResources();
        int resId = R.string.zm_mm_msg_remove_history_message2_33479;
        Object[] timeUnit = new Object[1];
        long amount = year;
        timeUnit[0] = (year != 0L ? context.getResources().getQuantityString(R.plurals.zm_mm_msg_year_33479, (int)amount, amount) : (month != 0L ? context.getResources().getQuantityString(R.plurals.zm_mm_msg_month_33479, (int)month, month) : (day == 1L ? context.getResources().getQuantityString(R.plurals.zm_mm_msg_hour_33479, hour, hour) : context.getResources().getQuantityString(R.plurals.zm_mm_msg_day_33479, (int)day, day))));
        historyMessage = resources.getString(resId, timeUnit);
      }

      return historyMessage;
    }
  }

  /**
   * Returns the ListItem, or null for the footer slot and any out-of-range position.
   */
  @Override
  @Nullable
  public final Object getItem(int position)
  {
    return getRow(position);
  }

  public final void setSortByTimeStamp(boolean sort)
  {
    sortByTimeStamp = sort;
  }

  /**
   * Every item reports id 0, so items carry no stable identity.
   */
  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }

  /**
   * No rows means no footer either, so an empty list shows nothing. Otherwise hasFooter is always
   * true and one slot is added; 5 rows give 6 items.
   */
  @Override
  public final int getItemCount()
  {
    if (rows.size() == 0)
    {
      return 0;
    }
    else
    {
      if (hasFooter())
      {
        return rows.size() + 1;
      }
      else
      {
        return rows.size();
      }
    }
  }

  public final void setAutoAddOperatorSession(boolean autoAdd)
  {
    autoAddOperatorSession = autoAdd;
  }

  /**
   * The last slot is the footer. Any other position with no row, such as a negative index, reports
   * TYPE_HEADER.
   */
  @Override
  public final int getItemViewType(int position)
  {
    if (hasFooter() && position == getItemCount() - 1)
    {
      return TYPE_FOOTER;
    }
    else
    {
      ListItem item = getRow(position);
      if (item == null)
      {
        return TYPE_HEADER;
      }
      else
      {
        return item.viewType;
      }
    }
  }

  private boolean isFooterPosition(int position)
  {
    return hasFooter() && position == getItemCount() - 1;
  }

  private boolean isHistoryPosition(int position)
  {
    return getItemViewType(position) == TYPE_HISTORY;
  }

  /**
   * Inserts new entries and replaces entries with a matching web id, so a duplicate id later in
   * the list overwrites the earlier one. It neither notifies nor rebuilds rows.
   */
  public final void addOrReplaceFiles(@Nullable List<MMZoomFile> list)
  {
    if (list == null || list.size() == 0)
    {
      return;
    }
    else
    {
      for (MMZoomFile zoomFile : list)
      {
        int index = indexOfWebId(zoomFile.getWebID());
        if (index == -1)
        {
          files.add(zoomFile);
        }
        else
        {
          files.set(index, zoomFile);
        }
      }
    }
  }

  public final boolean containsWebId(@Nullable String id)
  {
    return indexOfWebId(id) != -1;
  }

  /**
   * Only stores the values; refreshRows keeps files whose share time is at least beginTime, and -1
   * turns the cutoff off.
   */
  public final void setFilter(long beginTime, boolean filterStatus)
  {
    filterTime = beginTime;
    filtering = filterStatus;
  }

  /**
   * Rejects null entries, entries pending deletion, those with an empty owner jid or name, an
   * owner name equal to "null" in any case, and file type 6. Rejected non-null entries are removed
   * through extractById, which notifies. Accepted ones are inserted or replaced without a notify.
   */
  private void updateFile(@Nullable MMZoomFile file)
  {
    if (file == null ||
        file.isDeletePending() ||
        TextUtils.isEmpty(file.getOwnerJid()) ||
        TextUtils.isEmpty(file.getOwnerName()) ||
        "null".equalsIgnoreCase(file.getOwnerName()) ||
        6 == file.getFileType())
    {
      if (file != null)
      {
        extractById(file.getWebID());
      }
    }
    else
    {
      int index = indexOfWebId(file.getWebID());
      if (index != -1)
      {
        files.set(index, file);
      }
      else
      {
        files.add(file);
      }
    }
  }

  /**
   * Updates the matching entry in place and marks it pending; unknown ids are ignored and nothing
   * is redrawn.
   */
  public final void updateUploadProgress(String reqId, @Nullable String id, int ratio, int completeSize, int bitPerSecond)
  {
    int index = indexOfWebId(id);
    if (index >= 0)
    {
      MMZoomFile file = files.get(index);
      file.setPending(true);
      file.setRatio(ratio);
      file.setReqId(reqId);
      file.setCompleteSize(completeSize);
      file.setBitPerSecond(bitPerSecond);
    }
  }

  /**
   * Only replaces an entry already in the list and never adds one. If the source file is missing
   * or pending deletion, the current entry is left untouched.
   */
  public final void reloadFile(@Nullable String id)
  {
    if (MonitorUtil.isEmptyOrNull(id))
    {
      return;
    }
    else
    {
      PTApp ptApp = PTApp.getInstance();
      MMFileContentMgr mmFileContentMgr = ptApp.getZoomFileContentMgr();
      if (mmFileContentMgr == null)
      {
        return;
      }
      else
      {
        ZoomFile sourceFile = mmFileContentMgr.getFileWithWebFileID(id);
        if (sourceFile == null)
        {
          return;
        }
        else
        {
          MMZoomFile zoomFile = MMZoomFile.initWithZoomFile(sourceFile, mmFileContentMgr);
          if (sourceFile.isDeletePending())
          {
            return;
          }
          else
          {
            int index = indexOfWebId(id);
            if (index != -1)
            {
              files.set(index, zoomFile);
            }
          }
        }
      }
    }
  }

  /**
   * Unlike reloadFile, a missing or delete-pending source removes the entry, and a valid one
   * passes through updateFile, which may still add it or remove it.
   */
  public final void refreshFile(@Nullable String id)
  {
    if (MonitorUtil.isEmptyOrNull(id))
    {
      return;
    }
    else
    {
      PTApp ptApp = PTApp.getInstance();
      MMFileContentMgr mmFileContentMgr = ptApp.getZoomFileContentMgr();
      if (mmFileContentMgr == null)
      {
        return;
      }
      else
      {
        ZoomFile sourceFile = (ZoomFile)mmFileContentMgr.getFileWithWebFileID(id);
        if (sourceFile == null)
        {
          extractById(id);
        }
        else if (sourceFile.isDeletePending())
        {
          extractById(id);
        }
        else
        {
          MMZoomFile zoomFile = MMZoomFile.initWithZoomFile(sourceFile, mmFileContentMgr);
          updateFile(zoomFile);
        }
      }
    }
  }

  /**
   * The bound check uses getItemCount, which includes the footer, but getRow returns null there;
   * header and history rows yield null because their file is null.
   */
  @Nullable
  private MMZoomFile getFileAt(int position)
  {
    if (position >= 0 && position < getItemCount())
    {
      ListItem row = getRow(position);
      if (row == null)
      {
        return null;
      }
      else
      {
        return row.file;
      }
    }
    else
    {
      return null;
    }
  }

  /**
   * Copies only the preview path into the stored entry, then redraws even when the id was not
   * found.
   */
  public final void updatePreviewPath(@NonNull MMZoomFile file)
  {
    int index = indexOfWebId(file.getWebID());
    if (index != -1)
    {
      files.get(index).setPicturePreviewPath(file.getPicturePreviewPath());
    }
    notifyDataSetChanged();
  }

  /**
   * Picks the time unit with the same precedence as buildHistoryMessage: years, then months, then
   * 24 hours for a single day, else days.
   */
  private String formatTimeInterval(long year, long month, long day)
  {
    int hour = 24;

    long amount = year;
    return (year != 0L ? context.getResources().getQuantityString(R.plurals.zm_mm_msg_year_33479, (int)amount, amount) : (month != 0L ? context.getResources().getQuantityString(R.plurals.zm_mm_msg_month_33479, (int)month, month) : (day == 1L ? context.getResources().getQuantityString(R.plurals.zm_mm_msg_hour_33479, hour, hour) : context.getResources().getQuantityString(R.plurals.zm_mm_msg_day_33479, (int)day, day))));
  }

  // Setters

  public final void setLoading(boolean isLoading)
  {
    // Redraws so the footer's progress views pick up the new flag.
    loading = isLoading;
    notifyDataSetChanged();
  }

  // Getters

  public final long getFilterTime()
  {
    return filterTime;
  }

  /**
   * Returns 0 when the messenger, the current user or the file list is missing. With a session id
   * it takes the minimum share time in that session; otherwise with sortByTimeStamp it takes the
   * minimum upload timestamp; otherwise it mixes the two per owner. The session branch is chosen
   * first even when sortByTimeStamp is set.
   */
  public final long getEarliestShareTime()
  {
    PTApp app = PTApp.getInstance();
    ZoomMessenger zoomMessenger = app.getZoomMessenger();

    if (zoomMessenger == null)
    {
      return 0L;
    }
    else
    {
      ZoomBuddy myBuddy = zoomMessenger.getMyself();
      if (myBuddy == null)
      {
        return 0L;
      }
      else
      {
        String jid = myBuddy.getJid();
        if (files.isEmpty())
        {
          return 0L;
        }
        else
        {
          if (!MonitorUtil.isEmptyOrNull(sessionId))
          {
            long min = files.get(0).getLastedShareTime(sessionId);

            for (MMZoomFile file : files)
            {
              long t = file.getLastedShareTime(sessionId);
              if (t < min)
              {
                min = t;
              }
            }

            return min;
          }
          else if (sortByTimeStamp)
          {
            long min = files.get(0).getTimeStamp();

            for (MMZoomFile file : files)
            {
              long t = file.getTimeStamp();
              if (t < min)
              {
                min = t;
              }
            }

            return min;
          }
          else
          {
            // Starts at Long.MAX_VALUE so any real time replaces it; files is non-empty here.
            long min = Long.MAX_VALUE;

            for (MMZoomFile file : files)
            {
              // Own files count from their upload time, others from their last share time
              long t;
              if (MonitorUtil.isSameString(file.getOwnerJid(), jid))
              {
                t = file.getTimeStamp();
              }
              else
              {
                t = file.getLastedShareTime();
              }

              if (t < min)
              {
                min = t;
              }
            }

            return min;
          }
        }
      }
    }
  }

  /**
   * Out-of-range positions other than the footer also count as headers, because getItemViewType
   * falls back to TYPE_HEADER.
   */
  @Override
  public final boolean isHeaderPosition(int position)
  {
    return getItemViewType(position) == TYPE_HEADER;
  }

  /**
   * Clears both lists without notifying; callers must redraw.
   */
  public final void clearAll()
  {
    files.clear();
    rows.clear();
  }

  /**
   * Bounds-checked against rows only, so the footer index, rows.size(), returns null.
   */
  @Nullable
  public final ListItem getRow(int position)
  {
    if (position >= 0 && position < rows.size())
    {
      return rows.get(position);
    }
    else
    {
      return null;
    }
  }

  /**
   * Dispatches on the holder's view type, not on the row, so the footer is handled before any row
   * lookup.
   */
  @Override
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
  {
    BaseViewHolder viewHolder;

    viewHolder = (BaseViewHolder) holder;

    int viewType = viewHolder.getItemViewType();

    if (viewType == TYPE_FOOTER)
    {
      // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the footer keeps its space while
      // hidden.
      int i = 4;

      if (loading)
      {
        i = 0;
      }

      viewHolder.itemView.findViewById(R.id.progressBar).setVisibility(i);
      viewHolder.itemView.findViewById(R.id.txtMsg).setVisibility(i);

      return;
    }

    // A null row means nothing is bound and no listeners are attached.
    ListItem row = getRow(position);
    if (row != null)
    {
      if (viewType == TYPE_FILE)
      {
        MMZoomFile file = row.file;

        if (file != null)
        {
          // Prefers the preview image, then the local file, then a placeholder drawable.
          if (ImageFileUtil.isValidImageFile(file.getPicturePreviewPath()))
          {
            ThumbnailDrawable drawable = new ThumbnailDrawable(file.getPicturePreviewPath());
            // Before layout the width is 0, so 40dp is used instead; at density 2 that is 80px and
            // a maximum area of 6400 pixels.
            int size = viewHolder.itemView.getWidth();
            if (size == 0)
            {
              size = DisplayUtil.dip2px(viewHolder.itemView.getContext(), 40.0F);
            }
            drawable.setMaxArea(size * size);
            ((ZMSquareImageView) viewHolder.itemView).setImageDrawable(drawable);
          }
          else if (ImageFileUtil.isValidImageFile(file.getLocalPath()))
          {
            ThumbnailDrawable drawable = new ThumbnailDrawable(file.getLocalPath());
            int size = viewHolder.itemView.getWidth();
            if (size == 0)
            {
              size = DisplayUtil.dip2px(viewHolder.itemView.getContext(), 40.0F);
            }
            drawable.setMaxArea(size * size);
            ((ZMSquareImageView) viewHolder.itemView).setImageDrawable(drawable);
          }
          else
          {
            ((ZMSquareImageView) viewHolder.itemView).setImageResource(R.drawable.zm_image_placeholder);
          }
        }
      }
      else if (viewType == TYPE_HISTORY)
      {
        ((MMMessageRemoveHistory) viewHolder.itemView).setMessage(row.label);
      }
      else
      {
        ((TextView) viewHolder.itemView.findViewById(R.id.txtHeaderLabel)).setText(row.label);
      }

      // Listeners are attached to header and history rows as well as file rows.
      viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder));
      viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, viewHolder));
    }
  }

  /**
   * File cells are square image views filling the cell; header rows inflate a label layout of
   * wrap-content height. The footer and history views are built from the parent's context, while
   * file and header views use the stored context.
   */
  @Override
  @NonNull
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
  {
    ZMSquareImageView view;
    if (viewType == TYPE_FILE)
    {
      RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
          RecyclerView.LayoutParams.MATCH_PARENT,
          RecyclerView.LayoutParams.MATCH_PARENT
      );

      view = new ZMSquareImageView(context);
      view.setLayoutParams(params);
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);

      return new BaseViewHolder(view);
    }
    else
    {
      View root = null;
      if (viewType == TYPE_FOOTER)
      {
        root = View.inflate(parent.getContext(), R.layout.zm_recyclerview_footer, null);
      }
      else if (viewType == TYPE_HISTORY)
      {
        root = new MMMessageRemoveHistory(parent.getContext());
      }
      else
      {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        );

        root = View.inflate(context, R.layout.zm_listview_label_item, null);
        root.setLayoutParams(params);
      }

      return new BaseViewHolder(root);
    }
  }

  /**
   * Working list of file entries in the order left by the last sort.
   */
  @NonNull
  public List<MMZoomFile> files;
  /**
   * Display rows rebuilt by refreshRows; the footer is not stored here.
   */
  @NonNull
  public List<ListItem> rows;
  public boolean sortByTimeStamp;
  public boolean loading;
  /**
   * Session whose share times drive grouping, filtering and getEarliestShareTime.
   */
  public String sessionId;
  /**
   * When true, refreshRows adds sessionId to any file that has no operator-able sessions.
   */
  public boolean autoAddOperatorSession;

  public Context context;
  public boolean filtering;
  /**
   * Share-time cutoff; -1 means no cutoff.
   */
  public long filterTime;

  /**
   * Header label made of the year and the unpadded month number, formatted with the default locale
   * and time zone; a new SimpleDateFormat is created per call.
   */
  public static String formatYearMonth(long timestamp)
  {
    return new SimpleDateFormat("yyyy-M").format(new Date(timestamp));
  }

  /**
   * filterTime starts at -1, so no cutoff applies until setFilter is called.
   */
  public RecentFilesAdapter(Context context, boolean sortByTimeStamp)
  {
    super(context);

    files = new ArrayList<MMZoomFile>();
    rows = new ArrayList<ListItem>();
    this.sortByTimeStamp = false;
    loading = false;
    autoAddOperatorSession = false;
    filtering = false;
    filterTime = -1L;
    this.context = context;
    this.sortByTimeStamp = sortByTimeStamp;
  }

  /**
   * Always true, so getItemCount adds a footer whenever there are rows.
   */
  @Override
  public final boolean hasFooter()
  {
    return true;
  }

  /**
   * Builds the same holders as onCreateViewHolder for each view type.
   */
  @NonNull
  private BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType)
  {
    ZMSquareImageView view;
    if (viewType == TYPE_FILE)
    {
      RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
          RecyclerView.LayoutParams.MATCH_PARENT,
          RecyclerView.LayoutParams.MATCH_PARENT
      );

      view = new ZMSquareImageView(context);
      view.setLayoutParams(params);
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);

      return new BaseViewHolder(view);
    }
    else
    {
      View root = null;
      if (viewType == TYPE_FOOTER)
      {
        root = View.inflate(parent.getContext(), R.layout.zm_recyclerview_footer, null);
      }
      else if (viewType == TYPE_HISTORY)
      {
        root = new MMMessageRemoveHistory(parent.getContext());
      }
      else
      {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        );

        root = View.inflate(context, R.layout.zm_listview_label_item, null);
        root.setLayoutParams(params);
      }

      return new BaseViewHolder(root);
    }
  }

  /**
   * Binds exactly as onBindViewHolder does, but takes a BaseViewHolder directly.
   */
  private void bindHolder(@NonNull BaseViewHolder holder, int position)
  {
    int viewType = holder.getItemViewType();

    if (viewType == TYPE_FOOTER)
    {
      int i = 4;

      if (loading)
      {
        i = 0;
      }

      holder.itemView.findViewById(R.id.progressBar).setVisibility(i);
      holder.itemView.findViewById(R.id.txtMsg).setVisibility(i);

      return;
    }

    ListItem row = getRow(position);
    if (row != null)
    {
      if (viewType == TYPE_FILE)
      {
        MMZoomFile file = row.file;

        if (file != null)
        {
          if (ImageFileUtil.isValidImageFile(file.getPicturePreviewPath()))
          {
            ThumbnailDrawable drawable = new ThumbnailDrawable(file.getPicturePreviewPath());
            int size = holder.itemView.getWidth();
            if (size == 0)
            {
              size = DisplayUtil.dip2px(holder.itemView.getContext(), 40.0F);
            }
            drawable.setMaxArea(size * size);
            ((ZMSquareImageView) holder.itemView).setImageDrawable(drawable);
          }
          else if (ImageFileUtil.isValidImageFile(file.getLocalPath()))
          {
            ThumbnailDrawable drawable = new ThumbnailDrawable(file.getLocalPath());
            int size = holder.itemView.getWidth();
            if (size == 0)
            {
              size = DisplayUtil.dip2px(holder.itemView.getContext(), 40.0F);
            }
            drawable.setMaxArea(size * size);
            ((ZMSquareImageView) holder.itemView).setImageDrawable(drawable);
          }
          else
          {
            ((ZMSquareImageView) holder.itemView).setImageResource(R.drawable.zm_image_placeholder);
          }
        }
      }
      else if (viewType == TYPE_HISTORY)
      {
        ((MMMessageRemoveHistory) holder.itemView).setMessage(row.label);
      }
      else
      {
        ((TextView) holder.itemView.findViewById(R.id.txtHeaderLabel)).setText(row.label);
      }

      holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
      holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
    }
  }

  // Sorts the files and groups them under month headers; adds the history notice when filtering
  @Override
  public final void refreshRows()
  {
    // Rows are rebuilt from scratch on each call, and nothing is notified; callers must redraw
    // afterwards.
    rows.clear();

    // Sorts files in place, so the file list order changes too.
    Collections.sort(files, new DateComparator(sortByTimeStamp, sessionId));
    long lastHeader = 0L;

    for (int i = 0; i < files.size(); ++i)
    {
      MMZoomFile zoomFile = files.get(i);

      // This mutates the entries themselves, and it runs before the filter, so files that are
      // later filtered out are also changed.
      if (autoAddOperatorSession)
      {
        if (CollectionsUtil.isListEmpty(zoomFile.getOperatorAbleSessions()))
        {
          zoomFile.addOperatorAbleSession(sessionId);
        }
      }

      // Grouping and filtering always use the session share time, even when sorting uses upload
      // timestamps.
      long shareTime = zoomFile.getLastedShareTime(sessionId);

      // For example, with filtering on and filterTime 1000, a file shared at 999 is skipped and
      // one shared at 1000 is kept.
      if (!filtering || filterTime == -1L || shareTime >= filterTime)
      {
        // lastHeader 0 means no header yet. A new header precedes the first file of each month;
        // share months A, A, B give header, file, file, header, file.
        if (lastHeader == 0L || !TimeUtil.isSameMonth(lastHeader, shareTime))
        {
          ListItem header = new ListItem();
          header.viewType = TYPE_HEADER;
          header.label = formatYearMonth(shareTime);
          rows.add(header);

          ListItem fileItem = new ListItem();
          fileItem.viewType = TYPE_FILE;
          fileItem.file = zoomFile;
          rows.add(fileItem);

          lastHeader = shareTime;
        }
        else
        {
          ListItem row = new ListItem();
          row.viewType = TYPE_FILE;
          row.file = zoomFile;
          rows.add(row);
        }
      }
    }

    // The notice goes last and only when at least one row survived. Its label is empty when the
    // messenger or interval is unavailable.
    if (filtering && rows.size() > 0)
    {
      ListItem historyItem = new ListItem();
      historyItem.viewType = TYPE_HISTORY;

      PTApp ptApp = PTApp.getInstance();
      ZoomMessenger zoomMessenger = ptApp.getZoomMessenger();
      String message = "";
      if (zoomMessenger != null)
      {
        IMProtos.LocalStorageTimeInterval localTimeInterval = zoomMessenger.getLocalStorageTimeInterval();
        if (localTimeInterval != null)
        {
          Resources resources = context.getResources();
          int resId = R.string.zm_mm_msg_remove_history_message2_33479;
          long amount = localTimeInterval.getYear();
          long month = localTimeInterval.getMonth();
          long days = localTimeInterval.getDay();
          Object timeUnitStr = null;
          // Same unit precedence as buildHistoryMessage: years, months, 24 hours for a single day,
          // else days.
          if (amount != 0L)
          {
            timeUnitStr = context.getResources().getQuantityString(R.plurals.zm_mm_msg_year_33479, (int)amount, amount);
          }
          else if (month != 0L)
          {
            timeUnitStr = context.getResources().getQuantityString(R.plurals.zm_mm_msg_month_33479, (int)month, month);
          }
          else if (days == 1L)
          {
            timeUnitStr = context.getResources().getQuantityString(R.plurals.zm_mm_msg_hour_33479, 24, 24);
          }
          else
          {
            timeUnitStr = context.getResources().getQuantityString(R.plurals.zm_mm_msg_day_33479, (int)days, days);
          }
          message = resources.getString(resId, timeUnitStr);
        }
      }

      historyItem.label = message;
      rows.add(historyItem);
    }
  }

  /**
   * Takes effect at the next refreshRows and getEarliestShareTime call.
   */
  public final void setSessionId(String id)
  {
    sessionId = id;
  }

  /**
   * Rebuilds rows with the same sort, grouping, filter and history-row steps as refreshRows.
   */
  private void rebuildRows()
  {
    rows.clear();

    Collections.sort(files, new DateComparator(sortByTimeStamp, sessionId));
    long lastHeader = 0L;

    for (int i = 0; i < files.size(); ++i)
    {
      MMZoomFile zoomFile = files.get(i);

      if (autoAddOperatorSession)
      {
        if (CollectionsUtil.isListEmpty(zoomFile.getOperatorAbleSessions()))
        {
          zoomFile.addOperatorAbleSession(sessionId);
        }
      }

      long shareTime = zoomFile.getLastedShareTime(sessionId);

      if (!filtering || filterTime == -1L || shareTime >= filterTime)
      {
        if (lastHeader == 0L || !TimeUtil.isSameMonth(lastHeader, shareTime))
        {
          ListItem header = new ListItem();
          header.viewType = TYPE_HEADER;
          header.label = formatYearMonth(shareTime);
          rows.add(header);

          ListItem fileItem = new ListItem();
          fileItem.viewType = TYPE_FILE;
          fileItem.file = zoomFile;
          rows.add(fileItem);

          lastHeader = shareTime;
        }
        else
        {
          ListItem row = new ListItem();
          row.viewType = TYPE_FILE;
          row.file = zoomFile;
          rows.add(row);
        }
      }
    }

    if (filtering && rows.size() > 0)
    {
      ListItem historyItem = new ListItem();
      historyItem.viewType = TYPE_HISTORY;

      PTApp ptApp = PTApp.getInstance();
      ZoomMessenger zoomMessenger = ptApp.getZoomMessenger();
      String message = "";
      if (zoomMessenger != null)
      {
        IMProtos.LocalStorageTimeInterval localTimeInterval = zoomMessenger.getLocalStorageTimeInterval();
        if (localTimeInterval != null)
        {
          Resources resources = context.getResources();
          int resId = R.string.zm_mm_msg_remove_history_message2_33479;
          long amount = localTimeInterval.getYear();
          long month = localTimeInterval.getMonth();
          long days = localTimeInterval.getDay();
          Object timeUnitStr = null;
          if (amount != 0L)
          {
            timeUnitStr = context.getResources().getQuantityString(R.plurals.zm_mm_msg_year_33479, (int)amount, amount);
          }
          else if (month != 0L)
          {
            timeUnitStr = context.getResources().getQuantityString(R.plurals.zm_mm_msg_month_33479, (int)month, month);
          }
          else if (days == 1L)
          {
            timeUnitStr = context.getResources().getQuantityString(R.plurals.zm_mm_msg_hour_33479, 24, 24);
          }
          else
          {
            timeUnitStr = context.getResources().getQuantityString(R.plurals.zm_mm_msg_day_33479, (int)days, days);
          }
          message = resources.getString(resId, timeUnitStr);
        }
      }

      historyItem.label = message;
      rows.add(historyItem);
    }
  }

  /**
   * Returns the live list, so callers' changes to it alter what the adapter shows.
   */
  @Override
  @NonNull
  public final List<ListItem> getRows()
  {
    return rows;
  }
}
