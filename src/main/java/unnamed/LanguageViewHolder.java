package unnamed;

import I0.b0_2;

import M7.i_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalterio.R;

/**
 * Holds the flag icon, name label and radio button of a row_language row, looked up once when the
 * holder is created.
 */
public final class LanguageViewHolder extends b0_2 {
    public final ImageView icon;
    public final TextView label;
    public final RadioButton radioButton;

    public LanguageViewHolder(View itemView) {
        super(itemView);
        View child = itemView.findViewById(R.id.ivFlagIcon);
        i_2.d(child, "findViewById(...)");
        icon = (ImageView) child;
        child = itemView.findViewById(R.id.tvLanguageText);
        i_2.d(child, "findViewById(...)");
        label = (TextView) child;
        child = itemView.findViewById(R.id.rbSelected);
        i_2.d(child, "findViewById(...)");
        radioButton = (RadioButton) child;
    }
}
