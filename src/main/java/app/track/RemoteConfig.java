/*
 * Holds a tracking strategy and converts it to and from JSON with short keys. fromJson requires
 * pd, th, once, version, npt, rt and dd, reads the other keys only when present, and returns null
 * after logging on any parse error. toJson writes the fields back under the same keys, so its
 * output can be fed to fromJson again. setPaths keeps paths and pathBytes the same length and
 * order.
 */
package app.track;

import android.app.AlarmManager;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfig {
    /**
     * 拉取 pd 时间间隔，单位毫秒
     */
    public long pullInterval = AlarmManager.INTERVAL_HALF_DAY;
    /**
     * 阈值
     */
    public long threshold = 150000L;
    /**
     * 是否只执行一次
     */
    public boolean runOnce = true;
    /**
     * URL
     */
    public String url = "";
    /**
     * 配置版本号
     */
    public long version = 0;
    /**
     * 下一次拉取配置的时间戳
     */
    public long nextPullTime = -1;
    /**
     * 重试拉取配置的次数
     */
    public int retryType = 0;
    /**
     * Entry i holds the bytes of paths entry i, encoded in the platform default charset.
     */
    public final ArrayList<String> paths = new ArrayList<>();
    public final ArrayList<byte[]> pathBytes = new ArrayList<>();
    public String ddVersion;
    public boolean ddEnabled = false;
    public String timeZone;
    /**
     * fromJson keeps only values 1 to 11 and replaces any other value with 6.
     */
    public int geoCode = 6;
    /**
     * Stored in JSON as "first,second"; the default becomes "3,6".
     */
    public Pair<Integer, Integer> delays = new Pair<>(3, 6);
    /**
     * 键为 tid，值为 url
     */
    public JSONObject tidUrls;

    /**
     * 通过 JSON 解析配置
     */
    public static RemoteConfig fromJson(JSONObject json) {
        // A null input skips parsing and returns null.
        if (json != null) {
            try {
                RemoteConfig strategy = new RemoteConfig();

                // getLong, getBoolean and getInt throw when a key is missing, so any required key
                // that is absent sends control to the catch and the method returns null.
                strategy.pullInterval = json.getLong("pd");
                strategy.threshold = json.getLong("th");
                strategy.runOnce = json.getBoolean("once");

                if (json.has("url")) {
                    strategy.url = json.getString("url");
                }

                if (json.has("tidUrls")) {
                    strategy.tidUrls = json.getJSONObject("tidUrls");
                }

                strategy.version = json.getLong("version");
                strategy.nextPullTime = json.getLong("npt");
                strategy.retryType = json.getInt("rt");
                strategy.ddEnabled = json.getBoolean("dd");
                // With a null fallback, ddVersion stays null when ddv is absent.
                strategy.ddVersion = json.optString("ddv", null);

                if (json.has("p")) {
                    strategy.setPaths(json.getJSONArray("p"));
                }

                if (json.has("delays")) {
                    // Expects "x,y", e.g. "5,9" gives the pair (5, 9); parts after the second are
                    // ignored, while a value with no comma or a non-number throws and the catch
                    // returns null.
                    String str = json.getString("delays");
                    String[] split = str.split(",");
                    int x = Integer.parseInt(split[0]);
                    int y = Integer.parseInt(split[1]);
                    strategy.delays = new Pair<>(x, y);
                }

                if (json.has("tz")) {
                    strategy.timeZone = json.getString("tz");
                }

                int geo = json.optInt("geo", 0x6);
                // Out-of-range values fall back to 6: geo 0 or 12 becomes 6, while geo 11 is kept.
                strategy.geoCode = geo > 0 && geo < 0xc ? geo : 0x6;
                return strategy;
            } catch (Exception e) {
                logging.LoggerHolder.Logger2.error(Log.getStackTraceString(e));
            }
        }
        return null;
    }

    /**
     * 设置路径列表
     */
    public final void setPaths(JSONArray jsonArray) throws JSONException {
        // A null or empty array leaves the current lists untouched instead of clearing them.
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }

        // Both lists are cleared and filled in the same loop so their indexes keep matching.
        paths.clear();
        pathBytes.clear();

        for (int i = 0; i < jsonArray.length(); i++) {
            paths.add(jsonArray.getString(i));
            pathBytes.add(jsonArray.getString(i).getBytes());
        }
    }

    /**
     * 转为 JSON 对象
     */
    public final JSONObject toJson() {
        try {
            JSONArray pathArray = new JSONArray();
            for (String path : paths) {
                pathArray.put(path);
            }
            // A null tidUrls, ddVersion or timeZone makes put drop that key, which fromJson then
            // treats as absent.
            return new JSONObject()
                    .put("pd", pullInterval)
                    .put("th", threshold)
                    .put("once", runOnce)
                    .put("url", url)
                    .put("tidUrls", tidUrls)
                    .put("version", version)
                    .put("npt", nextPullTime)
                    .put("rt", retryType)
                    .put("dd", ddEnabled)
                    .put("ddv", ddVersion)
                    .put("p", pathArray)
                    .put("tz", timeZone)
                    .put("geo", geoCode)
                    .put("delays", delays.first + "," + delays.second);
        } catch (Exception e) {
            logging.LoggerHolder.Logger2.error(Log.getStackTraceString(e));
            return null;
        }
    }
}
