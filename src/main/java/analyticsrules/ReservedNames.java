package analyticsrules;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The names that the analytics connector keeps for itself: origins other SDKs may not log under,
 * events they may not log and params they may not set.
 */
public final class ReservedNames {
    /**
     * Membership is an exact, case-sensitive string match, so "App" is not reserved.
     */
    public static final Set<String> reservedOrigins = new HashSet<>(Arrays.asList("app", "am", "auto"));
    public static final Set<String> reservedEvents = new HashSet<>(Arrays.asList(
            "_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx",
            "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire"));
    /**
     * "_ai" is in both this set and reservedEvents. Each set is checked on its own.
     */
    public static final Set<String> reservedParams = new HashSet<>(Arrays.asList(
            "_e", "_f", "_iap", "_s", "_au", "_cis", "_pc", "_ai"));

    /**
     * Only the static sets are used, so there are no instances.
     */
    private ReservedNames() {
    }
}
