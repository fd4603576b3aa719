package app.dispatch;

/** Stand-in for the billing library's BillingResult as a list listener receives it (obfuscated name app.dispatch.ResultInfo). */
public class ResultInfo {
}
