package app.model;

/** A row of the language list: display name, flag drawable and whether it is the chosen one. */
public final class LanguageItem {
    public final String name;
    public final int flag;
    public boolean selected;

    public LanguageItem(String name, int flag) {
        this.name = name;
        this.flag = flag;
    }
}
