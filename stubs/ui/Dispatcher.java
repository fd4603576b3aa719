package ui;

/** Stand-in for a library callback the overlay controller registers (obfuscated name ui.Dispatcher). */
public interface Dispatcher {
    void dispatch(Object controller);
}
