// Stand-in for the SmartGuide library: one guide layer, a full-window view that darkens all but its clip,
// draws its intro panel and reports taps.
package aiven.guide.view.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import aiven.guide.view.clip.ClipPosition;
import aiven.guide.view.face.IntroPanel;

public class GuidView extends View {
    public static final int EMPTY = 0;
    public static final int CLIP = 1;
    public static final int INTRO = 2;

    private final String mark;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF clipRect = new RectF();
    private final RectF panelRect = new RectF();
    private ClipPosition clip;
    private IntroPanel panel;
    private OnLayerClickListener listener;

    public GuidView(Context context, String mark) {
        super(context);
        this.mark = mark;
    }

    public String getMark() {
        return mark;
    }

    public void setClip(ClipPosition clip) {
        this.clip = clip;
    }

    public void setIntroPanel(IntroPanel panel) {
        this.panel = panel;
    }

    public void setBaseColor(int color) {
        paint.setColor(color);
    }

    public void setOnLayerClickListener(OnLayerClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        locate();
        Path shade = new Path();
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!clipRect.isEmpty()) {
            Path hole = new Path();
            hole.addRoundRect(clipRect, clip.getRadius(), clip.getRadius(), Path.Direction.CW);
            shade.op(hole, Path.Op.DIFFERENCE);
        }
        canvas.drawPath(shade, paint);
        if (panel != null && panel.getIntro() != null) {
            panel.getIntro().setBounds(Math.round(panelRect.left), Math.round(panelRect.top),
                    Math.round(panelRect.right), Math.round(panelRect.bottom));
            panel.getIntro().draw(canvas);
        }
    }

    /** Touches on a pass-through clip go to the views below; all others stay with the layer. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        locate();
        boolean inClip = clipRect.contains(event.getX(), event.getY());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return !(inClip && clip.isEventPassThrough());
        }
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            boolean inPanel = panel != null && panelRect.contains(event.getX(), event.getY());
            listener.onLayerClick(this, inPanel ? INTRO : inClip ? CLIP : EMPTY);
        }
        return true;
    }

    private void locate() {
        clipRect.setEmpty();
        if (clip != null) {
            clip.locate(this, clipRect);
        }
        if (panel != null) {
            panel.locate(clipRect, panelRect);
        }
    }

    public interface OnLayerClickListener {
        void onLayerClick(GuidView layer, int region);
    }
}
