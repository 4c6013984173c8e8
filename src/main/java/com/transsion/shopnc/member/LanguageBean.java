/*
 * Holds the list the picker's adapter shows. LanguageItemClickListener reads these rows and flips
 * their select flags in place.
 */
package com.transsion.shopnc.member;

import java.util.List;

/**
 * The language picker's rows: each Language is a title from R.array.languageTitles and whether
 * it is the chosen one.
 */
public class LanguageBean {
    public List<Language> languageList;

    public List<Language> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(List<Language> languageList) {
        this.languageList = languageList;
    }

    public static class Language {
        public String name;
        /**
         * After a tap exactly one row is true, because the same loop clears all the others.
         */
        public boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
