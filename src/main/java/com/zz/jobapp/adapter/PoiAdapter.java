/*
 * Lists map POI search results as single text rows. Each row shows province, city and snippet run
 * together with no separator, and row 0 is drawn in the theme colour while the others use
 * black_word.
 */
package com.zz.jobapp.adapter;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.jobapp.R;

public class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> implements LoadMoreModule {

    public PoiAdapter() {
        super(R.layout.item_text, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {

        helper.setText(R.id.tv, item.getProvinceName() + item.getCityName() + item.getSnippet());

        // Both branches set the colour because rows are recycled; a reused row must not keep the
        // first row's theme colour.
        if (helper.getPosition() == 0) {
            helper.setTextColor(R.id.tv, ColorUtils.getColor(R.color.colorTheme));
        } else {
            helper.setTextColor(R.id.tv, ColorUtils.getColor(R.color.black_word));
        }

    }

}
