package listeners;

/**
 * Stand-in for the premium screen's purchase-state callback given to b_2.w: receives the
 * "subscription owned" flag and ignores it.
 */
public final class DefaultPurchaseCallback implements L7.l_2 {
    public static final DefaultPurchaseCallback instance = new DefaultPurchaseCallback();

    private DefaultPurchaseCallback() {
    }

    @Override
    public Object a(Object owned) {
        return kotlin.Unit.INSTANCE;
    }
}
