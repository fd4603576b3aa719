/*
 * Holds the flag image, name label and radio button of one language row. They are looked up once,
 * when the holder is created, so onBindViewHolder can set them without searching the view tree
 * again. Each lookup is null-checked and throws at once if the row layout lacks that id.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalterio.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;
    public final RadioButton radioButton;

    public LanguageViewHolder(View itemView) {
        super(itemView);
        View child = itemView.findViewById(R.id.ivFlagIcon);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        icon = (ImageView) child;
        child = itemView.findViewById(R.id.tvLanguageText);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        label = (TextView) child;
        child = itemView.findViewById(R.id.rbSelected);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        radioButton = (RadioButton) child;
    }
}
