package formcallbacks;

/**
 * Stand-in for the splash's consent-form success listener: holds its owner and the listener to
 * tell once the form is done. (Never reached here: no form is shown.)
 */
public class ConsentSuccessListener {
    public final Object owner;
    public final int kind;
    public final Object next;

    public ConsentSuccessListener(Object owner, int kind, Object next) {
        this.owner = owner;
        this.kind = kind;
        this.next = next;
    }
}
