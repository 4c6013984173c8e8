/*
 * Builds the abbreviation from the whitespace-separated words of the name; a null or blank name
 * gives an empty string.
 */
package com.transsion.shopnc.member.account;

import java.util.Locale;

/**
 * Abbreviation of an account name for the saved-accounts list: the first character of each
 * word, upper-cased. Its first character is the letter the A–Z index groups the account under.
 */
public class AbbreviationUtils {

    public static String getAbbreviation(String name) {
        StringBuilder abbreviation = new StringBuilder();
        if (name == null) {
            return abbreviation.toString();
        }
        // "  john  ray smith " gives JRS. Locale.ROOT keeps the upper-casing the same whatever the
        // device language is.
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                abbreviation.append(word.charAt(0));
            }
        }
        return abbreviation.toString().toUpperCase(Locale.ROOT);
    }
}
