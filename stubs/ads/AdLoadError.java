package ads;

/** Stand-in for the mobile-ads SDK's LoadAdError under a readable name (V3.i_2 with description = message); native and banner loads fail with it. */
public class AdLoadError extends V3.i_2 {
    public final String description;

    public AdLoadError(int code) {
        super(code);
        this.description = c;
    }
}
