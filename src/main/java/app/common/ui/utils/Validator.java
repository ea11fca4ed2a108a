package app.common.ui.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks for the values typed into sign-in and profile forms.
 */
public final class Validator {

    private Validator() {
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** True when the text is between min and max characters long, both included. */
    public static boolean isValidLength(String text, int min, int max) {
        return text != null && text.length() >= min && text.length() <= max;
    }

    /** A name is not blank and holds no digits. */
    public static boolean isValidName(String name) {
        return name != null && !name.trim().isEmpty() && !name.matches(".*\\d.*");
    }

    /** True when the phone number holds exactly the given count of digits. */
    public static boolean isValidPhone(String phone, int digits) {
        return phone != null && phone.replaceAll("\\D", "").length() == digits;
    }
}
