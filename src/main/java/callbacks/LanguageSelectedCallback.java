package callbacks;

import app.model.LanguageItem;

/** Told which language row was picked (LanguageAdapter calls it as a one-argument function, a). */
public interface LanguageSelectedCallback extends L7.l_2 {
    void onLanguageSelected(LanguageItem language, String name);

    @Override
    default Object a(Object language) {
        onLanguageSelected((LanguageItem) language, ((LanguageItem) language).name);
        return kotlin.Unit.INSTANCE;
    }
}
