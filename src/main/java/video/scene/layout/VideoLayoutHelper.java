/*
 * Computes video gallery grids into a LayoutSpec: row and column counts, unit size, spacing and
 * centring offsets. computeLayout takes the smaller of maxTiles and the video user count, stores
 * the resulting grid in instance fields, then either stretches units to fill cells (layout mode 3)
 * or fits each unit to 3:4 or 16:9 and centres it. findBestLayout instead tries every grid whose
 * units stay at least MIN_TILE_SIZE and keeps the one that wastes the least area. MIN_TILE_SIZE is
 * static and shared, and is converted to pixels on the first call to either method.
 */
package video.scene.layout;

import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.util.VideoLayoutUtil;

import app.lib.common.core.base.util.DisplayUtil;
import meeting.client.app.AppContext;
import meeting.client.app.video.scene.GalleryVideoScene.LayoutSpec;

public final class VideoLayoutHelper {
    public static final String TAG = "VideoLayoutHelper";
    /**
     * Only getInstance is synchronized; computeLayout writes columnCount and rowCount without
     * locking.
     */
    public static VideoLayoutHelper sInstance;

    public static final int MIN_COLUMNS = 2;
    public static final int MIN_ROWS = 2;
    /**
     * Zero means not yet converted; initMinTileSize replaces it with a pixel size.
     */
    public static int MIN_TILE_SIZE = 0;

    /**
     * Starts at 4; setMaxTiles accepts only 5 through 24, so passing 4 or 25 leaves the current
     * value.
     */
    public int maxTiles = 4;
    public int columnCount = MIN_COLUMNS;
    public int rowCount = MIN_ROWS;

    public static final float ASPECT_RATIO_3_4 = 0.75F;
    public static final float ASPECT_RATIO_16_9 = 1.7777778F;

    public static synchronized VideoLayoutHelper getInstance() {
        if (sInstance == null) {
            sInstance = new VideoLayoutHelper();
        }
        return sInstance;
    }

    private int getColumnCount() {
        return columnCount;
    }

    private int getRowCount() {
        return rowCount;
    }

    public final void setMaxTiles(int count) {
        if (count > 4 && count < 25) {
            this.maxTiles = count;
        }
    }

    public final int getMaxTiles() {
        return maxTiles;
    }

    private static void initMinTileSize() {
        if (MIN_TILE_SIZE == 0) {
            // Converted from 150dp once, on the first layout of either kind, and kept for all
            // later layouts.
            MIN_TILE_SIZE = DisplayUtil.dip2px(AppContext.getGlobalContext(), 150.0F);
        }
    }

    public final void computeLayout(int containerWidth, int containerHeight, int hGap, int vGap, LayoutSpec outLayout) {
        initMinTileSize();
        
        // Without a scene manager, the grid from the previous call (initially 2 by 2) is reused.
        if (ZMConfComponentMgr.getInstance().getAbsVideoSceneMgr() != null) {
            int currentMaxTiles = SceneManager.getVideoUserCount();
            int maxTilesToLayout = Math.min(maxTiles, currentMaxTiles);
            // With maxTiles 9 and 7 users: 7 tiles, columns 2, rows 7/2 = 3, then 4 because 6
            // cells hold fewer than 7. With no users there is still one column to divide by.
            columnCount = Math.max(1, (int) Math.sqrt(maxTilesToLayout));
            rowCount = maxTilesToLayout / columnCount;
            if (columnCount * rowCount < maxTilesToLayout) {
                rowCount++;
            }
            // The minimums apply after the rows are computed: with 3 users, columns are (int)
            // sqrt(3) = 1 and rows 3, then columns are raised to 2, giving a 2 by 3 grid.
            if (columnCount < MIN_COLUMNS) {
                columnCount = MIN_COLUMNS;
            }
            if (rowCount < MIN_ROWS) {
                rowCount = MIN_ROWS;
            }
        }
        
        // Mode 3 stretches units to fill their cells; every other mode keeps the aspect ratio.
        int layoutType = VideoLayoutUtil.getLayoutMode();
        if (layoutType == 3) {
            setGridLayout(containerWidth, containerHeight, hGap, vGap, rowCount, columnCount, outLayout);
        } else {
            fitTilesToAspect(containerWidth, containerHeight, hGap, vGap, rowCount, columnCount, outLayout);
        }
    }

