/*
 * Shows a full-screen pager over gallery images and videos and lets the user tick items, mark them
 * as original quality and play videos, then returns the choice as an activity result. onCreate
 * reads the launch extras and then builds three lists in initData. allImages and displayImages
 * hold the same ImageState objects, which carry each item's sel flag and selNum order. pageImages
 * is what the ViewPager shows. selectedPaths maps displayImages indexes to paths and also tags the
 * thumbnail strip views. When folderIndex is non-zero, pager positions differ from displayImages
 * indexes, so the code maps them by path through findImageIndex. Confirm, back and home all call
 * confirmSelection, whose worker thread passes the sorted list to resultHandler on the UI thread,
 * which sets the result and finishes.
 */
package com.jd.jdfocus.common.gallery.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.jd.jdfocus.common.base.ui.BaseActivity;
import com.jd.jdfocus.common.base.ui.widget.BaseToolbar;
import com.jd.jdfocus.common.gallery.R;
import com.jd.jdfocus.common.gallery.ui.entity.ImageState;
import com.jd.jdfocus.common.gallery.util.ImageSelectUtils;
import com.jd.jdfocus.common.gallery.util.album.Image;

import app.lib.common.core.base.util.DisplayUtil;
import app.main.common.util.StatusBarUtil;
import app.lib.common.core.gallery.adapter.ImagePagerAdapter;
import app.lib.common.core.gallery.config.GalleryConfig;
import app.media.file.ImageUtil;
import app.main.common.util.ToastUtil;
import app.lib.common.core.gallery.util.album.LoadingDialogHelper;
import app.lib.common.core.gallery.util.album.SipCallManager;
import app.image.glide.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Implements OnClickListener so that a single onClick, switching on view id, serves the confirm
 * button, both checkboxes, their text labels and the play button.
 */
public class ActivityImageSelect extends BaseActivity implements View.OnClickListener {

	/**
	 * Intent extra keys read in onCreate and initData; a caller must launch the activity with
	 * these same keys.
	 */
	public static final String IMAGE_INDEX = "index";
	public static final String IMAGE_ORIGIN = "origin";
	/**
	 * Carries a serialized ArrayList of ImageState: in the all-images mode it is the full page
	 * list, otherwise it holds the earlier selections, matched by path.
	 */
	public static final String IMAGE_ORIGINAL_PATHS = "original_paths";
	public static final String IMAGE_FOLDER_INDEX = "folder_index";
	public static final String SELECTED_TOTAL = "total";
	/**
	 * Read with a default of true, so a launch without this extra takes the all-images branch of
	 * initData.
	 */
	public static final String IMAGE_ALL = "is_all";
	private View topToolbarLayout;
	private View bottomLayout;
	/**
	 * Flipped by the pager's tap callback; it decides whether the next tap hides the bars or shows
	 * them.
	 */
	private boolean isBarsVisible = true;
	/**
	 * imageList holds the images of the folder at folderIndex; currentImageList holds folder 0's
	 * images and is only set in the not-all mode.
	 */
	private List<Image> imageList, currentImageList;
	/**
	 * allImages is the list that findImageIndex searches and that selection indexes refer to;
	 * folderImages holds the earlier selections taken from the intent in the not-all mode.
	 */
	private ArrayList<ImageState> allImages, folderImages;
	/**
	 * Filled only during initData, to build the thumbnail strip in sorted order for items that
	 * were already selected.
	 */
	private ArrayList<ImageState> selectedImages = new ArrayList<>();
	public static final String IMAGE_TYPE = "type";
	private ViewPager viewPager;
	private Activity activity;
	private ImagePagerAdapter pagerAdapter;
	private CheckBox selCheckBox;
	private CheckBox originCheckBox;
	private TextView selText;
	private TextView gifSizeText;
	private TextView originText;
	private ImageView playButton;
	/**
	 * Holds the same objects as allImages; its sel and selNum values are what countSelected,
	 * nextSelectionNumber and confirmSelection read.
	 */
	private ArrayList<ImageState> displayImages;
	/**
	 * Feeds the pager in the not-all mode. There it comes from the folder at folderIndex and holds
	 * separate objects, so its positions match displayImages indexes only when folderIndex is 0.
	 */
	private ArrayList<ImageState> pageImages;
	private boolean isOrigin = false;
	/**
	 * Pager position of the visible page, not necessarily an index into displayImages.
	 */
	private int currentIndex = 0;
	private Boolean isAll;
	private int folderIndex;
	/**
	 * Key is a displayImages index and value is its path. The same key is stored as the tag of
	 * each strip thumbnail, so removeIndicator and thumbnail clicks can find their item.
	 */
	private SparseArray<String> selectedPaths = new SparseArray<>();
	private LinearLayout indicatorLayout;
	private HorizontalScrollView scrollView;
	/**
	 * 60dp in pixels, set in onCreate; it gives the thumbnail side and, divided by 8, the
	 * thumbnail margins.
	 */
	private int thumbSize;
	/**
	 * Replaced in onCreate by the SELECTED_TOTAL extra, which also defaults to 9.
	 */
	private int maxCount = 9;
	public static final int TYPE_PREVIEW = 0;
	public static final int TYPE_SINGLE = 1;
	/**
	 * Read from IMAGE_TYPE with a default of -1, which matches neither TYPE_PREVIEW nor
	 * TYPE_SINGLE, so the select clicks then change nothing.
	 */
	private int selectType;
	/**
	 * The toolbar's right-hand text view, assigned in initView.
	 */
	private TextView confirmButton;
	/**
	 * Reset by the confirm worker thread, hence volatile.
	 */
	private volatile int confirmCount = 0;

