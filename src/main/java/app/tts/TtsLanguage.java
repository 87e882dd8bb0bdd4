/*
 * Plain set of language constants with no fields or methods.
 */
package app.tts;

public enum TtsLanguage {
    CHINESE,
    ENGLISH,
    WEI,
    VIETNAM,
    RUSSIAN,
    FRENCH,
    JAPANESE,
    KOREAN,
    GERMAN,
    SPANISH,
    ARABIC,
    ITALIAN,

}
