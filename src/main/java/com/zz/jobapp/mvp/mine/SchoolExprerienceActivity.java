/*
 * Edits the school experience text: the shared content editor with its title and hint set after
 * the parent's setup has run.
 */
package com.zz.jobapp.mvp.mine;

/**
 * Edits the school experience text of an education entry: the common content editor with its own title and hint
 * ("content" in, "content" out with RESULT_OK).
 */
public class SchoolExprerienceActivity extends CommonEditContentActivity {

    @Override
    public void initData() {
        // super.initData runs first, so it must have set up mTitleBar and etContent before they
        // are used below.
        super.initData();
        mTitleBar.setTitle("在校经历");
        etContent.setHint("请描述你的在校经历");
    }
}
