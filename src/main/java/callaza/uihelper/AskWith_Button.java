/*
 * Adds a row of one or two answer buttons under the base dialog's content and reports the choice
 * through listen. The button count, labels and icon strings are public fields that are read when
 * ButtonGroup is built in onCreate, so set them before show. Each button calls listen with its
 * answer and then dismisses the dialog.
 */
package callaza.uihelper;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import velririo.tajwidlangkap.R;

public abstract class AskWith_Button extends AskWith {

    /**
     * Only a value of exactly 1 gives the single yes button; any other value, including 0 or 3,
     * gives the two-button no/yes layout.
     */
    public int buttoncount=2;
    public String buttyes_text="Yes";
    public String buttno_text="No";
    @StringRes
    public int butyes_iconcode= R.string.icon_cogs;
    @StringRes
    public int butno_iconcode=  R.string.icon_cogs;
    View.OnClickListener noclick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // listen runs before dismiss, so the subclass can still read the dialog's views.
            listen(false);
            AskWith_Button.this.dismiss();
        }
    };
    View.OnClickListener yesclick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listen(true);
            AskWith_Button.this.dismiss();
        }
    };
    public AskWith_Button(Activity con) {
        super(con);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButtonGroup bg=new ButtonGroup();

        parent_linear.addView(bg);
    }
    class ButtonGroup extends LinearLayout{
       public ButtonGroup() {
           super(AskWith_Button.this.act);
           setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
           // Converts 200 dp to pixels; for example, a density of 2.0 gives a minimum width of 400
           // px.
           try {setMinimumWidth((int) (200 * AskWith_Button.this.act.getResources().getDisplayMetrics().density));} catch (Exception e) {}
           LayoutInflater inflater= AskWith_Button.this.getLayoutInflater();
           if (buttoncount==1){
               // Inflated with this row as its parent but not attached, so the layout params from
               // the layout file apply; addView attaches it.
               LinearLayout but1=(LinearLayout)inflater.inflate(R.layout.callaza_askwith_button,this,false);
               addView(but1);
               ((TextView)but1.findViewById(R.id.askwith_textname)).setText(buttyes_text);
               ((AwesomeTextView)but1.findViewById(R.id.askwith_butlogo)).setText(butyes_iconcode);
               but1.setOnClickListener(yesclick);
           }
           else {
               // No is added first, so it sits to the left of yes in this horizontal row.
               LinearLayout but1=(LinearLayout)inflater.inflate(R.layout.callaza_askwith_button,this,false);
               addView(but1);
               ((TextView)but1.findViewById(R.id.askwith_textname)).setText(buttno_text);
               ((AwesomeTextView)but1.findViewById(R.id.askwith_butlogo)).setText(butno_iconcode);
               but1.setOnClickListener(noclick);
               LinearLayout but2=(LinearLayout)inflater.inflate(R.layout.callaza_askwith_button,this,false);
               ((TextView)but2.findViewById(R.id.askwith_textname)).setText(buttyes_text);
               ((AwesomeTextView)but2.findViewById(R.id.askwith_butlogo)).setText(butyes_iconcode);
               addView(but2);
               but2.setOnClickListener(yesclick);
           }
       }
   }

    abstract public void listen(Boolean yes);
}
