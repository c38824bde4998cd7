package callaza.layhelper;

import android.view.ViewGroup;
import android.widget.ScrollView;

import velririo.tajwidlangkap.R;

/**
 * Binds the root and the scroll view of callaza_g_relative_scroll. LinearWithScroll adds its list
 * into scroller.
 */
public class RelativeScroll implements LayoutHelper.LayoutXMLsetter {
    public ViewGroup rootview;
    public ScrollView scroller;
    @Override
    public void setVarView(LayoutHelper.Finder view) {
        rootview= view.getView(R.id.grs_rootview);
        scroller= view.getView(R.id.grs_scroll);
    }

    @Override
    public int getLayoutId() {
        return R.layout.callaza_g_relative_scroll;
    }
}
