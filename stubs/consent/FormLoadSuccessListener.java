package consent;

/**
 * Stand-in for the splash's consent-form success listener: holds its owner and the listener to
 * tell once the form is done. (Never reached here: no form is shown.)
 */
public class FormLoadSuccessListener {
    public final Object owner;
    public final int kind;
    public final Object next;

    public FormLoadSuccessListener(Object owner, int kind, Object next) {
        this.owner = owner;
        this.kind = kind;
        this.next = next;
    }
}
