/*
 * Background task that shows an inflated progress view inside a given ViewGroup while it runs.
 * onPreExecute inflates G_progress into the group and sets its text; onProgressUpdate sets the
 * bar's maximum and position; onPostExecute removes the root view again. Subclasses supply
 * doInBackground, and myExecute starts the task with a single empty-string argument.
 */
package callaza.uihelper;

import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import callaza.layhelper.G_progress;
import callaza.layhelper.LayoutHelper;

abstract public class AsynWithProg extends AsyncTask<String,Integer,String> {
    ViewGroup vg;
    public G_progress g_prog;
    public String text;
    LayoutInflater inflater;

    public AsynWithProg(ViewGroup vg, LayoutInflater inflater)
    {
        text=null;
        this.vg=vg;
        g_prog=new G_progress();
        this.inflater=inflater;
    }




    @Override
    protected void onProgressUpdate(Integer... values) {
        // Expects publishProgress(max, current); for example, (10, 4) shows 4 of 10. Calls with
        // fewer than two values change nothing.
        if (values.length>1)
        {
            g_prog.progbar.setMax(values[0]);
            g_prog.progbar.setProgress(values[1]);
        }
    }

    @Override
    protected void onPreExecute() {
        try {
            LayoutHelper.setByInflate(g_prog,inflater,vg,true);
            if (text!=null)g_prog.textview.setText(text);
            else g_prog.textview.setText("loading.");
        } catch (Exception e) {}
    }

    @Override
    protected void onPostExecute(String s) {
        try {
            vg.removeView(g_prog.rootview);
            vg.invalidate();
        } catch (Exception e) {
        }
    }

    public void myExecute(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR,"");
        }
        else{
            execute("");
        }
    }
}
