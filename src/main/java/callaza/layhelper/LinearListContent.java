/*
 * Binds the single LinearLayout of a list layout. LinearWithScroll inflates it into
 * RelativeScroll's scroll view.
 */
package callaza.layhelper;

import android.widget.LinearLayout;

import velririo.tajwidlangkap.R;

public class LinearListContent implements LayoutHelper.LayoutXMLsetter {
    public LinearLayout content;

    @Override
    public void setVarView(LayoutHelper.Finder view) {
        content = view.getView(R.id.llc_linearcontent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.callaza_g_linearlistcontent;
    }
}
