package com.velvalia.hcicloud_translater.mt;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton object holding the MT capability constants
 */
public final class MTConstants {
    /**
     * Arabic to Chinese
     */
    @NotNull
    public static final String AR2CN = "ar2cn_common";
    /**
     * Arabic to English
     */
    @NotNull
    public static final String AR2EN = "ar2en_common";
    /**
     * Chinese to Arabic
     */
    @NotNull
    public static final String CN2AR = "cn2ar_common";
    /**
     * Chinese to German
     */
    @NotNull
    public static final String CN2DE = "cn2de_common";
    /**
     * Chinese to English
     */
    @NotNull
    public static final String CN2EN = "cn2en_common";
    /**
     * Chinese to Spanish
     */
    @NotNull
    public static final String CN2ES = "cn2es_common";
    /**
     * Chinese to French
     */
    @NotNull
    public static final String CN2FR = "cn2fr_common";
    /**
     * Chinese to Italian
     */
    @NotNull
    public static final String CN2IT = "cn2it_common";
    /**
     * Chinese to Japanese
     */
    @NotNull
    public static final String CN2JA = "cn2ja_common";
    /**
     * Chinese to Korean
     */
    @NotNull
    public static final String CN2KO = "cn2ko_common";
    /**
     * Chinese to Russian
     */
    @NotNull
    public static final String CN2RU = "cn2ru_common";
    /**
     * Chinese to Uyghur
     */
    @NotNull
    public static final String CN2UG = "cn2ug_common";
    /**
     * Chinese to Vietnamese
     */
    @NotNull
    public static final String CN2VI = "cn2vi_common";
    /**
     * German to Chinese
     */
    @NotNull
    public static final String DE2CN = "de2cn_common";
    /**
     * English to Arabic
     */
    @NotNull
    public static final String EN2AR = "en2ar_common";
    /**
     * English to Chinese
     */
    @NotNull
    public static final String EN2CN = "en2cn_common";
    /**
     * Spanish to Chinese
     */
    @NotNull
    public static final String ES2CN = "es2cn_common";
    /**
     * French to Chinese
     */
    @NotNull
    public static final String FR2CN = "fr2cn_common";
    /**
     * Italian to Chinese
     */
    @NotNull
    public static final String IT2CN = "it2cn_common";
    /**
     * Japanese to Chinese
     */
    @NotNull
    public static final String JA2CN = "ja2cn_common";
    /**
     * Korean to Chinese
     */
    @NotNull
    public static final String KO2CN = "ko2cn_common";
    /**
     * Russian to Chinese
     */
    @NotNull
    public static final String RU2CN = "ru2cn_common";
    /**
     * Uyghur to Chinese
     */
    @NotNull
    public static final String UG2CN = "ug2cn_common";
    /**
     * Vietnamese to Chinese
     */
    @NotNull
    public static final String VI2CN = "vi2cn_common";

    /**
     * Shared instance; the private constructor keeps it the only one, though all members are
     * static constants and need no instance.
     */
    public static final MTConstants INSTANCE = new MTConstants();

    private MTConstants() {
    }
}
