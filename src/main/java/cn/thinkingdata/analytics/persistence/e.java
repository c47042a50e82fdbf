/*
 * Keeps string values in the app's private "thinkingdata_config" preferences file.
 */
package cn.thinkingdata.analytics.persistence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置按槽位编号存放在应用的一个 SharedPreferences 文件里。
 */
public final class e {

    private final SharedPreferences a;

    public e(Context context) {
        a = context.getSharedPreferences("thinkingdata_config", Context.MODE_PRIVATE);
    }

    /**
     * The slot number becomes the key in decimal, so slot 5 reads key "5"; def comes back when
     * that key was never saved.
     */
    public final String get(int slot, String def) {
        return a.getString(String.valueOf(slot), def);
    }

    public final void save(int slot, String value) {
        a.edit().putString(String.valueOf(slot), value).apply();
    }
}
