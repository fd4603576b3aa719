/*
 * When the bound button is tapped, it opens on its activity the list of options fixed at
 * construction.
 */
package app.player.binding;

import android.view.View;

import com.arezoonazer.player.view.PlayerActivity;

import java.util.List;

public final class QualityOptionClickListener implements View.OnClickListener {

   public final int kind;
   public final PlayerActivity activity;

   public final List options;

   public QualityOptionClickListener(PlayerActivity activity, List options, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.options = options;
   }

   @Override
   public final void onClick(View v) {
      List options = this.options;
      PlayerActivity hostActivity = activity;
      // Both kinds call showOptions with the same stored list, so kind does not change what is
      // shown.
      switch (kind){
         case 0:
            // quality list
            hostActivity.showOptions(options);
            return;
         default:
            // subtitle list
            hostActivity.showOptions(options);
      }
   }
}
