// Stand-in for the SmartGuide library: a first-run overlay laid over the activity, shown one layer at a
// time. A layer darkens the screen except for its clip, draws its intro panel, and tells the
// OnGuidClickListener where it was tapped.
package aiven.guide.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import aiven.guide.view.clip.CustomClip;
import aiven.guide.view.clip.ViewRectClip;
import aiven.guide.view.face.IntroPanel;
import aiven.guide.view.layer.GuidView;

import java.util.ArrayList;
import java.util.List;

public class SmartGuide implements GuidView.OnLayerClickListener {
    private final Activity activity;
    private final List<GuidView> layers = new ArrayList<>();
    private GuidView building;
    private int baseColor = Color.argb(128, 0, 0, 0);
    private OnGuidClickListener listener;
    private int shown = -1;

    private SmartGuide(Activity activity) {
        this.activity = activity;
    }

    public static SmartGuide newGuide(Fragment fragment) {
        return new SmartGuide(fragment.requireActivity());
    }

    /** Colour laid over everything outside the clips. */
    public SmartGuide initBaseColor(int color) {
        this.baseColor = color;
        return this;
    }

    /** Starts a layer named after its number, "1" for the first. */
    public SmartGuide newLayer() {
        return newLayer(String.valueOf(layers.size() + 1));
    }

    /** Starts a layer; the mark is handed back with its clicks. */
    public SmartGuide newLayer(String mark) {
        building = new GuidView(activity, mark);
        layers.add(building);
        return this;
    }

    public SmartGuide buildCustomClip(ClipPositionBuilder<CustomClip> builder) {
        building.setClip(builder.buildTarget());
        return this;
    }

    public SmartGuide buildViewRectClip(ClipPositionBuilder<ViewRectClip> builder) {
        building.setClip(builder.buildTarget());
        return this;
    }

    public SmartGuide buildIntroPanel(IntroPanelBuilder builder) {
        building.setIntroPanel(builder.buildFacePanel());
        return this;
    }

    /** Ends the layer being built. */
    public SmartGuide over() {
        building = null;
        return this;
    }

    public SmartGuide setOnGuidClickListener(OnGuidClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the first layer. */
    public void show() {
        shown = -1;
        next();
    }

    /**
     * A tap on the clip or the intro panel is only reported. A tap anywhere else ends the layer
     * (showing the next one, or closing the guide after the last) unless emptyErrorClicked answers
     * false.
     */
    @Override
    public void onLayerClick(GuidView layer, int region) {
        if (region == GuidView.CLIP) {
            if (listener != null) {
                listener.clipClicked(this, layer, layer.getMark());
            }
        } else if (region == GuidView.INTRO) {
            if (listener != null) {
                listener.introClicked(this, layer, layer.getMark());
            }
        } else if (listener == null || listener.emptyErrorClicked(this)) {
            next();
        }
    }

    private void next() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (shown >= 0) {
            decor.removeView(layers.get(shown));
        }
        shown++;
        if (shown < layers.size()) {
            GuidView layer = layers.get(shown);
            layer.setBaseColor(baseColor);
            layer.setOnLayerClickListener(this);
            decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public enum AlignX {
        ALIGN_LEFT, ALIGN_RIGHT
    }

    public enum AlignY {
        ALIGN_TOP, ALIGN_BOTTOM
    }

    public interface ClipPositionBuilder<T> {
        T buildTarget();
    }

    public interface IntroPanelBuilder {
        IntroPanel buildFacePanel();
    }

    public interface OnGuidClickListener {
        /** A tap outside the clip and the panel; true ends the layer. */
        boolean emptyErrorClicked(SmartGuide guide);

        void clipClicked(SmartGuide guide, GuidView layer, String mark);

        void introClicked(SmartGuide guide, GuidView layer, String mark);
    }
}
