/*
 * Connects layout resources to objects that hold their views. Each set* method loads or takes a
 * view tree, wraps its owner in a Finder, and hands that Finder to the setter's setVarView so it
 * can pull out its views by id. The Finder classes differ only in whether they search an Activity,
 * a Dialog or a single View.
 */
package callaza.layhelper;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutHelper {

    /**
     * Returns the view cast to the type the caller assigns; a mismatched type fails with
     * ClassCastException at that assignment.
     */
    public interface Finder {
        <T extends View> T getView(int id);
    }

    public interface LayoutXMLsetter {
        void setVarView(Finder view);
        int getLayoutId();
    }

    /**
     * The content must be set before setVarView, because the finder searches the views the
     * activity currently shows.
     */
    public static void setByActivity(LayoutXMLsetter derived, Activity activity) {
        activity.setContentView(derived.getLayoutId());
        derived.setVarView(new FinderAct(activity));
    }

    public static void setByDialog(LayoutXMLsetter derived, Dialog dialog) {
        dialog.setContentView(derived.getLayoutId());
        derived.setVarView(new FinderDialog(dialog));

    }

    public static View setByInflate(LayoutXMLsetter derived,
                                    LayoutInflater inflator,
                                    ViewGroup rootview,
                                    Boolean attachToRoot) {
        // Inflating with attachToRoot false returns this layout's own root, so the finder searches
        // only the new views, while rootview still supplies layout params. A null attachToRoot
        // throws on unboxing, after binding has run.
        View v=inflator.inflate(derived.getLayoutId(), rootview, false);
        derived.setVarView(new FinderView(v));
        if (attachToRoot) rootview.addView(v);
        return v;
    }

    /**
     * For a view that is already inflated; nothing is inflated or attached here.
     */
    public static View setByInclude(LayoutXMLsetter derived, View newview) {
        derived.setVarView(new FinderView(newview));
        return newview;
    }

    public static class FinderDialog implements Finder {

        private Dialog view;

        public FinderDialog(Dialog view) {
            this.view = view;
        }

        @Override
        public <T extends View> T getView(int id) {
            return this.view.findViewById(id);
        }
    }

    public static class FinderView implements Finder {

        private View view;

        public FinderView(View view) {
            this.view = view;
        }

        @Override
        public <T extends View> T getView(int id) {
            return this.view.findViewById(id);
        }
    }

    public static class FinderAct implements Finder {

        private Activity view;

        public FinderAct(Activity view) {
            this.view = view;
        }

        @Override
        public <T extends View> T getView(int id) {
            return this.view.findViewById(id);
        }
    }

}
