package callbacks;

import app.model.LanguageItem;
import kotlin.jvm.functions.Function1;

/** Told which language row was picked (LanguageAdapter calls it as a one-argument function). */
public interface LanguageSelectedCallback extends Function1<Object, Object> {
    void onLanguageSelected(LanguageItem language, String name);

    @Override
    default Object invoke(Object language) {
        onLanguageSelected((LanguageItem) language, ((LanguageItem) language).name);
        return kotlin.Unit.INSTANCE;
    }
}
