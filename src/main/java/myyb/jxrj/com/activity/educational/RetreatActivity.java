/*
 * Screen that only supplies its layout resource to BaseActivity; the data, title and view hooks
 * are left empty.
 */
package myyb.jxrj.com.activity.educational;

import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;

public class RetreatActivity extends BaseActivity{

    @Override
    public int intiLayout() {
        return R.layout.activity_retreat;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void initView() {

    }
}
