/*
 * Shows a list of LanguageItem rows, each with a flag image, a name and a radio button, one of
 * them marked as chosen. Until SelectLanguage.languageFlowDone is set, binding marks the row whose
 * name matches the language code saved in AppPreferences. After that, the selected flags written
 * by ItemClickListener decide. Each row and its radio button get an ItemClickListener that carries
 * the bound position and reports the tapped item through listener.
 */
package adapter;

import prefs.AppPreferences;

import app.model.LanguageItem;

import callbacks.LanguageSelectedCallback;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalterio.R;
import com.jalterio.ui.SelectLanguage;

import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1 listener;
    public final List languages;
    /**
     * Filled in onCreateViewHolder, which runs before any bind; while still empty it matches no
     * case in onBindViewHolder.
     */
    public String languageCode;
    public final Context context;
    public final AppPreferences localeStore;

    public LanguageAdapter(Context context, List languages, LanguageSelectedCallback listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(languages, "languages");
        this.context = context;
        this.languages = languages;
        this.listener = listener;
        this.localeStore = new AppPreferences(context);
        this.languageCode = "";
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position has its own view type, so holders are never shared between positions and
        // onCreateViewHolder runs at least once per position, reloading languageCode each time.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_language, parent, false);
        // String.valueOf keeps languageCode non-null, so the switch in onBindViewHolder can call
        // hashCode on it.
        this.languageCode = String.valueOf(this.localeStore.getLanguage());
        Intrinsics.checkNotNull(itemView);
        return new LanguageViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;

        LanguageItem item = (LanguageItem) this.languages.get(position);

        holder.icon.setImageResource(item.flag);

        String text = item.name;
        holder.label.setText(text);

        // Only before the user has picked a language. For a saved code such as "de", the row named
        // "German" is selected and each other row is cleared as it binds. An unmatched code leaves
        // every flag as it was.
        if (!SelectLanguage.languageFlowDone) {
            String code = this.languageCode;
            // Each case checks the hash first and then confirms with equals, so a different code
            // that shares a hash does not take that branch.
            switch (code.hashCode()) {
                case 3121:
                    if (code.equals("ar")) {
                        item.selected = Intrinsics.areEqual(text, "Arabic");
                    }
                    break;
                case 3201:
                    if (code.equals("de")) {
                        item.selected = Intrinsics.areEqual(text, "German");
                    }
                    break;
                case 3241:
                    if (code.equals("en")) {
                        item.selected = Intrinsics.areEqual(text, "English");
                    }
                    break;
                case 3246:
                    if (code.equals("es")) {
                        item.selected = Intrinsics.areEqual(text, "Spain");
                    }
                    break;
                case 3276:
                    if (code.equals("fr")) {
                        item.selected = Intrinsics.areEqual(text, "French");
                    }
                    break;
                case 3383:
                    if (code.equals("ja")) {
                        item.selected = Intrinsics.areEqual(text, "Japanese");
                    }
                    break;
                case 3494:
                    if (code.equals("ms")) {
                        item.selected = Intrinsics.areEqual(text, "Malaysia");
                    }
                    break;
                default:
                    break;
            }
        }

        // Runs after languageFlowDone too, so the rebind triggered by a tap shows the item that
        // ItemClickListener just selected.
        holder.radioButton.setChecked(item.selected);

        // Row taps use kind 0 and radio-button taps kind 1. Both keep the position from this bind.
        holder.itemView.setOnClickListener(new ItemClickListener(this,position,0));

        holder.radioButton.setOnClickListener(new ItemClickListener(this,position,1));

    }


}
