// Stand-in for EasyNavigationBar: a bottom tab bar (icon over title) above a page area in which the
// FragmentManager shows the selected tab's fragment; a tab can carry an unread-count badge.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    /**
     * Id of the page area: outside the resource id ranges and far above View.generateViewId()'s
     * counter, and the same in a recreated activity, where the FragmentManager puts the pages back.
     */
    private static final int CONTENT_ID = 0x00ff0e01;
    private static final String FRAGMENT_TAG = "easy_navigation:";
    private final FrameLayout content;
    private final LinearLayout bar;
    private String[] titleItems;
    private int[] normalIconItems;
    private int[] selectIconItems;
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    /** Sizes in dp, text sizes in sp, unless said otherwise. */
    private float iconSize = 20;
    private int normalTextColor = Color.parseColor("#666666");
    private int selectTextColor = Color.parseColor("#333333");
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private float navigationHeight = 60;
    private boolean hasPadding;
    private float msgPointLeft = -10;
    private float msgPointTop = -10;
    private float msgPointTextSize = 9;
    private float msgPointSize = 18;
    private int msgPointColor = Color.RED;
    /** Size and corner radius in px of the wider badge that shows "99+". */
    private int msgPointMoreWidth = 50;
    private int msgPointMoreHeight = 40;
    private int msgPointMoreRadius = 5;
    private ImageView[] icons;
    private TextView[] titles;
    private TextView[] badges;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClipChildren(false);
        content = new FrameLayout(context);
        content.setId(CONTENT_ID);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        bar = new LinearLayout(context);
        bar.setClipChildren(false);
        bar.setBackgroundColor(Color.WHITE);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(navigationHeight)));
    }

    /** Starts the settings chain; every setting starts at its default. */
    public EasyNavigationBar defaultSetting() {
        return this;
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar iconSize(float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public EasyNavigationBar navigationBackground(int color) {
        bar.setBackgroundColor(color);
        return this;
    }

    /** Pages are not swiped here: they are shown through the FragmentManager. */
    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        return this;
    }

    /** Pages are not swiped here: they are shown through the FragmentManager. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    /** Mode 0, plain tabs, is the only mode: this bar has no raised centre button. */
    public EasyNavigationBar mode(int mode) {
        return this;
    }

    public EasyNavigationBar navigationHeight(float navigationHeight) {
        this.navigationHeight = navigationHeight;
        bar.getLayoutParams().height = dp(navigationHeight);
        return this;
    }

    /** Centre-button setting; this bar has no centre button. */
    public EasyNavigationBar centerLayoutRule(int rule) {
        return this;
    }

    /** Centre-button setting; this bar has no centre button. */
    public EasyNavigationBar centerLayoutBottomMargin(float margin) {
        return this;
    }

    /** Centre-button setting; this bar has no centre button. */
    public EasyNavigationBar centerAlignBottom(boolean alignBottom) {
        return this;
    }

    /** Centre-button setting; this bar has no centre button. */
    public EasyNavigationBar centerNormalTextColor(int color) {
        return this;
    }

    /** Centre-button setting; this bar has no centre button. */
    public EasyNavigationBar centerSelectTextColor(int color) {
        return this;
    }

    /** Gives each tab a few dp of room above the icon and below the title. */
    public EasyNavigationBar hasPadding(boolean hasPadding) {
        this.hasPadding = hasPadding;
        return this;
    }

    /** Setting of the plain hint dot, which this bar does not offer (only the count badge). */
    public EasyNavigationBar hintPointLeft(float left) {
        return this;
    }

    /** Setting of the plain hint dot, which this bar does not offer (only the count badge). */
    public EasyNavigationBar hintPointTop(float top) {
        return this;
    }

    /** Setting of the plain hint dot, which this bar does not offer (only the count badge). */
    public EasyNavigationBar hintPointSize(float size) {
        return this;
    }

    /** The badge's left edge, from the icon's right edge. */
    public EasyNavigationBar msgPointLeft(float msgPointLeft) {
        this.msgPointLeft = msgPointLeft;
        return this;
    }

    /** The badge's top edge, from the icon's top edge. */
    public EasyNavigationBar msgPointTop(float msgPointTop) {
        this.msgPointTop = msgPointTop;
        return this;
    }

    public EasyNavigationBar msgPointTextSize(float msgPointTextSize) {
        this.msgPointTextSize = msgPointTextSize;
        return this;
    }

    /** Diameter of the round badge showing 1 to 99. */
    public EasyNavigationBar msgPointSize(float msgPointSize) {
        this.msgPointSize = msgPointSize;
        return this;
    }

    public EasyNavigationBar setMsgPointColor(int msgPointColor) {
        this.msgPointColor = msgPointColor;
        return this;
    }

    public EasyNavigationBar setMsgPointMoreRadius(int radius) {
        this.msgPointMoreRadius = radius;
        return this;
    }

    public EasyNavigationBar setMsgPointMoreWidth(int width) {
        this.msgPointMoreWidth = width;
        return this;
    }

    public EasyNavigationBar setMsgPointMoreHeight(int height) {
        this.msgPointMoreHeight = height;
        return this;
    }

    /** Builds the tabs from the settings and shows the first tab. */
    public EasyNavigationBar build() {
        Context context = getContext();
        bar.removeAllViews();
        icons = new ImageView[titleItems.length];
        titles = new TextView[titleItems.length];
        badges = new TextView[titleItems.length];
        for (int i = 0; i < titleItems.length; i++) {
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setClipChildren(false);
            if (hasPadding) {
                tab.setPadding(0, dp(4), 0, dp(4));
            }
            FrameLayout iconBox = new FrameLayout(context);
            iconBox.setClipChildren(false);
            icons[i] = new ImageView(context);
            icons[i].setScaleType(scaleType);
            iconBox.addView(icons[i], new FrameLayout.LayoutParams(dp(iconSize), dp(iconSize)));
            badges[i] = new TextView(context);
            badges[i].setTextColor(Color.WHITE);
            badges[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, msgPointTextSize);
            badges[i].setGravity(Gravity.CENTER);
            badges[i].setVisibility(GONE);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(dp(msgPointSize), dp(msgPointSize));
            badgeParams.leftMargin = dp(iconSize + msgPointLeft);
            badgeParams.topMargin = dp(msgPointTop);
            iconBox.addView(badges[i], badgeParams);
            tab.addView(iconBox, new LayoutParams(dp(iconSize), dp(iconSize)));
            titles[i] = new TextView(context);
            titles[i].setText(titleItems[i]);
            titles[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            titles[i].setGravity(Gravity.CENTER);
            tab.addView(titles[i], new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            bar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
        return this;
    }

    /** Shows the count on the tab's badge: hidden at 0 or less, "99+" above 99. */
    public void setMsgPointCount(int position, int count) {
        TextView badge = badges[position];
        ViewGroup.LayoutParams params = badge.getLayoutParams();
        GradientDrawable background = new GradientDrawable();
        background.setColor(msgPointColor);
        if (count > 99) {
            badge.setText("99+");
            params.width = msgPointMoreWidth;
            params.height = msgPointMoreHeight;
            background.setCornerRadius(msgPointMoreRadius);
        } else {
            badge.setText(String.valueOf(count));
            params.width = dp(msgPointSize);
            params.height = dp(msgPointSize);
            background.setShape(GradientDrawable.OVAL);
        }
        badge.setBackground(background);
        badge.setLayoutParams(params);
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /**
     * Marks the tab and shows its fragment, hiding the others. The visible hint is set as a pager
     * would, for fragments that load on first display. A page the FragmentManager restored is used
     * in place of the new one from the list.
     */
    @SuppressWarnings("deprecation")
    private void select(int position) {
        for (int i = 0; i < titles.length; i++) {
            boolean selected = i == position;
            icons[i].setImageResource(selected ? selectIconItems[i] : normalIconItems[i]);
            titles[i].setTextColor(selected ? selectTextColor : normalTextColor);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG + i);
            if (fragment == null) {
                fragment = fragmentList.get(i);
            }
            if (i == position) {
                fragment.setUserVisibleHint(true);
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(CONTENT_ID, fragment, FRAGMENT_TAG + i);
                }
            } else if (fragment.isAdded()) {
                fragment.setUserVisibleHint(false);
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    private int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
