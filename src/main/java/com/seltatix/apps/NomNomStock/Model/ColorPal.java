/*
 * Selectable colour entry with a name and a checked flag, whose equality and hashing depend only
 * on the colour int.
 */
package com.seltatix.apps.NomNomStock.Model;

public class ColorPal {



    private int  color;
    private boolean check;
    private final String colorName;

    public ColorPal(int color,boolean check,String colorName){
        this.color = color;
        this.check = check;
        this.colorName = colorName;
    }

    public void setColorname() {
    }


    /**
     * Two entries with the same colour are equal even if their names or check states differ.
     * Because hashCode is the colour, setColor must not be called while the entry sits in a
     * hash-based collection, or lookups will miss it.
     */
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof ColorPal))
            return false;
        ColorPal  otherObj = (ColorPal)obj;
        return otherObj.color == this.color;
    }

    @Override
    public int hashCode() {
        return color;
    }



    public int getColor() {
        return color;
    }

    public String getColorName() {
        return colorName;
    }


    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
