/*
 * Checks FormValidator with fixed inputs: ZIP codes, names, phone numbers, password length, and
 * birth dates against a maximum age. The age cases are built from the current calendar year, so
 * they hold in any year the suite runs.
 */
package com.seltatix.NomNomUISDK.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The checks the sign-up, profile and delivery-address forms run through the widget kit's validator. */
@RunWith(RobolectricTestRunner.class)
public class FormValidatorTest {

    @Test
    public void zipNameAndPhone() {
        assertTrue(FormValidator.isValidZip("30301"));
        // Only the five-digit form passes; the ZIP+4 form with a dash is expected to fail.
        assertFalse(FormValidator.isValidZip("30301-1234"));
        assertTrue(FormValidator.isValidName("Ann"));
        assertFalse(FormValidator.isValidName(" - "));
        assertFalse(FormValidator.isValidCellPhone("(111) 111-1111", 10));
    }

    @Test
    public void passwordLengthIgnoresSpaces() {
        // "Ab1! cd" is 7 characters with its space but 6 without it, below the minimum of 7, so it
        // fails.
        assertFalse(FormValidator.isValidPassword("Ab1! cd", 7, 16));
        // Eight characters with no spaces, inside the 7 to 16 range.
        assertTrue(FormValidator.isValidPassword("Ab1!cdef", 7, 16));
    }

    @Test
    public void ageLimits() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // A birth year after the current one is rejected.
        assertFalse(FormValidator.isSmallerThanMaxAllowedAge(year + 1, 1, 1, 120));
        // 130 years old is over the limit of 120, while 30 at the next line is under it.
        assertFalse(FormValidator.isSmallerThanMaxAllowedAge(year - 130, 1, 1, 120));
        assertTrue(FormValidator.isSmallerThanMaxAllowedAge(year - 30, 1, 1, 120));
    }
}
