// Stand-in for the SmartGuide library: the clear, rounded area a guide layer leaves in its overlay.
package aiven.guide.view.clip;

import android.graphics.RectF;
import android.view.View;

public abstract class ClipPosition {
    protected int radius;
    protected boolean eventPassThrough;

    /** Puts the area, in the overlay's coordinates, into out. */
    public abstract void locate(View overlay, RectF out);

    public int getRadius() {
        return radius;
    }

    /** Whether touches on the area reach the views under the overlay. */
    public boolean isEventPassThrough() {
        return eventPassThrough;
    }
}
