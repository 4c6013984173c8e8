/*
 * Decides whether the current device falls inside a rule's gray-release range. Two checks must
 * both pass: the current time in milliseconds mod 100 must be at most urHash, and the gaid hash
 * mod 100 must lie between gaidMin and gaidMax inclusive.
 */
package app.track;

import android.text.TextUtils;

import app.util2.LoginNavigator;

/**
 * 灰度规则
 */
public final class RolloutRule {
    public long ruleId;
    public String tag;
    public CrashHandler range = new CrashHandler();
    public long updateTime;

    public RolloutRule() {
    }

    public RolloutRule(long ruleId, String tag, CrashHandler range) {
        this.ruleId = ruleId;
        this.tag = tag;
        this.range = range;
    }

    /**
     * 按本地时间哈希与 gaid 哈希判断是否命中灰度范围
     */
    public final boolean matches() {
        CrashHandler range = this.range;
        int hash = range.urHash;
        // Without a gaid the hash stays 100, which passes only when gaidMax is at least 100.
        int gaidHash = 100;

        // urHash 100 with gaid bounds 0 to 100 is the full range, so the method returns true
        // without reading the gaid.
        if (hash == 100 && range.gaidMin == 0 && range.gaidMax == 100) {
            return true;
        }

        String gaid = logging.LoggerHolder.gaid;
        if (TextUtils.isEmpty(gaid)) {
            gaid = LoginNavigator.getGaid();
        }

        if (!TextUtils.isEmpty(gaid)) {
            gaidHash = Math.abs(gaid.hashCode()) % 100;
        }

        // This value changes with every call; e.g. a time ending in 37 passes when urHash is 37 or
        // more.
        long now = System.currentTimeMillis() % 100L;
        if (logging.LoggerHolder.isLogEnabled()) {
            logging.LoggerHolder.Logger2.debug("local Hash: " + now + "  config urHash: " + hash
                    + " gaidHash = " + gaidHash
                    + " gmin = " + range.gaidMin + " gmax = " + range.gaidMax);
        }

        return now <= hash && gaidHash >= range.gaidMin && gaidHash <= range.gaidMax;
    }
}
