/*
 * Shows a swipeable run of full-screen help pictures with a dot indicator, plus a back image that
 * closes the screen. initData picks the picture set from the type extra and builds a pager adapter
 * over it. initListener keeps the indicator's current dot in step with the selected page.
 */
package com.zz.jobapp.mvp2.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.jobapp.R;
import com.zz.jobapp.widget.DotIndicator;

/**
 * Help pages opened from the "help" rows of the Mine tabs: "type" 0 shows the job seeker's guide
 * pictures, 1 the company's.
 */
public class GuideActivity extends BaseMvpActivity {
    SViewPager viewPager;
    DotIndicator dotIndicator;
    ImageView ivBackGuide;

    int[] pics;

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
        // Any type other than 1, including a missing extra, falls back to the three job seeker
        // pictures.
        if (getIntent().getIntExtra("type", 0) == 1) {
            pics = new int[]{R.mipmap.icon_yindao_company_1, R.mipmap.icon_yindao_company_2};
        } else {
            pics = new int[]{R.mipmap.icon_yindao_1, R.mipmap.icon_yindao_2, R.mipmap.icon_yindao_3};
        }
        viewPager.setCanScroll(true);
        // Each page is a bare ImageView. instantiateItem adds it to the container and returns it
        // as the page key, which is why isViewFromObject can compare by identity and destroyItem
        // can remove the key itself.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(pics[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The dot count matches the picture count, and the first dot starts selected because the
        // pager opens on page 0.
        dotIndicator.setCount(pics.length);
        dotIndicator.setCurrent(0);
    }

    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dotIndicator.setCurrent(position);
            }
        });
        ivBackGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
