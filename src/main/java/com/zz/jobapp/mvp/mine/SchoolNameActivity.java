/*
 * Edits the school name: the shared name editor, with this screen's own title and hint set after
 * the parent's setup.
 */
package com.zz.jobapp.mvp.mine;

/**
 * Edits the school name of an education entry: the common name editor with its own title and hint
 * ("content" in, "content" out with RESULT_OK).
 */
public class SchoolNameActivity extends CommonEditNameActivity {

    @Override
    public void initData() {
        // Calling super first leaves mTitleBar and etContent ready before they are changed here.
        super.initData();
        mTitleBar.setTitle("学校名称");
        etContent.setHint("请输入学校名称");
    }
}