	/**
	 * Hides the base layout's toolbar and divider, because this screen uses its own toolbar, which
	 * initToolbar sets up.
	 */
	@Override
	public void initActionBar() {
		findViewById(R.id.toolbar).setVisibility(View.GONE);
		findViewById(R.id.base_title_divider).setVisibility(View.GONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: window flags come before the layout, initToolbar must assign baseToolbar
		// before initView uses it, and initView must find the views before initData fills them.
		super.onCreate(savedInstanceState);
		// On Lollipop and later the content is laid out under the status bar in sticky immersive
		// mode; on KitKat the translucent flag is used instead. initToolbar then pushes the
		// toolbar down by the status bar height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(0x01000000);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		activity = this;
		setLayout(R.layout.opim_gallery_activity_image_select);

		initToolbar();
		isAll = getIntent().getBooleanExtra(IMAGE_ALL, true);
		currentIndex = getIntent().getIntExtra(IMAGE_INDEX, 0);
		folderIndex = getIntent().getIntExtra(IMAGE_FOLDER_INDEX, 0);
		isOrigin = getIntent().getBooleanExtra(IMAGE_ORIGIN, false);
		selectType = getIntent().getIntExtra(IMAGE_TYPE, -1);
		maxCount = getIntent().getIntExtra(SELECTED_TOTAL, 9);
		// Converts 60dp to pixels; at a density of 3 this gives 180.
		thumbSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
		initView();
		initData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops any pending result message and nulls the handler, so the confirm worker's posted
		// runnable skips sendMessage once the activity is gone.
		if (resultHandler != null) {
			resultHandler.removeMessages(0);
			resultHandler = null;
		}
	}

	@Override
	public void setStatusBarColor() {
		super.setStatusBarColor();
		StatusBarUtil.setColor(this, getResources().getColor(R.color.colorDarkBlack));
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after every finish, including the one that resultHandler triggers.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Confirm button: confirms with send set to true, so the result intent also carries the
		// "send" extra.
		if (id == R.id.right_title) {
			confirmSelection(true);
		} else if (id == R.id.activity_image_select_ck) {
			// A CheckBox has already toggled itself when its click listener runs, so its new state
			// is read here.
			isOrigin = originCheckBox.isChecked();
			if (isOrigin && !TextUtils.isEmpty(displayImages.get(currentIndex).path)) {
				updateOriginSize();
				// Ticking original with nothing selected also selects the current item, so there
				// is something to send at original quality.
				if (selectedPaths.size() == 0) {
					final int index;
					// With folderIndex 0 the pager position equals the displayImages index;
					// otherwise the page's path is looked up in allImages.
					if (folderIndex == 0) {
						index = currentIndex;
					} else {
						String index1 = (pageImages.get(currentIndex)).path;
						index = findImageIndex(index1);
					}
					if (index == -1) {
						return;
					}
					final ImageState imageState = displayImages.get(index);
					// Takes the number after the current count of numbered items, so this item
					// goes to the end of the send order.
					imageState.selNum = nextSelectionNumber();
					imageState.sel = true;
					selCheckBox.setChecked(true);
					// Stored before the posted addIndicatorView runs, because that method reads
					// selectedPaths to find the tag for the new thumbnail.
					selectedPaths.put(index, imageState.path);
					if (scrollView.getVisibility() == View.GONE) {
						scrollView.setVisibility(View.VISIBLE);
					}
					scrollView.post(new Runnable() {
						@Override
						public void run() {
							addIndicatorView(imageState.path, imageState.videoThumbnail, imageState.isVideo);
						}
					});
				}
			} else {
				// Unticking, or an item with no path, resets the label to plain text with no size.
				originText.setText(R.string.org_pic);
			}
		} else if (id == R.id.activity_image_select_ck_txt) {
			// The label is a plain TextView and does not toggle itself, so this branch flips the
			// checkbox by hand. It then repeats the checkbox branch, with an extra bounds check on
			// currentIndex.
			if (originCheckBox.isChecked()) {
				isOrigin = false;
				originCheckBox.setChecked(false);
				originText.setText(R.string.org_pic);
			} else {
				isOrigin = true;
				originCheckBox.setChecked(true);
				if (currentIndex > -1 && currentIndex < displayImages.size() && !TextUtils.isEmpty(displayImages.get(currentIndex).path)) {
					updateOriginSize();
					if (selectedPaths.size() == 0) {
						final int index;
						if (folderIndex == 0) {
							index = currentIndex;
						} else {
							String index1 = (pageImages.get(currentIndex)).path;
							index = findImageIndex(index1);
						}
						if (index == -1) {
							return;
						}
						final ImageState imageState = displayImages.get(index);
						imageState.selNum = nextSelectionNumber();
						imageState.sel = true;
						selCheckBox.setChecked(true);
						selectedPaths.put(index, imageState.path);
						if (scrollView.getVisibility() == View.GONE) {
							scrollView.setVisibility(View.VISIBLE);
						}
						scrollView.post(new Runnable() {
							@Override
							public void run() {
								addIndicatorView(imageState.path, imageState.videoThumbnail, imageState.isVideo);
							}
						});
					}
				} else {
					originText.setText(R.string.org_pic);
				}
			}
		} else if (id == R.id.activity_image_select_sel) {

			// Preview mode uses currentIndex directly, both as the displayImages index and as the
			// child index in the strip, so it relies on strip child n belonging to item n.
			if (selectType == TYPE_PREVIEW) {
				displayImages.get(currentIndex).sel = selCheckBox.isChecked();
				updateSendCount();
				updateOriginSize();
				if (displayImages.get(currentIndex).sel) {
					((LinearLayout) indicatorLayout).getChildAt(currentIndex).findViewById(R.id.pic_sel_shadow).setVisibility(View.GONE);
					displayImages.get(currentIndex).selNum = nextSelectionNumber();
				} else {
					((LinearLayout) indicatorLayout).getChildAt(currentIndex).findViewById(R.id.pic_sel_shadow).setVisibility(View.VISIBLE);
					int removedSel = displayImages.get(currentIndex).selNum;
					displayImages.get(currentIndex).selNum = 0;
					decrementSelNums(removedSel);
				}
			} else if (selectType == TYPE_SINGLE) {
				int index;
				if (folderIndex == 0) {
					index = currentIndex;
				} else {
					String index1 = (pageImages.get(currentIndex)).path;
					index = findImageIndex(index1);
				}

				if (index == -1) {
					return;
				}
				final ImageState imageState = displayImages.get(index);
				imageState.sel = selCheckBox.isChecked();

				if (imageState.sel) {
					// selectedPaths.size() is the number of selected items; once it reaches
					// maxCount the new tick is undone and a toast names the limit.
					if (selectedPaths.size() >= maxCount) {
						ToastUtil.show(this, String.format(getString(R.string.max_send_pic_count), maxCount));
						selCheckBox.setChecked(false);
						imageState.sel = false;
						return;
					}

					imageState.selNum = nextSelectionNumber();
					selectedPaths.put(index, imageState.path);
					if (scrollView.getVisibility() == View.GONE) {
						scrollView.setVisibility(View.VISIBLE);
					}
					scrollView.post(new Runnable() {
						@Override
						public void run() {
							addIndicatorView(imageState.path, imageState.videoThumbnail, imageState.isVideo);
						}
					});

				} else {
					int removedSel = imageState.selNum;
					imageState.selNum = 0;
					decrementSelNums(removedSel);
					// Finds the entry by path, because its key is the displayImages index. It
					// removes the thumbnail tagged with that key and then the entry, and breaks at
					// once so the loop does not go on over the shrunk array.
					for (int l = 0; l < selectedPaths.size(); l++) {
						if (TextUtils.equals(selectedPaths.valueAt(l), displayImages.get(index).path)) {
							removeIndicator(selectedPaths.keyAt(l));
							selectedPaths.remove(selectedPaths.keyAt(l));
							// Hides the strip when the last entry is removed; the hide is posted
							// to run after the pending removal.
							if (selectedPaths.size() == 0 && scrollView.getVisibility() == View.VISIBLE) {
								indicatorLayout.post(new Runnable() {
									@Override
									public void run() {
										scrollView.setVisibility(View.GONE);
									}
								});
							}
							break;
						}
					}
				}
				updateSendCount();
				updateOriginSize();
			}
		} else if (id == R.id.activity_image_select_sel_txt) {
			if (selectType == TYPE_PREVIEW) {
				// Same toggle as the checkbox branch, but the label sets sel directly and flips
				// the box to match.
				if (selCheckBox.isChecked()){
					displayImages.get(currentIndex).sel = false;
					selCheckBox.setChecked(false);
				} else {
					displayImages.get(currentIndex).sel = true;
					selCheckBox.setChecked(true);
				}

				if (displayImages.get(currentIndex).sel) {
					((LinearLayout) indicatorLayout).getChildAt(currentIndex).findViewById(R.id.pic_sel_shadow).setVisibility(View.GONE);
					displayImages.get(currentIndex).selNum = nextSelectionNumber();
				} else {
					((LinearLayout) indicatorLayout).getChildAt(currentIndex).findViewById(R.id.pic_sel_shadow).setVisibility(View.VISIBLE);
					int removedSel = displayImages.get(currentIndex).selNum;
					displayImages.get(currentIndex).selNum = 0;
					decrementSelNums(removedSel);
				}
				updateSendCount();
				updateOriginSize();
			} else if (selectType == TYPE_SINGLE) {

				int index;
				if (folderIndex == 0) {
					index = currentIndex;
				} else {
					String index1 = (pageImages.get(currentIndex)).path;
					index = findImageIndex(index1);
				}

				if (index == -1) {
					return;
				}

				final ImageState imageState = displayImages.get(index);

				// The label does not toggle the checkbox, so it is flipped here and then read back
				// as the new sel value.
				if (selCheckBox.isChecked()){
					selCheckBox.setChecked(false);
				} else {
					selCheckBox.setChecked(true);
				}
				imageState.sel = selCheckBox.isChecked();

				if (imageState.sel) {
					if (selectedPaths.size() >= maxCount) {
						ToastUtil.show(this, String.format(getString(R.string.max_send_pic_count), maxCount));
						selCheckBox.setChecked(false);
						imageState.sel = false;
						return;
					}

					imageState.selNum = nextSelectionNumber();
					selectedPaths.put(index, imageState.path);
					if (scrollView.getVisibility() == View.GONE) {
						scrollView.setVisibility(View.VISIBLE);
					}
					scrollView.post(new Runnable() {
						@Override
						public void run() {
							addIndicatorView(imageState.path, imageState.videoThumbnail, imageState.isVideo);
						}
					});

				} else {
					int removedSel = imageState.selNum;
					imageState.selNum = 0;
					decrementSelNums(removedSel);
					for (int l = 0; l < selectedPaths.size(); l++) {
						if (TextUtils.equals(selectedPaths.valueAt(l), displayImages.get(index).path)) {
							removeIndicator(selectedPaths.keyAt(l));
							selectedPaths.remove(selectedPaths.keyAt(l));
							if (selectedPaths.size() == 0 && scrollView.getVisibility() == View.VISIBLE) {
								indicatorLayout.post(new Runnable() {
									@Override
									public void run() {
										scrollView.setVisibility(View.GONE);
									}
								});
							}
							break;
						}
					}
				}
				updateSendCount();
				updateOriginSize();
			}
		} else if (id == R.id.activity_image_select_play) {
			int index;
			if (folderIndex == 0) {
				index = currentIndex;
			} else {
				String index1 = (pageImages.get(currentIndex)).path;
				index = findImageIndex(index1);
			}
			if (index == -1) {
				return;
			}
			String path = displayImages.get(index).path;

			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri uri;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", new File(path));
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			} else {
				uri = Uri.fromFile(new File(path));
			}
			intent.setDataAndType(uri, "video/*");
			startActivity(intent);
		}
	}

