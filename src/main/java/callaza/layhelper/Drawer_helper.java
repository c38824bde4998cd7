/*
 * Binds the drawer screen layout and manages its side panel. After LayoutHelper calls setVarView,
 * a tap on the header image toggles the panel. addButMenu inflates Drawer_butMenu rows into the
 * panel's content using the stored inflater. closeOpenDrawer and addButMenu need setVarView to
 * have run first, or the view fields they use are null.
 */
package callaza.layhelper;

import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import velririo.tajwidlangkap.R;

public class Drawer_helper implements LayoutHelper.LayoutXMLsetter {
    public DrawerLayout drawer;
    public TextView title;
    public FrameLayout primary_content;
    public LinearLayout scundary_content;
    public View scundary_root;
    public View menubut;
    public LinearLayout iklan;

    LayoutInflater inflater;

    /**
     * Created with the object and registered on the header image in setVarView.
     */
    private View.OnClickListener menubutClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            closeOpenDrawer();
        }
    };

    public Drawer_helper( LayoutInflater nflater) {
        inflater = nflater;
    }

    @Override
    public void setVarView(LayoutHelper.Finder view) {
        drawer = view.getView(R.id.drawer_drawer);
        title = view.getView(R.id.drawer_title);
        primary_content = view.getView(R.id.drawer_primary_content);
        scundary_content = view.getView(R.id.drawer_scundary_content);
        scundary_root = view.getView(R.id.drawer_scundary_root);
        menubut = view.getView(R.id.drawer_imghead);
        menubut.setOnClickListener(menubutClick);
        iklan = view.getView(R.id.iklan);
    }


    @Override
    public int getLayoutId() {
        return R.layout.callaza_drawer;
    }

    /**
     * The check and the open both use scundary_root, so a tap opens the panel when it is closed.
     * closeDrawers closes every open drawer in the layout, not only this panel.
     */
    public void closeOpenDrawer() {
        if (drawer.isDrawerOpen(scundary_root))
            drawer.closeDrawers();
        else
            drawer.openDrawer(scundary_root);
    }

    public void setLayoutInflater(LayoutInflater nflater) {
        inflater = nflater;
    }

    /**
     * A 0 icon or title is skipped, since 0 is never a valid resource id. The row is already
     * attached to scundary_content before any text is set.
     */
    public Drawer_butMenu addButMenu(int icon, int title) {
        Drawer_butMenu drawMenu = new Drawer_butMenu();
        LayoutHelper.setByInflate(drawMenu, inflater, scundary_content, true);
        if (title != 0) drawMenu.tv.setText(title);
        if (icon != 0) drawMenu.aw.setText(icon);
        return drawMenu;
    }

    /**
     * Passes 0 so the int overload leaves the label unset, then sets the literal string.
     */
    public Drawer_butMenu addButMenu(int icon, String title) {
        Drawer_butMenu drawMenu = addButMenu(icon, 0);
        drawMenu.tv.setText(title);
        return drawMenu;
    }
}
