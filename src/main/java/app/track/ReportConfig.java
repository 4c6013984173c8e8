/*
 * Holds report settings and gray-release rules, converting the scalar settings to and from JSON.
 * fromJson requires npt, rt and ver, takes dim and opcode only when present, and returns null for
 * empty text or any parse error. toJson writes those five fields only; sampleRate and rules are
 * not read or written here.
 */
package app.track;

import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class ReportConfig {
    /**
     * 配置版本号
     */
    public long version;
    /**
     * 报告功能的下次拉取时间
     */
    public long nextPullTime = -1;
    /**
     * 重试拉取配置次数
     */
    public int retryCount = 0;
    public int sampleRate;
    /**
     * 上报行为的维度
     */
    public int dimension;
    /**
     * 上报行为标识
     */
    public String opcode;
    /**
     * 灰度规则
     */
    public final CopyOnWriteArrayList<RolloutRule> rules = new CopyOnWriteArrayList<>();

    /**
     * 从 json 解析配置
     */
    public static ReportConfig fromJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                ReportConfig settings = new ReportConfig();

                // npt, rt and ver are required: getLong and getInt throw when a key is missing,
                // and the catch turns that into a null result.
                settings.nextPullTime = jsonObject.getLong(""
                        + "npt");
                settings.retryCount = jsonObject.getInt("rt");
                settings.version = jsonObject.getLong("ver");

                if (jsonObject.has("dim")) {
                    settings.dimension = jsonObject.getInt("dim");
                }

                if (jsonObject.has("opcode")) {
                    settings.opcode = jsonObject.getString("opcode");
                }

                return settings;
            } catch (Exception e) {
                logging.LoggerHolder.Logger2.error(Log.getStackTraceString(e));
            }
        }
        return null;
    }

    /**
     * 通过 ID 查找灰度规则
     */
    public final RolloutRule findRuleById(long id) {
        // Returns the first rule whose id matches, or null; the copy-on-write list is iterated
        // over a snapshot, so rules added meanwhile neither throw nor show up mid-loop.
        for (RolloutRule rule : rules) {
            if (rule.ruleId == id) {
                return rule;
            }
        }
        return null;
    }

    /**
     * 通过标签查找灰度规则
     */
    public final RolloutRule findRuleByTag(String tag) {
        for (RolloutRule rule : rules) {
            // TextUtils.equals treats two nulls as equal, so a null tag returns the first rule
            // whose tag is null.
            if (TextUtils.equals(rule.tag, tag)) {
                return rule;
            }
        }
        return null;
    }

    /**
     * 更新下次拉取时间
     */
    public final void updateNextPullTime(long currentTimeMillis) {
        // The given time is stored as is, not offset, so callers pass the absolute next pull time;
        // the retry count restarts at 0.
        nextPullTime = currentTimeMillis;
        retryCount = 0;
    }

    /**
     * 转为json
     */
    public final String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("npt", nextPullTime);
            jsonObject.put("rt", retryCount);
            jsonObject.put("ver", version);
            jsonObject.put("dim", dimension);
            // A null opcode makes put drop the key, which matches the optional read in fromJson.
            jsonObject.put("opcode", opcode);
            return jsonObject.toString();
        } catch (Exception e) {
            logging.LoggerHolder.Logger2.error(Log.getStackTraceString(e));
            return null;
        }
    }
}