    public static void findBestLayout(int containerWidth, int containerHeight, int hGap, int vGap, LayoutSpec outLayout) {
        initMinTileSize();
        // Upper bounds that ignore the gaps: for example, a 1000x700 container with MIN_TILE_SIZE
        // 300 allows at most 3 columns and 2 rows.
        int maxRows = containerHeight / MIN_TILE_SIZE;
        int maxColumns = containerWidth / MIN_TILE_SIZE;
        int minWaste = Integer.MAX_VALUE;
        boolean foundValidLayout = false;
        
        for (int cols = MIN_COLUMNS; cols <= maxColumns; cols++) {
            for (int rows = MIN_ROWS; rows <= maxRows; rows++) {
                // Each candidate uses its own LayoutSpec, so outLayout changes only when a
                // candidate wins.
                LayoutSpec currentLayout = new LayoutSpec(outLayout);
                fitTilesToAspect(containerWidth, containerHeight, hGap, vGap, rows, cols, currentLayout);
                // Adding rows only shrinks units, so once one is below the minimum the loop moves
                // on to the next column count.
                if (currentLayout.unitHeight < MIN_TILE_SIZE) {
                    break;
                }
                if (currentLayout.unitWidth < MIN_TILE_SIZE) {
                    break;
                }
                // Waste is the container area minus the area covered by units; the strict
                // comparison keeps the earliest of equal candidates, that is fewest columns, then
                // fewest rows.
                int waste = currentLayout.width * currentLayout.height - 
                    currentLayout.columnCount * currentLayout.rowCount * currentLayout.unitWidth * currentLayout.unitHeight;
                if (waste < minWaste) {
                    outLayout.copyFrom(currentLayout);
                    minWaste = waste;
                    foundValidLayout = true;
                }
            }
        }
        
        // When no grid qualifies, for example a container narrower than two minimum tiles, the
        // result falls back to 2 by 2 whatever the unit size.
        if (!foundValidLayout) {
            fitTilesToAspect(containerWidth, containerHeight, hGap, vGap, MIN_ROWS, MIN_COLUMNS, outLayout);
        }
    }

    public static void setGridLayout(int containerWidth, int containerHeight, int hGap, int vGap, 
        int rows, int cols, LayoutSpec outLayout) {
        outLayout.columnCount = cols;
        outLayout.rowCount = rows;
        outLayout.width = containerWidth;
        outLayout.height = containerHeight;
        // Integer division drops the remainder: width 1000, 2 columns and gap 10 give (1000 - 10)
        // / 2 = 495.
        outLayout.unitWidth = (containerWidth - hGap * (cols - 1)) / cols;
        outLayout.unitHeight = (containerHeight - vGap * (rows - 1)) / rows;
        outLayout.horizontalSpacing = hGap;
        outLayout.verticalSpacing = vGap;
        outLayout.offsetX = 0;
        outLayout.offsetY = 0;
    }

    public static void fitTilesToAspect(int containerWidth, int containerHeight, int hGap, int vGap, 
        int rows, int cols, LayoutSpec outLayout) {
        outLayout.columnCount = cols;
        outLayout.rowCount = rows;
        outLayout.width = containerWidth;
        outLayout.height = containerHeight;
        
        int tileWidth = (containerWidth - hGap * (cols - 1)) / cols;
        int tileHeight = (containerHeight - vGap * (rows - 1)) / rows;
        float aspectRatio = tileWidth * 1.0f / tileHeight;
        
        // Ratios up to 0.75 and between 1 and 16:9 keep the cell width and derive the height;
        // other ratios keep the height. Example: a 495x340 cell has ratio 1.456, so the unit is
        // 495 wide and (int)(495 / 1.7777778) = 278 high.
        if (aspectRatio <= ASPECT_RATIO_3_4) {
            outLayout.unitWidth = tileWidth;
            outLayout.unitHeight = (int) ((float) tileWidth / ASPECT_RATIO_3_4);
        } else if (aspectRatio > ASPECT_RATIO_3_4 && aspectRatio <= 1.0f) {
            outLayout.unitHeight = tileHeight;
            outLayout.unitWidth = (int) ((float) tileHeight * ASPECT_RATIO_3_4);
        } else if (aspectRatio > 1.0f && aspectRatio < ASPECT_RATIO_16_9) {
            outLayout.unitWidth = tileWidth;
            outLayout.unitHeight = (int) ((float) tileWidth / ASPECT_RATIO_16_9);
        } else if (aspectRatio >= ASPECT_RATIO_16_9) {
            outLayout.unitHeight = tileHeight;
            outLayout.unitWidth = (int) ((float) tileHeight * ASPECT_RATIO_16_9);
        }
        
        // These stay non-negative because each band derives the smaller side. Continuing the
        // example, extraHeight 340 - 278 = 62 gives offsetY 31; an odd extra such as 63 also gives
        // 31.
        int extraWidth = tileWidth - outLayout.unitWidth;
        int extraHeight = tileHeight - outLayout.unitHeight;
        outLayout.offsetX = extraWidth / 2;
        outLayout.offsetY = extraHeight / 2;
        // the spacing also takes the part of the tile the unit leaves free
        outLayout.horizontalSpacing = extraWidth + hGap;
        outLayout.verticalSpacing = extraHeight + vGap;
    }
}
