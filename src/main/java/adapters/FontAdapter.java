/*
 * Binds a list of FontEntry items to rows that show each font's name in its own typeface. The
 * row's look comes from the entry's selected and enabled strings and from previousPosition and
 * selectedPosition. FontViewHolder wires the row clicks, and the typeface is loaded from app
 * assets on every bind.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import models.FontEntry;

import java.util.ArrayList;

public final class FontAdapter extends RecyclerView.Adapter {
   public final Context context;
   /**
    * Starts at -1, so no row matches it until a caller assigns a position.
    */
   public int previousPosition;
   /**
    * Left at the int default of 0, so row 0 matches it until it is changed.
    */
   public int selectedPosition;
   public final ArrayList fonts;
   public String fontPath;

   public FontAdapter(Context context, ArrayList fonts) {
      super();
      this.previousPosition = -1;
      this.context = context;
      this.fonts = fonts;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Context context = this.context;
      FontViewHolder vHolder = (FontViewHolder)holder;
      Context context1 = context;
      ArrayList fonts = this.fonts;
      ArrayList fonfList = fonts;
      FontAdapter fontAdapter = this;

      try {
         // selected and enabled are strings, and only values equal to "true" ignoring case count,
         // so "TRUE" matches. A null value throws, and the catch below then skips the rest of this
         // block.
         if (((FontEntry)fonts.get(position)).selected.equalsIgnoreCase("true")) {
            vHolder.nameView.setTextColor(context1.getResources().getColor(2131100631));
            vHolder.layout.setBackground(context1.getResources().getDrawable(2131231677));
            vHolder.layout.setClickable(true);
         } else {
            vHolder.layout.setBackground(context1.getResources().getDrawable(2131231930));
            vHolder.nameView.setTextColor(context1.getResources().getColor(2131100631));
            vHolder.layout.setClickable(true);
            if (this.selectedPosition == position) {
               vHolder.nameView.setTextColor(context1.getResources().getColor(2131100631));
               vHolder.layout.setBackground(context1.getResources().getDrawable(2131231930));
               vHolder.layout.setClickable(true);
            }
         }

         // This block sets background and text color in both branches, so it decides what the row
         // finally shows over the block above. For example, an entry with enabled "false" still
         // gets the second look when its position equals previousPosition.
         if (!((FontEntry)fonfList.get(position)).enabled.equalsIgnoreCase("true") && position != this.previousPosition) {
            vHolder.layout.setBackground(context1.getResources().getDrawable(2131231930));
            vHolder.nameView.setTextColor(context1.getResources().getColor(2131100631));
         } else {
            vHolder.layout.setBackground(context1.getResources().getDrawable(2131231677));
            vHolder.nameView.setTextColor(context1.getResources().getColor(2131100545));
         }
      } catch (Exception e) {
      }

      // The font file is "Font/" plus the entry name, so "a.ttf" gives "Font/a.ttf". This runs
      // outside the try, so a failing asset load is not swallowed.
      StringBuilder path = new StringBuilder();
      path.append("Font/");
      path.append(((FontEntry)fontAdapter.fonts.get(position)).name);
      Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), path.toString());
      vHolder.nameView.setTypeface(typeface);
   }

   @Override
   public final int getItemCount() {
      return this.fonts.size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because the RecyclerView attaches the row itself.
      View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558590, parent, false);
      FontViewHolder vHolder = new FontViewHolder(this, itemView);
      return vHolder;
   }
}
