/*
 * Describes one drawer menu row layout for LayoutHelper. getLayoutId names the layout to inflate,
 * and setVarView then looks up the row root, the icon view and the label by id.
 * Drawer_helper.addButMenu creates and fills these rows.
 */
package callaza.layhelper;

import android.widget.LinearLayout;
import android.widget.TextView;

import velririo.tajwidlangkap.R;

import callaza.uihelper.AwesomeTextView;

/**
 * Binds one drawer menu row from callaza_drawer_but_menu. The fields are null until setVarView
 * runs.
 */
public class Drawer_butMenu implements LayoutHelper.LayoutXMLsetter {
    public LinearLayout rootview;
    public AwesomeTextView aw;
    public TextView tv;

    @Override
    public void setVarView(LayoutHelper.Finder view) {
        rootview = view.getView(R.id.drawer_but_menu_root);
        aw = view.getView(R.id.drawer_but_menu_aw);
        tv = view.getView(R.id.drawer_but_menu_tv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.callaza_drawer_but_menu;
    }
}
