// Stand-in for the SmartGuide library: a clip of a given size placed against an edge of the overlay.
package aiven.guide.view.clip;

import android.graphics.RectF;
import android.view.View;

import aiven.guide.view.SmartGuide;

public class CustomClip extends ClipPosition {
    private SmartGuide.AlignX alignX = SmartGuide.AlignX.ALIGN_LEFT;
    private SmartGuide.AlignY alignY = SmartGuide.AlignY.ALIGN_TOP;
    private int offsetX;
    private int offsetY;
    private int width;
    private int height;

    public static CustomClip newClipPos() {
        return new CustomClip();
    }

    public CustomClip setAlignX(SmartGuide.AlignX alignX) {
        this.alignX = alignX;
        return this;
    }

    public CustomClip setAlignY(SmartGuide.AlignY alignY) {
        this.alignY = alignY;
        return this;
    }

    /** Distance in px from the edge it is aligned to. */
    public CustomClip setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    /** Distance in px from the edge it is aligned to. */
    public CustomClip setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public CustomClip setClipSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public CustomClip setEventPassThrough(boolean eventPassThrough) {
        this.eventPassThrough = eventPassThrough;
        return this;
    }

    public CustomClip clipRadius(int radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public void locate(View overlay, RectF out) {
        float left = alignX == SmartGuide.AlignX.ALIGN_LEFT ? offsetX : overlay.getWidth() - offsetX - width;
        float top = alignY == SmartGuide.AlignY.ALIGN_TOP ? offsetY : overlay.getHeight() - offsetY - height;
        out.set(left, top, left + width, top + height);
    }
}
