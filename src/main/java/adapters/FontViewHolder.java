/*
 * Caches a font row's layout and name text view, and registers a ClickDispatcher on the layout
 * built from this holder, its FontAdapter and the code 3.
 */
package adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.ClickDispatcher;

public final class FontViewHolder extends RecyclerView.ViewHolder {
   public final FontAdapter adapter;
   public final RelativeLayout layout;
   public final TextView nameView;

   public FontViewHolder(FontAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      this.layout = (RelativeLayout)itemView.findViewById(2131362913);
      this.nameView = (TextView)itemView.findViewById(2131363498);
      this.layout.setOnClickListener(new ClickDispatcher(this, adapter, 3));
   }
}
