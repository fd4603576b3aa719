/*
 * Handles taps on list items, choosing what to do from kind. Kinds 0 and 1 treat target as a
 * LanguageAdapter: they clear every item's selected flag, set SelectLanguage.languageFlowDone,
 * refresh the list, hand the tapped item to the adapter's listener and mark it selected. Any other
 * kind passes position to the onItemClick function of a TrackEntity target.
 */
package adapter;

import app.media.tracks.TrackEntity;

import app.model.LanguageItem;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;

import com.jalterio.ui.SelectLanguage;

import java.util.Iterator;

public final class ItemClickListener implements android.view.View.OnClickListener {
    /**
     * Chooses the branch in onClick; LanguageAdapter passes 0 for a row tap and 1 for a tap on its
     * radio button.
     */
    public final int kind;

    /**
     * Cast in onClick to LanguageAdapter for kinds 0 and 1 and to TrackEntity otherwise, so it
     * must agree with kind.
     */
    public final Object target;

    public final int position;

    public ItemClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                TrackEntity entity = (TrackEntity) this.target;
                Intrinsics.checkNotNullParameter(entity, "$entity");
                Integer boxedPosition = this.position;
                entity.onItemClick.invoke(boxedPosition);
            } else {
                LanguageAdapter adapter = (LanguageAdapter) this.target;
                Intrinsics.checkNotNullParameter((Object) adapter, "this$0");
                // Once set, LanguageAdapter stops deriving selection from the saved language code,
                // so the flag set below is what the next bind shows.
                SelectLanguage.languageFlowDone = true;
                Iterator iterator = adapter.languages.iterator();

                while (iterator.hasNext()) {
                    ((LanguageItem) iterator.next()).selected = false;
                }

                // The selected flag is written after notifyDataSetChanged, which only schedules
                // the rebind, so the rebound rows still see the tapped item checked.
                int index = this.position;
                if (index != -1) {
                    adapter.notifyDataSetChanged();
                    adapter.listener.invoke(adapter.languages.get(index));
                }

                ((LanguageItem) adapter.languages.get(index)).selected = true;
            }
        } else {
            LanguageAdapter adapter = (LanguageAdapter) this.target;
            Intrinsics.checkNotNullParameter((Object) adapter, "this$0");
            SelectLanguage.languageFlowDone = true;
            Iterator iterator = adapter.languages.iterator();

            while (iterator.hasNext()) {
                ((LanguageItem) iterator.next()).selected = false;
            }

            int index = this.position;
            if (index != -1) {
                Log.d("dskfjkd", ":================== ");
                adapter.notifyDataSetChanged();
                adapter.listener.invoke(adapter.languages.get(index));
            }

            ((LanguageItem) adapter.languages.get(index)).selected = true;
        }

        return;
    }
}
