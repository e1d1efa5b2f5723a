// Stand-in for the SmartGuide library: a clip around a view of the activity, found by its id.
package aiven.guide.view.clip;

import android.graphics.RectF;
import android.view.View;

public class ViewRectClip extends ClipPosition {
    private int viewId;
    private int padding;

    public static ViewRectClip newClipPos() {
        return new ViewRectClip();
    }

    public ViewRectClip setDstView(int viewId) {
        this.viewId = viewId;
        return this;
    }

    /** Room in px left around the view. */
    public ViewRectClip setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public ViewRectClip clipRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /** An empty area when the activity has no such view. */
    @Override
    public void locate(View overlay, RectF out) {
        View target = overlay.getRootView().findViewById(viewId);
        if (target == null) {
            out.setEmpty();
            return;
        }
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationOnScreen(at);
        overlay.getLocationOnScreen(origin);
        float left = at[0] - origin[0];
        float top = at[1] - origin[1];
        out.set(left - padding, top - padding, left + target.getWidth() + padding, top + target.getHeight() + padding);
    }
}
