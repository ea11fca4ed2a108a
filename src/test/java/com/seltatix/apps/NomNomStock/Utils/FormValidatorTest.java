/*
 * Checks the email, cell phone, password, date and birthday rules, each with inputs that pass and
 * inputs that fail.
 */
package com.seltatix.apps.NomNomStock.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-up and account forms' checks, on the platform's patterns. */
@RunWith(RobolectricTestRunner.class)
public class FormValidatorTest {

    @Test
    public void emailAndPhone() {
        assertTrue(FormValidator.isValidEmail("guest@example.com"));
        assertFalse(FormValidator.isValidEmail("guest@"));
        // A null email is refused rather than throwing.
        assertFalse(FormValidator.isValidEmail(null));
        assertTrue(FormValidator.isValidCellPhone("(555) 123-4567", 10));
        // A ten-digit number made of one repeated digit is refused while a formatted ten-digit one
        // passes, so length alone doesn't decide. Nine digits also fail.
        assertFalse(FormValidator.isValidCellPhone("5555555555", 10));
        assertFalse(FormValidator.isValidCellPhone("555123456", 10));
    }

    @Test
    public void passwordNeedsEveryRule() {
        assertTrue(FormValidator.isValidPassword("Secret1!", 8, 16));
        // Each refused password breaks one rule: no capital, no digit, no symbol, or 4 characters
        // against a minimum of 8.
        assertFalse(FormValidator.isValidPassword("secret1!", 8, 16));
        assertFalse(FormValidator.isValidPassword("Secret!!", 8, 16));
        assertFalse(FormValidator.isValidPassword("Secret12", 8, 16));
        assertFalse(FormValidator.isValidPassword("Se1!", 8, 16));
    }

    @Test
    public void datesFollowTheCalendar() {
        // 2000 is a leap year because it divides by 400; 1900 divides by 100 but not 400, so
        // February 29 fails.
        assertTrue(FormValidator.isValidDate("02/29/2000"));
        assertFalse(FormValidator.isValidDate("02/29/1900"));
        assertFalse(FormValidator.isValidDate("04/31/2020"));
        // A birthday in 2100 is refused, while one in 1990 passes with the same last argument.
        assertFalse(FormValidator.isValidBirthday(2100, 1, 1, 13));
        assertTrue(FormValidator.isValidBirthday(1990, 6, 15, 13));
    }
}
