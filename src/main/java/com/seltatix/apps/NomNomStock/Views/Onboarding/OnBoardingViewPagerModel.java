/*
 * Holds the data for one onboarding page: its position, heading and description texts, foreground
 * and background drawable ids, and button text. The @Parcel annotation lets Parceler wrap it for
 * fragment arguments. When it is rebuilt from a parcel, the no-argument constructor creates it and
 * the fields are then set directly by name, so renaming a field requires matching changes to those
 * field names.
 */
package com.seltatix.apps.NomNomStock.Views.Onboarding;

import org.parceler.Parcel;

@Parcel
public class OnBoardingViewPagerModel {
    /**
     * Drawable resource id; 0 means none, and the fragment then hides the background view.
     */
    private int backgroundImageId;

    private String buttonText;
    private String descriptionText;
    private String headingText;
    private int imageId;
    /**
     * Mirrors a PAGE value. The fragment does not read it and takes its position from its own
     * index argument instead.
     */
    private int index;

    public OnBoardingViewPagerModel() {
    }

    public int getBackgroundImageId(){
        return this.backgroundImageId;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public String getDescriptionText() {
        return this.descriptionText;
    }

    public String getHeadingText() {
        return this.headingText;
    }

    public int getImageId() {
        return this.imageId;
    }

    public int getIndex() {
        return this.index;
    }

    public void setBackgroundImageId(int image_id) {
        this.backgroundImageId = image_id;
    }

    public void setButtonText(String string) {
        this.buttonText = string;
    }

    public void setDescriptionText(String string) {
        this.descriptionText = string;
    }

    public void setHeadingText(String string) {
        this.headingText = string;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public OnBoardingViewPagerModel(int index, String headingText, String descriptionText, int imageId, int background_image_id, String buttonText) {
        this.index = index;
        this.headingText = headingText;
        this.descriptionText = descriptionText;
        this.imageId = imageId;
        this.buttonText = buttonText;
        this.backgroundImageId = background_image_id;
    }
}
