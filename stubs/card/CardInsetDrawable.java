package card;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/** Stand-in for Material's card inset drawable (obfuscated name card.CardInsetDrawable): an InsetDrawable with the given insets. */
public class CardInsetDrawable extends InsetDrawable {
    public CardInsetDrawable(Drawable drawable, int left, int top, int right, int bottom) {
        super(drawable, left, top, right, bottom);
    }
}
