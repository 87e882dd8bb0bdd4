package app.common.util;

/** Mainland China mobile number check (11 digits starting 13-19). */
public final class PhoneUtil {
    public static boolean isPhoneNumber(String phone) {
        // The number must be exactly 11 digits with no spaces, a plus sign or a country code.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }
}
