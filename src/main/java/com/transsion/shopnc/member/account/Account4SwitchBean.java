/*
 * Holds one saved login for the account switcher: user name, shop, password, an abbreviation from
 * AbbreviationUtils with its first character, and a save time. Instances sort through compareTo:
 * entries with no abbreviation come first, abbreviations starting with "#" go last, and the rest
 * are ordered by initial, with ties broken by compareStr over user name plus shop. Equality and
 * hashing use the user name alone. Objects built with the no-arg constructor must call
 * ifSomeThingIsNull before sorting, because compareTo reads the initial.
 */
package com.transsion.shopnc.member.account;

import androidx.annotation.Keep;

@Keep
public class Account4SwitchBean implements Comparable<Account4SwitchBean> {
    private String userName;
    private String shop;
    private String password;
    private String abbreviation;
    private String initial;
    private long saveTime;

    /**
     * Compares the two user-name-plus-shop strings character by character from index i, calling
     * itself again on each tie, so the recursion depth equals the length of the shared run. Once i
     * passes the end of either string, it returns the difference at i-1, which is part of that
     * shared run. For example, "ab" and "abc" both reach i=2 and return 'b'-'b' = 0, so a prefix
     * compares as equal.
     */
    public int compareStr(int i, Account4SwitchBean o) {
        String ordString = this.userName + this.shop;//原来的字符串
        String argString = o.getUserName() + o.getShop();//需要比较的字符串

        if(i > ordString.length() - 1 || i > argString.length() - 1){
            return ordString.charAt(i - 1) - argString.charAt(i - 1);
        }
        int result = ordString.charAt(i) - argString.charAt(i);

        if(result == 0){
            return this.compareStr(i + 1, o);//回调自己
        }
        return result;
    }

    /**
     * 判断账户是否超过一年没有登录
     * @return true 表示已经超过一年没有登录
     *         false 表示没有超过一年
     */
    public boolean isExpired() {
        // Zero means no save time was recorded, and such an entry is never treated as expired.
        if (saveTime == 0) {
            return false;
        }
        long expired = System.currentTimeMillis() - saveTime;
        // 365 天的毫秒数
        return expired > 31536000000L;
    }

    @Override
    public int compareTo(Account4SwitchBean o) {

        if (o == null) {
            return 1;
        }

        // A null abbreviation sorts before a non-null one, and two nulls compare as equal.
        if (o.abbreviation == null) {
            return abbreviation == null ? 0 : 1;
        }else if (abbreviation == null) {
            return -1;
        }

        // The XOR is true only when exactly one abbreviation starts with "#", and that one sorts
        // after the other.
        if (abbreviation.startsWith("#") ^ o.abbreviation.startsWith("#")) {
            return abbreviation.startsWith("#") ? 1 : -1;
        }
        int i = getInitial().compareTo(o.getInitial());
        if (i == 0) {
            // Starts at index 1 of user name plus shop; index 0 never takes part in the tie-break.
            i = compareStr(1,o);
        }
        return i;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o instanceof Account4SwitchBean) {
            // Only the user name decides equality, which keeps equals consistent with hashCode.
            return ((Account4SwitchBean) o).getUserName().equals(this.userName);
        }

        return false;
    }

    @Override
    public int hashCode() {
        if (userName == null) {
            // Writes "" back into the field, so a null user name stays replaced from then on and
            // hashes the same as "".
            userName = "";
        }
        return userName.hashCode();
    }

    public Account4SwitchBean(String userName,
                              String shop,
                              String password) {
        this.userName = userName;
        this.shop = shop;
        this.password = password;
        abbreviation = AbbreviationUtils.getAbbreviation(userName);
        // The initial is the first character of the abbreviation, and compareTo uses it as the
        // primary sort key.
        initial = abbreviation.substring(0,1);
    }

    public Account4SwitchBean() {
    }

    // 缺失时根据账户名重新生成拼音缩写和首字母
    public void ifSomeThingIsNull() {
        // Regenerates both fields together even if only one of them is missing.
        if (abbreviation == null || initial == null) {
            abbreviation = AbbreviationUtils.getAbbreviation(userName);
            initial = abbreviation.substring(0,1);
        }

    }
    // 是否包含某个字符串
    public boolean contains(String target) {
        if (userName == null) {
            // Like the shop fix below, this replaces null with "" in the object itself rather than
            // in a local copy.
            userName = "";
        }
        if (shop == null) {
            shop = "";
        }
        return userName.toLowerCase().contains(target.toLowerCase()) //搜索关键字不区分大小写
                || shop.toLowerCase().contains(target.toLowerCase());
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    @Override
    public String toString() {
        return "Account4SwitchBean{" +
                "userName='" + userName + '\'' +
                ", shop='" + shop + '\'' +
                ", password='" + password + '\'' +
                ", abbreviation='" + abbreviation + '\'' +
                ", initial='" + initial + '\'' +
                '}';
    }
}
