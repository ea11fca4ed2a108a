/*
 * Holds one payment card plus billing name and address, amount and tip, with plain getters and
 * setters. The brand text is worked out from the card number with three anchored regular
 * expressions. A card built from a billing account copies only the account id, suffix, type and
 * description, and isSavedCard treats a non-zero account id as a card already stored on an
 * account. The @Parcel annotation pairs it with CreditCard$$Parcelable, which reads and writes
 * these private fields by their string names.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingAccount;

import java.util.regex.Pattern;

import org.parceler.Parcel;

@Parcel
public class CreditCard {

    /**
     * String fields start as "" and numbers as 0, so a new card's getters return non-null values
     * unless a setter is given null.
     */
    private String token = "";
    private long billingschemeid = 0;
    private String cardNumber    = "";
    private String cardSuffix    = "";
    private String cardType      = "";
    private int expiryyear       = 0;
    private int expirymonth      = 0;
    private String cvv           = "";
    private String zip           = "";
    private long   accountId     = 0;
    private String description   = "";
    private boolean saveOnFile   = false;
    private double amount        = 0;
    private double tip           = 0;
    private String firstName = "";
    private String lastName = "";
    private String address1 = "";
    private String address2 = "";
    private String city = "";
    private String state = "";
    private String country = "";
    /**
     * Sentinel account id meaning the card is not linked to a stored account; isSavedCard compares
     * against it.
     */
    private static final long CreditCardNoAccount = 0;
    private boolean isSelected   = false;


    /**
     * Matches the whole string against the Visa, Mastercard and Amex patterns in turn. The leading
     * digits 4, 5 and 3 never overlap, so the order of the checks never changes the result. A null
     * number makes matcher throw NullPointerException.
     */
    public static String getCardType(String number)
    {
        // For example, "4111111111111111" is 4, then 12 digits, then the optional 3 digits, which
        // makes 16 digits and a match, so "Visa" is returned.
        if (mPatternVisa.matcher(number).find()) {

            return "Visa";
        }
        else if (mPatternMasterCard.matcher(number).find()) {

            return    "Mastercard";
        }
        else if (mPatternAmex.matcher(number).find()) {

            return "Amex";
        }
        // Spaces, dashes, other leading digits or lengths outside the patterns all fall through to
        // an empty brand.
        return "";
    }


    /**
     * A 4 followed by 2 to 12 digits, with 3 more digits allowed on top, so total lengths from 3
     * to 16 digits match.
     */
    private static final Pattern mPatternVisa       = Pattern.compile("^4[0-9]{2,12}(?:[0-9]{3})?$");

    /**
     * A 5, then a digit from 1 to 5, then 1 to 14 digits, for 3 to 16 digits in all; for example,
     * "5105105105105100" matches.
     */
    private static final Pattern mPatternMasterCard = Pattern.compile("^5[1-5][0-9]{1,14}$");

    /**
     * A 3, then a 4 or a 7, then 1 to 13 digits, for 3 to 15 digits in all; for example,
     * "378282246310005" matches.
     */
    private static final Pattern mPatternAmex       = Pattern.compile("^3[47][0-9]{1,13}$");
    public CreditCard(){}

    public long    getAccountId()
    {
        return accountId;
    }

    public String  getAddress1()
    {
        return address1;
    }

    public String  getAddress2()
    {
        return address2;
    }

    public double  getAmount()
    {
        return amount;
    }

    public long    getBillingschemeid()
    {
        return billingschemeid;
    }

    public String  getCardSuffix()
    {
        return    cardSuffix;
    }

    public String getCardnumber()
    {
        return    cardNumber;
    }

    public String  getCity()
    {
        return    city;
    }

    public String  getCountry()
    {
        return    country;
    }

    public String  getCvv()
    {
        return    cvv;
    }

    public String  getDescription()
    {
        return    description;
    }

    public int     getExpirymonth()
    {
        return    expirymonth;
    }

    public int     getExpiryyear()
    {
        return expiryyear;
    }

    public String  getFirstName()
    {
        return    firstName;
    }

    public String  getLastName()
    {
        return    lastName;
    }


    public String getCardType()
    {
        return cardType;
    }

    public boolean getSaveOnFile()
    {
        return saveOnFile;
    }

    public String  getState()
    {
        return    state;
    }

    public double  getTip()
    {
        return    tip;
    }

    public String  getToken()
    {
        return    token;
    }

    public String  getZip()
    {
        return    zip;
    }

    /**
     * True for any account id other than 0, so a card built from a billing account with a real id
     * counts as saved, while one built with new CreditCard() does not.
     */
    public boolean isSavedCard()
    {
        return    (accountId != CreditCardNoAccount);
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void    setAccountId(int value)    {
        accountId = value;
    }

    public void    setAddress1(String value)
    {
        address1 =   value;
    }

    public void    setAddress2(String value)
    {
        address2 =   value;
    }

    public void    setAmount(double value)
    {
        amount = value;
    }

    public void    setBillingschemeid(long value)
    {
        billingschemeid =   value;
    }

    public void    setCardSuffix(String value)
    {
        cardSuffix =   value;
    }

    public void    setCardType(String value)
    {
        cardType =   value;
    }

    public void    setCardnumber(String value)
    {
        cardNumber =   value;
    }

    public void    setCity(String value)
    {
        city =   value;
    }

    public void    setCountry(String value)
    {
        country =   value;
    }

    public void    setCvv(String value)
    {
        cvv =   value;
    }

    /**
     * Builds the description with String.format. For example, setDescription("%s ending %s",
     * "Visa", "1111") stores "Visa ending 1111"; a bad format string throws from String.format.
     */
    public void    setDescription(String format, String... args)
    {
        setDescription(String.format(format, args));
    }

    public void    setExpirymonth(int value)
    {
        expirymonth    =    value;
    }

    public void    setExpiryyear(int value)
    {
        expiryyear =   value;
    }

    public void    setFirstName(String value)
    {
        firstName =   value;
    }

    public void    setLastName(String value)
    {
        lastName =   value;
    }

    public void    setSaveOnFile(boolean value)
    {
        saveOnFile =   value;
    }

    public void    setSelected(boolean selected)
    {
        this.isSelected = selected;
    }

    public void    setState(String value)
    {
        state =   value;
    }

    public void    setTip(double value)
    {
        tip =  value;
    }

    public void    setToken(String value)
    {
        token    =     value;
    }

    public void    setZip(String value)
    {
        zip =  value;
    }

    /**
     * Overwrites cardType from the current number, so a number that matches no pattern replaces
     * any earlier type with "".
     */
    public void updateCardType()
    {
        setCardType(getCardType(getCardnumber()));
    }
    public void    setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Copies the four account fields only; name, address, expiry, amount and the other fields keep
     * their defaults of empty strings, 0 and false.
     */
    public CreditCard(OloBillingAccount account){
        this.accountId = account.accountId;
        this.cardSuffix = account.cardSuffix;
        this.cardType = account.cardType;
        this.description = account.description;
    }

    /**
     * Same four-field copy as the OloBillingAccount constructor, taken from a BillingAccount.
     */
    public CreditCard(BillingAccount account){
        this.accountId = account.accountId;
        this.cardSuffix = account.cardSuffix;
        this.cardType = account.cardType;
        this.description = account.description;
    }

}
