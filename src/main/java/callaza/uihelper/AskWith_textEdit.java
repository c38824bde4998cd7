/*
 * Prompts for text. It adds an edit box and an info line into the frame container and shows a
 * single yes button, then passes the typed text to textResult when that button is pressed.
 */
package callaza.uihelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import velririo.tajwidlangkap.R;

public abstract  class AskWith_textEdit   extends AskWith_Button {

    public EditText editext;
    public TextView info;


    public String text;

    public AskWith_textEdit(Activity con) {
        super(con);
        // Set before show, so the base onCreate builds only the yes button. Closing with back
        // press never reaches textResult.
        buttoncount=1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v=act.getLayoutInflater().inflate(R.layout.callaza_askwith_editext,parent_framelayout,false);
        parent_framelayout.addView(v);
        editext =v.findViewById(R.id.askwith_textedit_edit);
        info=v.findViewById(R.id.askwith_textedit_text);
        if (text!=null)info.setText(text);
    }

    @Override
    public void listen(Boolean yes) {
        if (yes){
            textResult(editext.getText().toString());
        }
    }



    public abstract void textResult(String result);
}
