package layout;

/**
 * A laid-out widget: its anchors, size, position and how each axis is resolved.
 * dimensionBehaviors holds one behaviour per axis (2 wraps, 4 matches the constraint).
 */
public class Widget {
    /**
     * Both axes start at 0, which is neither wrap nor match.
     */
    public final int[] dimensionBehaviors = new int[2];
    public final Anchor leftAnchor = new Anchor();
    public final Anchor rightAnchor = new Anchor();
    public final Anchor topAnchor = new Anchor();
    public final Anchor bottomAnchor = new Anchor();
    public final Anchor baselineAnchor = new Anchor();
    public int horizontalResolution;
    public int verticalResolution;
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int baselineDistance;
    public int visibility;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
