/*
 * Keeps a "count/30" label in step with an EditText. Only onTextChanged does work, and it always
 * reads the count from the EditText rather than from the callback arguments.
 */
package app.slideshow.internal;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public final class CharCountWatcher implements TextWatcher {
   public final EditText editText;
   public final TextView counterView;

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      EditText editText = this.editText;
      int length = editText.getText().length();
      TextView counterView = this.counterView;
      // Counts below 10 get a leading zero so the label keeps two digits: 7 shows "07/30" and 12
      // shows "12/30".
      if(length >= 10) {
         counterView.setText(editText.getText().length() + "/30");
      } else {
         counterView.setText("0" + editText.getText().length() + "/30");
      }

   }

   public CharCountWatcher(EditText editText, TextView counterView) {
      super();
      this.editText = editText;
      this.counterView = counterView;
   }

   @Override
   public final void afterTextChanged(Editable s) {
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }
}
