/*
 * Holds one payment card's details plus billing address, amount and tip, entered directly or
 * copied from a saved OloBillingAccount. Every string field starts empty and every number at zero,
 * so getters return non-null values until something stores null. A card counts as saved when its
 * accountId differs from the static no-account marker, 0. getCardType classifies a number by its
 * leading digits and length using three anchored patterns, and updateCardType stores that result
 * in cardType.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingAccount;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.parceler.Parcel;

@Parcel
public class CreditCard {

    /**
     * Matches a 4 followed by 2 to 12 digits plus an optional group of 3, which is any all-digit
     * string of 3 to 16 characters starting with 4. For example, "4111" matches with three
     * trailing digits.
     */
    private static Pattern mPatternVisa = Pattern.compile("^4[0-9]{2,12}(?:[0-9]{3})?$");
    /**
     * Needs a 5, then a digit from 1 to 5, then 1 to 14 more digits, so 3 to 16 digits in all;
     * "51" is too short and "5105" matches.
     */
    private static Pattern mPatternMasterCard = Pattern.compile("^5[1-5][0-9]{1,14}$");
    /**
     * Needs a 3, then a 4 or 7, then 1 to 13 more digits, so 3 to 15 digits in all.
     */
    private static Pattern mPatternAmex = Pattern.compile("^3[47][0-9]{1,13}$");

    private String token = "";
    private long billingschemeid = 0;
    private String cardNumber = "";
    private String cardSuffix = "";
    private String cardType = "";
    private int expiryyear = 0;
    private int expirymonth = 0;
    private String cvv = "";
    private String zip = "";
    /**
     * Starts at the no-account marker, so a fresh card reports isSavedCard as false.
     */
    private long accountId = CreditCardNoAccount;
    private String description = "";
    private boolean saveOnFile = false;
    private double amount = 0;
    private double tip = 0;
    private String firstName = "";
    private String lastName = "";
    private String address1 = "";
    private String address2 = "";
    private String city = "";
    private String state = "";
    private String country = "";
    private boolean isSelected = false;
    /**
     * Compared by value in isSavedCard, so any accountId of 0, including one copied from an
     * account, counts as not saved.
     */
    private static long CreditCardNoAccount = 0;

    public CreditCard() {
    }

    public CreditCard(OloBillingAccount oloBillingAccount) {
        this.accountId = oloBillingAccount.accountId;
        this.cardSuffix = oloBillingAccount.cardSuffix;
        this.cardType = oloBillingAccount.cardType;
        this.description = oloBillingAccount.description;
    }

    public String getCardnumber() {
        return cardNumber;
    }

    public void setCardnumber(String cardnumber) {
        this.cardNumber = cardnumber;
    }

    public int getExpirymonth() {
        return expirymonth;
    }

    public void setExpirymonth(int expirymonth) {
        this.expirymonth = expirymonth;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public long getAccountId() {
        return accountId;
    }

    /**
     * The int argument widens to the long field, so this setter accepts only ids within int range,
     * while the field and the Olo constructor hold any long.
     */
    public void setAccountId(int savedCardAccountID) {
        this.accountId = savedCardAccountID;
    }

    public boolean isSavedCard() {
        return (accountId != CreditCardNoAccount);
    }

    /**
     * Formats the template with items as its arguments; for example, ("%s ending %s", "Card",
     * "1234") stores "Card ending 1234". Passing fewer arguments than placeholders makes
     * String.format throw.
     */
    public void setDescription(String first, String... items) {
        setDescription(String.format(first, (Object[]) items));
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getSaveOnFile() {
        return saveOnFile;
    }

    public void setSaveOnFile(boolean saveOnFile) {
        this.saveOnFile = saveOnFile;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCardSuffix() {
        return cardSuffix;
    }

    public void setCardSuffix(String cardSuffix) {
        this.cardSuffix = cardSuffix;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getExpiryyear() {
        return expiryyear;
    }

    public void setExpiryyear(int expiryyear) {
        this.expiryyear = expiryyear;
    }

    public long getBillingschemeid() {
        return billingschemeid;
    }

    public void setBillingschemeid(long billingschemeid) {
        this.billingschemeid = billingschemeid;
    }

    /**
     * Overwrites cardType with the classification of the current number, so an unrecognized or
     * empty number sets it to "".
     */
    public void updateCardType() {
        setCardType(getCardType(getCardnumber()));
    }

    /**
     * Patterns are tried in a fixed order and the first match wins. Each pattern is anchored at
     * both ends, so find succeeds only when the whole string fits, and spaces or dashes make the
     * method return "". The three leading digits differ (4, 5, 3), so at most one pattern can
     * match.
     */
    static public String getCardType(String creditNum) {
        final Matcher visa = mPatternVisa.matcher(creditNum);
        if (visa.find())
            return "Visa";
        final Matcher master = mPatternMasterCard.matcher(creditNum);
        if (master.find())
            return "Mastercard";
        final Matcher amex = mPatternAmex.matcher(creditNum);
        if (amex.find())
            return "Amex";
        return "";
    }
}
