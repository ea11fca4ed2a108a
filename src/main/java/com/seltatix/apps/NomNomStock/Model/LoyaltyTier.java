/*
 * Holds one loyalty membership tier: its id, display text, background image and points rules. It
 * is copied from a PunchhMembershipLevel or filled through setters. The @Parcel annotation lets
 * LoyaltyTier$$Parcelable read and write the private fields by name, so a field rename has to be
 * made there too. No equals or hashCode is declared, so two tiers with the same tierId are still
 * distinct objects.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhMembershipLevel;

import org.parceler.Parcel;

@Parcel
public class LoyaltyTier {

  //region Property
  private int tierId;
  private String name;
  private String description;
  private String backgroundImageUrl;
  /**
   * A double, unlike the other numeric fields. The parcel code reads and writes it with its own
   * double calls.
   */
  private double pointsMultiplier;
  /**
   * Copied unchanged from the source level. Nothing here checks that maximumPoints is at least
   * minimumPoints.
   */
  private int maximumPoints;
  private int minimumPoints;
  private int currencyEarned;
  private int pointsConversionThreshold;
  //endregion

  //region Initilization

  public LoyaltyTier() {
  }

  /**
   * Copies each getter value straight across without deriving or checking anything. Only a
   * no-argument constructor is otherwise available, and it leaves every field at zero or null.
   */
  public LoyaltyTier(PunchhMembershipLevel membershipLevel) {
    tierId = membershipLevel.getMembershipLevelId();
    name = membershipLevel.getName();
    description = membershipLevel.getDescription();
    backgroundImageUrl = membershipLevel.getBackgroundImageUrl();
    pointsMultiplier = membershipLevel.getPointsMultiplier();
    maximumPoints = membershipLevel.getMaximumPoints();
    minimumPoints = membershipLevel.getMinimumPoints();
    currencyEarned = membershipLevel.getCurrencyEarned();
    pointsConversionThreshold = membershipLevel.getPointsConversionThreshold();
  }
  //endregion

  //region Getter Setter

  public String getBackgroundImageUrl() {
    return backgroundImageUrl;
  }

  public int getCurrencyEarned() {
    return currencyEarned;
  }

  public String getDescription() {
    return description;
  }

  public int getMaximumPoints() {
    return maximumPoints;
  }

  public int getMinimumPoints() {
    return minimumPoints;
  }

  public String getName() {
    return name;
  }

  public int getPointsConversionThreshold() {
    return pointsConversionThreshold;
  }

  public double getPointsMultiplier() {
    return pointsMultiplier;
  }

  public int getTierId() {
    return tierId;
  }

  public void setBackgroundImageUrl(String backgroundImageUrl) {
    this.backgroundImageUrl = backgroundImageUrl;
  }

  public void setCurrencyEarned(int currencyEarned) {
    this.currencyEarned = currencyEarned;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setMaximumPoints(int maximumPoints) {
    this.maximumPoints = maximumPoints;
  }

  public void setMinimumPoints(int minimumPoints) {
    this.minimumPoints = minimumPoints;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPointsConversionThreshold(int pointsConversionThreshold) {
    this.pointsConversionThreshold = pointsConversionThreshold;
  }

  public void setPointsMultiplier(double pointsMultiplier) {
    this.pointsMultiplier = pointsMultiplier;
  }

  public void setTierId(int tierId) {
    this.tierId = tierId;
  }
  //endregion
}
