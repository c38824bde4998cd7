/*
 * Describes a progress layout for LayoutHelper: getLayoutId gives the layout to load, and
 * setVarView picks out its root, progress bar and text view by id, so callers can reach them
 * through the public fields.
 */
package callaza.layhelper;

import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import velririo.tajwidlangkap.R;

/**
 * Binds the views of callaza_g_progress. The fields are null until setVarView runs.
 */
public class G_progress implements LayoutHelper.LayoutXMLsetter {
    public ViewGroup rootview;
    public ProgressBar progbar;
    public TextView textview;
    @Override
    public void setVarView(LayoutHelper.Finder view) {
        rootview= view.getView(R.id.g_progress_rootview);
        progbar= view.getView(R.id.g_progress_prog);
        textview= view.getView(R.id.g_progress_text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.callaza_g_progress;
    }
}
