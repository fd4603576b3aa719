package app.dispatch;

import java.util.List;

/** Stand-in for a billing-library listener that receives a result and a list (obfuscated name app.dispatch.ResultListListener). */
public interface ResultListListener {
    void onResult(ResultInfo result, List list);
}
