/*
 * Asks the user whether to close the given activity, using a full-screen MyCostumDialog with this
 * object as its callback. When the dialog is created it calls eventCall with EVENT_AFTERCREATE.
 * That call sets the layout, keeps the dialog reference and wires the yes and no buttons.
 */
package callaza.mydialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import velririo.tajwidlangkap.R;

public class AskToClose implements MyCostumDialog.CallbackDialog{
   MyCostumDialog dialog;
   View.OnClickListener close=new View.OnClickListener() {
      @Override
      public void onClick(View v) {
         try {
            // The dialog is dismissed before the activity finishes, so its window goes away first;
            // an exception from either call is ignored.
            dialog.dismiss();
            act.finish();
         }catch (Exception e){

         }
      }
   };
   View.OnClickListener tidak=new View.OnClickListener() {
      @Override
      public void onClick(View v) {
         try {
            dialog.dismiss();
         }catch (Exception e){

         }
      }
   };


   Activity act;
   public AskToClose(Activity act){
      this.act=act;
   }



   @Override
   public void eventCall(MyCostumDialog dialog, int event) {
      // The before-dismiss and after-dismiss events are ignored. The dialog field is set only
      // here, so both listeners depend on this having run.
      if(event==MyCostumDialog.EVENT_AFTERCREATE){
         this.dialog=dialog;
         dialog.setContentView(R.layout.callaza_ask_toclose);
         dialog.findViewById(R.id.at_buttidak).setOnClickListener(tidak);
         dialog.findViewById(R.id.at_butya).setOnClickListener(close);
         ((TextView)dialog.findViewById(R.id.atc_title)).setText("Close "+this.dialog.getContext().getResources().getString(R.string.app_name));
      }
   }

   /**simple shortcut to show ask to close*/
   public static void showDialog(Activity act){
      new MyCostumDialog(act,new AskToClose(act)).show();
   }
}