	/**
	 * Counts sel flags in displayImages; for example, 3 selected with a maximum of 9 formats
	 * send_count with (3, 9).
	 */
	private void updateSendCount() {
		int count = countSelected();
		if (count > 0) {
			confirmButton.setText(String.format(getString(R.string.send_count), count, maxCount));
		} else {
			confirmButton.setText(R.string.send);
		}
	}

	/**
	 * Walks the adapter's list but only acts at the current pager position. When original is on,
	 * it reads the file size and shows it beside the label; if the file is missing or fails to
	 * open, the label keeps its previous text.
	 */
	private void updateOriginSize() {
		List<ImageState> images = pagerAdapter.getImages();
		long fileSize = 0L;

		for (int i = 0; i < images.size(); ++i) {
			ImageState is = images.get(i);

			if (i == currentIndex && isOrigin) {
				File file = new File(is.path);
				if (file.exists()) {
					try {
						FileInputStream in = new FileInputStream(file);
						try {
							// For a freshly opened local file stream, available() is the number of
							// bytes left to read, that is the file length as an int.
							fileSize += in.available();
						} finally {
							// Closes the stream in finally, even when available() throws.
							in.close();
						}
						originText.setText(getString(R.string.org_pic) + "  " + formatSizeShow(fileSize));
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Same pattern as updateOriginSize, but only for paths ending in ".gif" (case-sensitive). It
	 * writes the size after org_gif with no spacer and ignores the original flag.
	 */
	private void updateGifSize() {
		List images = pagerAdapter.getImages();
		long fileSize = 0L;

		for (int i = 0; i < images.size(); ++i) {
			ImageState is = (ImageState) images.get(i);

			if (i == currentIndex && !TextUtils.isEmpty(is.path) && is.path.endsWith(".gif")) {
				File file = new File(is.path);
				if (file.exists()) {
					try {
						FileInputStream in = new FileInputStream(file);
						try {
							fileSize += (long) in.available();
						} finally {
							in.close();
						}
						gifSizeText.setText(getString(R.string.org_gif) + formatSizeShow(fileSize));
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Keeps the toolbar title, both checkboxes, the control visibility and the strip highlight in
	 * step with the visible page.
	 */
	public class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Updated first, because the index mapping below and the size updaters read
			// currentIndex.
			currentIndex = position;
			if (allImages != null && allImages.size() > 0) {
				int size;
				// The title's total is allImages' size in the all-images mode and the folder's
				// image count otherwise; for example, position 0 of 12 shows "1/12".
				if (isAll) {
					size = allImages.size();
				} else {
					size = imageList.size();
				}
				baseToolbar.setTitle(Gravity.CENTER_VERTICAL, position + 1 + "/" + size);
			}
			int index;
			if (folderIndex == 0) {
				index = currentIndex;
			} else {
				String path = (pageImages.get(currentIndex)).path;
				index = findImageIndex(path);
			}
			if (index == -1) {
				return;
			}
			ImageState imageState = displayImages.get(index);

			selCheckBox.setChecked(imageState.sel);
			originCheckBox.setChecked(isOrigin);

			if (TextUtils.isEmpty(imageState.path)) {
				return;
			}

			// Still images show the original toggle (only when ActivityPictureGallery.showOrigin
			// is set), GIFs show their size instead, and videos show only the play button.
			if (!imageState.isVideo) {
				playButton.setVisibility(View.GONE);
				playButton.setVisibility(View.GONE);
				if (imageState.path.endsWith(".gif")) {
					originCheckBox.setVisibility(View.GONE);
					originText.setVisibility(View.GONE);
					gifSizeText.setVisibility(View.VISIBLE);
					updateGifSize();
				} else {
					if (ActivityPictureGallery.showOrigin) {
						originCheckBox.setVisibility(View.VISIBLE);
						originText.setVisibility(View.VISIBLE);
					}
					gifSizeText.setVisibility(View.GONE);
					if (isOrigin) {
						updateOriginSize();
					}
				}
			} else {
				playButton.setVisibility(View.VISIBLE);
				originCheckBox.setVisibility(View.GONE);
				originText.setVisibility(View.GONE);
				gifSizeText.setVisibility(View.GONE);
			}

			// Highlights the thumbnail whose tag equals the displayImages index of this page,
			// clears all others, and scrolls the strip so that thumbnail is in view.
			for (int l = 0; l < indicatorLayout.getChildCount(); l++) {
				View childAt = indicatorLayout.getChildAt(l);
				childAt.setSelected(false);
				int tag = (int) childAt.getTag();
				if (tag == index) {
					childAt.setSelected(true);
					scrollIndicatorTo(childAt);
				}
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

	@Override
	public void onBackPressed() {
		confirmSelection(false);
	}

	/**
	 * Fades the bottom bar and slides the toolbar up by its own height over 200 ms; GONE is set
	 * when each animation ends.
	 */
	private void animateHideBars() {
		ObjectAnimator anim = ObjectAnimator.ofFloat(bottomLayout, "alpha", new float[]{1.0F, 0.0F});
		anim.setDuration(200L);
		anim.addListener(new AnimatorListenerAdapter() {
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				bottomLayout.setVisibility(View.GONE);
			}
		});
		anim.start();

		anim = ObjectAnimator.ofFloat(topToolbarLayout, "TranslationY", new float[]{0.0F, (float) (0 - topToolbarLayout.getHeight())});
		anim.setDuration(200L);
		anim.addListener(new AnimatorListenerAdapter() {
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				topToolbarLayout.setVisibility(View.GONE);
			}
		});
		anim.start();
	}

	/**
	 * Reverses animateHideBars; views are made visible when each animation starts, so the motion
	 * can be seen.
	 */
	private void animateShowBars() {
		ObjectAnimator anim = ObjectAnimator.ofFloat(topToolbarLayout, "TranslationY", new float[]{(float) (0 - topToolbarLayout.getHeight()), 0.0F});
		anim.setDuration(200L);
		anim.addListener(new AnimatorListenerAdapter() {
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				topToolbarLayout.setVisibility(View.VISIBLE);
			}
		});
		anim.start();
		anim = ObjectAnimator.ofFloat(bottomLayout, "alpha", new float[]{0.0F, 1.0F});
		anim.setDuration(200L);
		anim.addListener(new AnimatorListenerAdapter() {
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				bottomLayout.setVisibility(View.VISIBLE);
			}
		});
		anim.start();
	}

	/**
	 * Linear search of allImages by path that returns the first match; for example, a path at
	 * position 4 gives 4. It returns -1 when nothing matches, and every caller returns early on
	 * -1.
	 */
	private int findImageIndex(String path) {
		int index = 0;
		int l = 0;
		for (ImageState imageState : allImages) {
			if (TextUtils.equals(path, imageState.path)) {
				index = l;
				return index;
			}
			l++;
		}
		return -1;
	}

	/**
	 * Uses 1024-based steps and "#.##", which keeps at most two decimals and drops trailing zeros:
	 * 500 gives "500 B", 1536 gives "1.5 K", and 3145728 gives "3 M".
	 */
	public static String formatSizeShow(long length) {
		double size = ((double) length) / 1024;
		if (size < 1) {
			return String.valueOf(length) + " B";
		} else {
			DecimalFormat fnum = new DecimalFormat("#.##");
			if (size / 1024 < 1) {
				return fnum.format(size) + " K";
			} else {
				return fnum.format(size / 1024) + " M";
			}
		}
	}

	private void initData() {
		if (!isAll) {
			// Not-all mode: folder loading runs on a worker thread, and all view work is posted
			// back to the UI thread, so the pager and lists exist only after that runnable runs.
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					folderImages = (ArrayList<ImageState>) getIntent().getSerializableExtra(IMAGE_ORIGINAL_PATHS);
					allImages = new ArrayList<>();

					ArrayList<SipCallManager> imageFolders = new ArrayList<>();
					imageFolders.addAll(LoadingDialogHelper.getInstance(ActivityImageSelect.this).getFolders());
					List<Image> images = new ArrayList<>();
					// imageList comes from the folder being browsed, while allImages below is
					// always built from folder 0. Because of this, folderIndex 0 is the one case
					// where pager positions and selection indexes line up.
					imageList = imageFolders.get(folderIndex).getImages();
					if (imageFolders.size() > 0) {
						currentImageList = imageFolders.get(0).getImages();
						images.addAll(currentImageList);
					}

					for (Image image : images) {
						ImageState imageState = new ImageState();
						imageState.isVideo = image.isVideo();
						if (imageState.isVideo) {
							imageState.path = image.getVideoPath();
						} else {
							imageState.path = image.getImagePath();
						}
						imageState.videoThumbnail = image.getVideoThumbnailPath();
						imageState.duration = image.getVideoDuration();
						int size = folderImages.size();
						ImageState imageState1;
						// Each earlier selection with the same path copies its selNum and marks
						// the item selected. The loop does not break, so for a duplicate path the
						// last match's selNum is kept.
						for (int i = 0; i < size; i++) {
							imageState1 = folderImages.get(i);
							if (TextUtils.equals(imageState.path, imageState1.path)) {
								imageState.selNum = imageState1.selNum;
								imageState.sel = true;
							}
						}
						ActivityImageSelect.this.allImages.add(imageState);
					}

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (allImages != null && allImages.size() > 0) {
								baseToolbar.setTitle(Gravity.CENTER_VERTICAL, currentIndex + 1 + "/" + imageList.size());
							}
							displayImages = new ArrayList<>();
							pageImages = new ArrayList<>();

							// pageImages gets new ImageState objects apart from allImages.
							// Selection clicks update only the allImages copies, which is why
							// other code maps pages back to them by path.
							for (int i = 0; i < imageList.size(); i++) {
								Image image = imageList.get(i);
								ImageState imageState = new ImageState();
								imageState.isVideo = image.isVideo();
								if (imageState.isVideo) {
									imageState.path = image.getVideoPath();
								} else {
									imageState.path = image.getImagePath();
								}
								imageState.videoThumbnail = image.getVideoThumbnailPath();
								imageState.duration = image.getVideoDuration();
								int size = folderImages.size();
								ImageState imageState1;
								for (int i1 = 0; i1 < size; i1++) {
									imageState1 = folderImages.get(i1);
									if (TextUtils.equals(imageState.path, imageState1.path)) {
										imageState.selNum = imageState1.selNum;
										imageState.sel = true;
									}
								}
								pageImages.add(imageState);
							}
							for (ImageState imageState : folderImages) {
								if (imageState.sel) {
									selectedImages.add(imageState);
								}
							}
							if (selectedImages.size() > 0) {
								// Sorted with ImageState's comparator so the strip is built in
								// that order.
								Collections.sort(selectedImages, new ImageState.ImageStateComparator());
							}

							// displayImages shares objects with allImages, and each selected index
							// is recorded in selectedPaths before the thumbnails are added,
							// because addIndicatorView reads those keys as tags.
							for (int i = 0; i < allImages.size(); i++) {
								ImageState imageState = allImages.get(i);
								displayImages.add(imageState);

								if (imageState.sel) {
									selectedPaths.put(i, imageState.path);
								}
							}
							if (!selectedImages.isEmpty()) {
								scrollView.setVisibility(View.VISIBLE);
								for (int i = 0; i < selectedImages.size(); i++) {
									addIndicatorView(selectedImages.get(i).path, selectedImages.get(i).videoThumbnail, selectedImages.get(i).isVideo);
								}
							} else {
								scrollView.setVisibility(View.GONE);
							}

							pagerAdapter = new ImagePagerAdapter(ActivityImageSelect.this, pageImages);
							viewPager.setAdapter(pagerAdapter);
							// The page change listener is attached only after setCurrentItem, so
							// the first page does not fire onPageSelected; the code below sets up
							// that page's controls by hand.
							viewPager.setCurrentItem(currentIndex);
							viewPager.setOnPageChangeListener(new PageChangeListener());
							// A tap on a page toggles the top and bottom bars.
							pagerAdapter.setCallback(new ImagePagerAdapter.Callback() {
								public void onToggle() {
									if (isBarsVisible) {
										isBarsVisible = false;
										animateHideBars();
									} else {
										isBarsVisible = true;
										animateShowBars();
									}
								}
							});

							int index;
							if (folderIndex == 0) {
								index = currentIndex;
							} else {
								String path = (pageImages.get(currentIndex)).path;
								index = findImageIndex(path);
							}
							// Stops when the page cannot be mapped or the list is empty, leaving
							// controls at their layout defaults.
							if (index == -1 || displayImages.isEmpty()) {
								return;
							}
							ImageState imageState = displayImages.get(index);

							if (TextUtils.isEmpty(imageState.path)) {
								return;
							}

							if (!imageState.isVideo) {
								playButton.setVisibility(View.GONE);
								if (imageState.path.endsWith(".gif")) {
									originCheckBox.setVisibility(View.GONE);
									originText.setVisibility(View.GONE);
									gifSizeText.setVisibility(View.VISIBLE);
									updateGifSize();
								} else {
									if (ActivityPictureGallery.showOrigin) {
										originCheckBox.setVisibility(View.VISIBLE);
										originText.setVisibility(View.VISIBLE);
									}
									gifSizeText.setVisibility(View.GONE);
									if (isOrigin) {
										updateOriginSize();
									}
								}
							} else {
								playButton.setVisibility(View.VISIBLE);
								originCheckBox.setVisibility(View.GONE);
								originText.setVisibility(View.GONE);
								gifSizeText.setVisibility(View.GONE);
							}

							if (imageState.sel) {
								selCheckBox.setChecked(true);
							} else {
								selCheckBox.setChecked(false);
							}
						}
					});
				}
			});

			thread.setName("thread-imgSel-initData");
			thread.start();

		} else {

			// All-images mode runs entirely on the UI thread. displayImages and pageImages hold
			// the very objects from the intent in the same order, so pager positions equal
			// selection indexes.
			allImages = (ArrayList<ImageState>) getIntent().getSerializableExtra(IMAGE_ORIGINAL_PATHS);
			pageImages = new ArrayList<ImageState>();
			pageImages.addAll(allImages);
			if (allImages != null && allImages.size() > 0) {
				baseToolbar.setTitle(Gravity.CENTER_VERTICAL, currentIndex + 1 + "/" + allImages.size());
			}
			for (ImageState imageState : allImages) {
				if (imageState.sel) {
					selectedImages.add(imageState);
				}
			}
			if (selectedImages.size() > 0) {
				Collections.sort(selectedImages, new ImageState.ImageStateComparator());
			}

			displayImages = new ArrayList<ImageState>();
			for (int i = 0; i < allImages.size(); i++) {
				ImageState imageState = allImages.get(i);
				displayImages.add(imageState);

				// 记录已选择的图片信息
				if (imageState.sel) {
					selectedPaths.put(i, imageState.path);
				}
			}
			if (!selectedImages.isEmpty()) {
				scrollView.setVisibility(View.VISIBLE);
				for (int i = 0; i < selectedImages.size(); i++) {
					addIndicatorView(selectedImages.get(i).path, selectedImages.get(i).videoThumbnail, selectedImages.get(i).isVideo);
				}
			} else {
				scrollView.setVisibility(View.GONE);
			}

			// Here the adapter is given displayImages itself, so pages and selection state share
			// objects.
			pagerAdapter = new ImagePagerAdapter(this, displayImages);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(currentIndex);
			viewPager.setOnPageChangeListener(new PageChangeListener());
			pagerAdapter.setCallback(new ImagePagerAdapter.Callback() {
				public void onToggle() {
					if (isBarsVisible) {
						isBarsVisible = false;
						animateHideBars();
					} else {
						isBarsVisible = true;
						animateShowBars();
					}
				}
			});

			// As in the other branch, the listener is attached after setCurrentItem, so the first
			// page's controls are set up here.
			if (currentIndex == -1 || displayImages.isEmpty()) {
				return;
			}
			ImageState imageState = displayImages.get(currentIndex);

			if (TextUtils.isEmpty(imageState.path)) {
				return;
			}

			if (!imageState.isVideo) {
				playButton.setVisibility(View.GONE);
				if (imageState.path.endsWith(".gif")) {
					originCheckBox.setVisibility(View.GONE);
					originText.setVisibility(View.GONE);
					gifSizeText.setVisibility(View.VISIBLE);
					updateGifSize();
				} else {
					if (ActivityPictureGallery.showOrigin) {
						originCheckBox.setVisibility(View.VISIBLE);
						originText.setVisibility(View.VISIBLE);
					}
					gifSizeText.setVisibility(View.GONE);
					if (isOrigin) {
						updateOriginSize();
					}
				}
			} else {
				playButton.setVisibility(View.VISIBLE);
				originCheckBox.setVisibility(View.GONE);
				originText.setVisibility(View.GONE);
				gifSizeText.setVisibility(View.GONE);
			}

			if (imageState.sel) {
				selCheckBox.setChecked(true);
			} else {
				selCheckBox.setChecked(false);
			}
		}
	}

	private void initView() {
		bottomLayout = findViewById(R.id.image_bottom_layout);
		// Uses the baseToolbar field that initToolbar assigned.
		baseToolbar.setBackgroundResource(R.color.colorDarkBlack);
		baseToolbar.setNavigationIcon(R.drawable.opim_top_back_selector);
		baseToolbar.setTitleColor(getResources().getColor(R.color.colorWhite));

		if (allImages != null && allImages.size() > 0) {
			baseToolbar.setTitle(Gravity.CENTER_VERTICAL, currentIndex + 1 + "/" + allImages.size());
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			titleDivider.setBackgroundColor(getResources().getColor(android.R.color.black));
		}

		viewPager = (ViewPager) findViewById(R.id.activity_image_select_viewpager);

		selCheckBox = (CheckBox) findViewById(R.id.activity_image_select_sel);
		// GalleryConfig returns -1 when no custom drawable is set, and the built-in drawable is
		// used in that case.
		int drawableId = GalleryConfig.getInstance().getSelCheckBoxDrawable();
		if (drawableId != -1) {
			selCheckBox.setButtonDrawable(drawableId);
		} else {
			selCheckBox.setButtonDrawable(R.drawable.opim_gallery_check_box);
		}

		originCheckBox = (CheckBox) findViewById(R.id.activity_image_select_ck);
		// The original toggle and its label appear only when the static
		// ActivityPictureGallery.showOrigin flag is set.
		if (ActivityPictureGallery.showOrigin) {
			originCheckBox.setVisibility(View.VISIBLE);
		} else {
			originCheckBox.setVisibility(View.GONE);
		}

		drawableId = GalleryConfig.getInstance().getOriginCheckBoxDrawable();
		if (drawableId != -1) {
			originCheckBox.setBackgroundResource(drawableId);
		} else {
			originCheckBox.setBackgroundResource(R.drawable.opim_gallery_check_box2);
		}

		selText = (TextView) findViewById(R.id.activity_image_select_sel_txt);
		originText = (TextView) findViewById(R.id.activity_image_select_ck_txt);
		if (ActivityPictureGallery.showOrigin) {
			originText.setVisibility(View.VISIBLE);
		} else {
			originText.setVisibility(View.GONE);
		}
		gifSizeText = (TextView) findViewById(R.id.image_select_gif_size);

		// Shows the original flag from the launch intent.
		originCheckBox.setChecked(isOrigin);
		selCheckBox.setOnClickListener(this);
		selText.setOnClickListener(this);
		originCheckBox.setOnClickListener(this);
		originText.setOnClickListener(this);
		playButton = (ImageView) findViewById(R.id.activity_image_select_play);
		playButton.setOnClickListener(this);
		scrollView = (HorizontalScrollView) findViewById(R.id.image_select_scrollview);
		indicatorLayout = (LinearLayout) findViewById(R.id.activity_image_select_indicator);
		// The toolbar's right text acts as the confirm button and is routed through onClick.
		confirmButton = baseToolbar.getRightTv();
		confirmButton.setVisibility(View.VISIBLE);
		setConfirBtnColor();
		confirmButton.setOnClickListener(this);
		// displayImages is still null here, so countSelected returns 0 and the button shows the
		// plain send text until a selection changes.
		updateSendCount();
	}

	/**
	 * Counts the items that have a selNum above 0 and returns that count plus one. It relies on
	 * decrementSelNums keeping the numbers dense from 1, so with three numbered items the next one
	 * is 4.
	 */
	private int nextSelectionNumber() {
		int max = 0;
		for (int i = 0; i < displayImages.size(); ++i) {
			if (displayImages.get(i).selNum > 0) {
				++max;
			}
		}

		return max + 1;
	}

	/**
	 * Moves every number above the removed one down by one; for example, 1, 2, 3, 4 with 2 removed
	 * become 1, 2, 3.
	 */
	private void decrementSelNums(int removed) {
		for (int i = 0; i < displayImages.size(); ++i) {
			if (displayImages.get(i).selNum > removed) {
				--displayImages.get(i).selNum;
			}
		}
	}

	/**
	 * Removes the first strip child whose tag equals the given displayImages index; the break
	 * stops the loop because the child count shrinks after removal.
	 */
	private void removeIndicator(int index) {
		int cnt = indicatorLayout.getChildCount();
		for (int i = 0; i < cnt; i++) {
			View view = indicatorLayout.getChildAt(i);
			int tag = (int) view.getTag();
			if (tag == index) {
				indicatorLayout.removeView(view);
				break;
			}

		}
	}

	/**
	 * Returns 0 before initData has built displayImages; otherwise it counts the sel flags.
	 */
	private int countSelected() {
		if (displayImages == null) {
			return 0;
		} else {
			int s = 0;
			Iterator<ImageState> result = displayImages.iterator();

			while (result.hasNext()) {
				ImageState i = result.next();
				if (i.sel) {
					++s;
				}
			}

			return s;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int i = item.getItemId();
		// The toolbar's home arrow behaves like back: it returns the selection without the send
		// extra.
		if (android.R.id.home == i) {
			confirmSelection(false);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Created during construction on the UI thread, so messages run there. msg.obj is the sorted
	 * ImageInfo list and arg1 is 1 when sending. An empty list while sending shows a toast and
	 * keeps the screen open; otherwise it sets RESULT_OK with the images and the original flag,
	 * and finishes.
	 */
	Handler resultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Intent data = new Intent();
			ArrayList<ImageSelectUtils.ImageInfo> selectedImages = (ArrayList<ImageSelectUtils.ImageInfo>) msg.obj;
			boolean send = msg.arg1 != 0;
			if (selectedImages.isEmpty() && send) {
				ToastUtil.show(ActivityImageSelect.this.activity, R.string.sel_pic_to_send);
				return;
			}
			if (send) {
				data.putExtra("send", send);
			}
			data.putExtra(ImageSelectUtils.EXTRA_IMAGES, selectedImages);
			data.putExtra(ImageSelectUtils.EXTRA_ORIGIN, isOrigin);
			setResult(RESULT_OK, data);
			finish();
		}
	};

	/**
	 * Runs on a worker thread. Each selected item in displayImages becomes an ImageInfo with pos 1
	 * and its selNum, and the list is sorted and posted to the UI thread as a message for
	 * resultHandler.
	 */
	private void confirmSelection(final boolean send) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				//store selected image info
				final ArrayList<ImageSelectUtils.ImageInfo> images = new ArrayList<>();
				// selCount starts at the list size and drops by one for each unselected item, so
				// after the loop it equals the number of selected items, which counted also
				// reaches.
				int l = 0;
				int count = displayImages.size();
				int selCount = displayImages.size();
				int counted = 0;
				for (; l < count; l++) {
					ImageState is = displayImages.get(l);
					boolean sel = is.sel;
					if (!sel) {
						selCount--;
						continue;
					}
					final String path = is.path;
					int pos;
					if (sel) {
						pos = 1;
					} else {
						pos = 2;
					}
					ImageSelectUtils.ImageInfo imageInfo = new ImageSelectUtils.ImageInfo(
							null,
							path,
							null,
							null,
							is.videoThumbnail,
							pos, 0, 0, 0,
							is.selNum,
							null,
							is.isVideo?1:0,
							is.duration );

					images.add(imageInfo);
					counted++;
				}

				// add single pic to confirm
				if (selectType == TYPE_SINGLE && selCount == 0 && send){
					final int index;
					if (folderIndex == 0) {
						index = currentIndex;
					} else {
						String index1 = (pageImages.get(currentIndex)).path;
						index = findImageIndex(index1);
					}
					if (index == -1) {
						return;
					}
					final ImageState imageState = displayImages.get(index);
					ImageSelectUtils.ImageInfo imageInfo = new ImageSelectUtils.ImageInfo(
							null,
							imageState.path,
							null,
							null,
							imageState.videoThumbnail,
							0, 0, 0, 0,
							imageState.selNum,
							null,
							imageState.isVideo?1:0,
							imageState.duration );
					images.add(imageInfo);
				}

				//now if all the selected image info is saved, then sort the image infos in the order specified by selNum
				if (!images.isEmpty()) {
					Collections.sort(images, new ImageSelectUtils.ImageInfoComparator());
				}

				// wait until every selected image has been counted
				while (counted != selCount) {
				}
				confirmCount = 0;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Message message = new Message();
						message.what = 0;
						if (send) {
							message.arg1 = 1;
						} else {
							message.arg1 = 0;
						}
						message.obj = images;
						// The handler is null after onDestroy, so a result that arrives late is
						// dropped.
						if (resultHandler != null) {
							resultHandler.sendMessage(message);
						}
					}
				});
			}
		});

		thread.setName("thread-imageSelect-confirm");
		thread.start();

	}

	public void setConfirBtnColor() {
		confirmButton.setTextColor(getResources().getColor(R.color.colorWhite));
	}

	/**
	 * Builds one strip thumbnail, thumbSize square with horizontal margins of thumbSize/8 (180
	 * pixels give margins of 22), and adds a video badge or, for ".gif" paths, a GIF badge.
	 */
	private void addIndicatorView(String path, String thumbPath, boolean isVideo) {
		LayoutInflater mInflater = LayoutInflater.from(this);
		final View indicator = mInflater.inflate(R.layout.opim_gallery_pic_sel_indicator, indicatorLayout, false);
		int drawableId = GalleryConfig.getInstance().getIndicatorBackground();
		if (drawableId != -1) {
			indicator.setBackgroundResource(drawableId);
		} else {
			indicator.setBackgroundResource(R.drawable.opim_gallery_pic_sel_indicator_bg);
		}

		ImageView imageView = (ImageView) indicator.findViewById(R.id.pic_sel_img);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbSize, thumbSize);
		params.leftMargin = thumbSize / 8;
		params.rightMargin = thumbSize / 8;
		params.gravity = Gravity.CENTER_VERTICAL;
		indicator.setLayoutParams(params);
		ImageView videoIcon = (ImageView) indicator.findViewById(R.id.pic_sel_video_icon);
		ImageView gifIcon = (ImageView) indicator.findViewById(R.id.pic_sel_gif_icon);
		if (isVideo) {
			videoIcon.setVisibility(View.VISIBLE);
			gifIcon.setVisibility(View.GONE);
		} else {
			if (!TextUtils.isEmpty(path) && path.endsWith(".gif")) {
				gifIcon.setVisibility(View.VISIBLE);
			} else {
				gifIcon.setVisibility(View.GONE);
			}
			videoIcon.setVisibility(View.GONE);
		}

		int selectIndex = 0;
		// The tag is the selectedPaths key for this path, and the last match wins. It stays 0 when
		// the path is absent, so callers put the entry into selectedPaths before this runs.
		for (int i = 0; i < selectedPaths.size(); i++) {
			if (TextUtils.equals(selectedPaths.valueAt(i), path)) {
				selectIndex = selectedPaths.keyAt(i);
			}
		}
		indicator.setTag(selectIndex);

		String selPath = null;
		if (folderIndex == 0) {
			if (currentIndex < displayImages.size()) {
				selPath = displayImages.get(currentIndex).path;
			}
		} else {
			if (currentIndex < pageImages.size()) {
				selPath = pageImages.get(currentIndex).path;
			}
		}

		// Marks the thumbnail of the visible page. The scroll is delayed so the new view has been
		// laid out and getX and getWidth return its real position.
		if (TextUtils.equals(path, selPath)) {
			indicator.setSelected(true);
			indicator.postDelayed(new Runnable() {
				@Override
				public void run() {
					scrollIndicatorTo(indicator);
				}
			}, 300L);
		}

		indicator.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Maps the tag to its displayImages item and then, by path, to a pager position;
				// if the current page list lacks that path, the tap does nothing.
				int index = (int) v.getTag();
				ImageState imageState = displayImages.get(index);
				int selPageIndex = -1;
				for (int i = 0; i < pageImages.size(); i++) {
					ImageState image = pageImages.get(i);
					if (TextUtils.equals(imageState.path, image.path)) {
						selPageIndex = i;
						break;
					}
				}
				if (selPageIndex != -1) {
					viewPager.setCurrentItem(selPageIndex);
				}
			}
		});

		// Videos load their thumbnail, or the video path when none is set; still images that
		// ImageUtil flags as invalid show the error drawable directly.
		if (isVideo) {
			if (TextUtils.isEmpty(thumbPath)) {
				ImageLoader.getInstance().loadPlaceholderError(imageView, path, -1, R.drawable.opim_gallery_pic_error);
			} else {
				ImageLoader.getInstance().loadPlaceholderError(imageView, thumbPath, -1, R.drawable.opim_gallery_pic_error);
			}

		} else {
			if (ImageUtil.isInvalid(path)) {
				imageView.setImageResource(R.drawable.opim_gallery_pic_error);
			} else {
				ImageLoader.getInstance().loadPlaceholderError(imageView, path, -1, R.drawable.opim_gallery_pic_error);
			}
		}
		// Appended at the end, so strip order follows the order of the calls.
		indicatorLayout.addView(indicator);
	}

	/**
	 * Scrolls the strip so that v plus one margin fits within the screen width. For a screen width
	 * of 1080, scrollX 0, vLeft 1000, vWidth 180 and margin 22, the right edge is 1202, so dScroll
	 * is 122. A left edge that is already visible gives 0, and one hidden to the left gives a
	 * negative value.
	 */
	private void scrollIndicatorTo(View v) {
		int vLeft = (int) v.getX();
		int vWidth = v.getWidth();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int rWidth = dm.widthPixels;
		int scrollX = scrollView.getScrollX();
		int margin = thumbSize / 8;
		int dScroll = 0;
		if (vLeft + vWidth + margin - scrollX > rWidth) {
			// should scroll right
			dScroll = vLeft + vWidth - scrollX + margin - rWidth;
		} else {
			dScroll = vLeft - margin - scrollX;
			if (dScroll >= 0) {
				dScroll = 0;
			}
		}
		scrollView.smoothScrollBy(dScroll, 0);
	}

	private void initToolbar() {
		// Assigns the baseToolbar and titleDivider fields, which initView and onPageSelected use
		// later.
		baseToolbar = (BaseToolbar) findViewById(R.id.new_toolbar);
		titleDivider = findViewById(R.id.new_title_divider);
		topToolbarLayout = findViewById(R.id.image_top_toolbar_layout);

		// On Lollipop and later a 1dp elevation takes the place of the divider line.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			titleDivider.setVisibility(View.GONE);
			ViewCompat.setElevation(topToolbarLayout, DisplayUtil.dip2px(this, 1.0F));
		} else {
			titleDivider.setVisibility(View.VISIBLE);
		}

		setSupportActionBar(baseToolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		// Looks up the platform's status bar height by name; if the lookup returns 0, the toolbar
		// margin stays as laid out. The margin keeps the toolbar below the status bar that
		// onCreate lets content draw under.
		int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resId > 0) {
			int statusBarHeight = getResources().getDimensionPixelSize(resId);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) baseToolbar.getLayoutParams();
			params.topMargin = statusBarHeight;
			baseToolbar.setLayoutParams(params);
		}
	}
}
