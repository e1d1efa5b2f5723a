// Stand-in for the SmartGuide library: the picture a guide layer shows next to its clip.
package aiven.guide.view.face;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import aiven.guide.view.SmartGuide;

public class IntroPanel {
    private final Context context;
    private Drawable intro;
    private SmartGuide.AlignX alignX = SmartGuide.AlignX.ALIGN_RIGHT;
    private SmartGuide.AlignY alignY = SmartGuide.AlignY.ALIGN_BOTTOM;
    private int width;
    private int height;
    private int offsetX;
    private int offsetY;

    private IntroPanel(Context context) {
        this.context = context;
    }

    public static IntroPanel newIntroPanel(Context context) {
        return new IntroPanel(context);
    }

    public IntroPanel setIntroBmp(int resId) {
        this.intro = context.getResources().getDrawable(resId, context.getTheme());
        return this;
    }

    /**
     * Which side of the clip the panel sits on: ALIGN_LEFT puts its right edge on the clip's left
     * edge, ALIGN_RIGHT its left edge on the clip's right edge; ALIGN_TOP puts it above the clip,
     * ALIGN_BOTTOM below.
     */
    public IntroPanel setAlign(SmartGuide.AlignX alignX, SmartGuide.AlignY alignY) {
        this.alignX = alignX;
        this.alignY = alignY;
        return this;
    }

    /** Size in px. */
    public IntroPanel setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Shift in px from the place setAlign gives, right and down. */
    public IntroPanel setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    public Drawable getIntro() {
        return intro;
    }

    public void locate(RectF clip, RectF out) {
        float left = (alignX == SmartGuide.AlignX.ALIGN_LEFT ? clip.left - width : clip.right) + offsetX;
        float top = (alignY == SmartGuide.AlignY.ALIGN_TOP ? clip.top - height : clip.bottom) + offsetY;
        out.set(left, top, left + width, top + height);
    }
}
