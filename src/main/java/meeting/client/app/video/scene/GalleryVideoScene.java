package meeting.client.app.video.scene;

/**
 * The gallery of video tiles; its layout spec is what VideoLayoutHelper computes.
 */
public final class GalleryVideoScene {
    private GalleryVideoScene() {
    }

    /**
     * The gallery grid in pixels: columns and rows, the container, each unit's size, the spacing
     * between units and the offset of the first one.
     */
    public static class LayoutSpec {
        public int columnCount;
        public int rowCount;
        public int width;
        public int height;
        public int unitWidth;
        public int unitHeight;
        public int horizontalSpacing;
        public int verticalSpacing;
        public int offsetX;
        public int offsetY;

        public LayoutSpec() {
        }

        public LayoutSpec(LayoutSpec other) {
            copyFrom(other);
        }

        public void copyFrom(LayoutSpec other) {
            columnCount = other.columnCount;
            rowCount = other.rowCount;
            width = other.width;
            height = other.height;
            unitWidth = other.unitWidth;
            unitHeight = other.unitHeight;
            horizontalSpacing = other.horizontalSpacing;
            verticalSpacing = other.verticalSpacing;
            offsetX = other.offsetX;
            offsetY = other.offsetY;
        }
    }
}
