/*
 * Holds the mutable center and height of one progress element, together with a rectangle derived
 * from them. The rectangle is computed in the constructor and recomputed only by updateBounds. The
 * setters change the stored values without moving the rectangle until updateBounds is called.
 */
package app.ui.voiceview;

import android.graphics.RectF;

public class ProgressGeometry {
    /**
     * This rectangle object is final and changed in place, so a reference obtained from getBounds
     * reflects each updateBounds call.
     */
    public final RectF bounds;
    public final int extent;

    /**
     * Fixed copies of the starting center, unaffected by setCenterX and setCenterY.
     */
    public final int initialCenterX;
    public final int initialCenterY;
    public int centerX;
    public int centerY;
    public int halfWidth;
    public int size;

    public ProgressGeometry(int centerX, int centerY, int size, int extent, int halfWidth) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.halfWidth = halfWidth;

        initialCenterX = centerX;
        initialCenterY = centerY;
        this.size = size;
        this.extent = extent;

        // Width is twice halfWidth, and height uses integer halving of size. For example, center
        // (50,40), size 21 and halfWidth 4 give left 46, top 30, right 54 and bottom 50, a height
        // of 20.
        bounds = new RectF(
                centerX - halfWidth,
                centerY - (size / 2),
                centerX + halfWidth,
                centerY + (size / 2)
        );
    }

    public int getSize() {
        return size;
    }

    /**
     * Does not touch bounds; call updateBounds afterwards for the new height to show.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public int getExtent() {
        return extent;
    }

    public int getHalfWidth() {
        return halfWidth;
    }

    public RectF getBounds() {
        return bounds;
    }

    public int getInitialCenterX() {
        return initialCenterX;
    }

    public int getInitialCenterY() {
        return initialCenterY;
    }

    public int getCenterX() {
        return centerX;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    /**
     * Uses the same formula as the constructor, with the current center and size.
     */
    public void updateBounds() {
        bounds.set(centerX - halfWidth, centerY - (size / 2), centerX + halfWidth, centerY + (size / 2));
    }
}
