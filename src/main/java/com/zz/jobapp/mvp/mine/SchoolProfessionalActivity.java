/*
 * Edits the major: the shared name editor, with its title and hint replaced after the parent's
 * initData.
 */
package com.zz.jobapp.mvp.mine;

/**
 * Edits the major of an education entry: the common name editor with its own title and hint
 * ("content" in, "content" out with RESULT_OK).
 */
public class SchoolProfessionalActivity extends CommonEditNameActivity {

    @Override
    public void initData() {
        // The parent's initData must run first so the title bar and text field exist.
        super.initData();
        mTitleBar.setTitle("所学专业");
        etContent.setHint("请输入专业名称");
    }
}
