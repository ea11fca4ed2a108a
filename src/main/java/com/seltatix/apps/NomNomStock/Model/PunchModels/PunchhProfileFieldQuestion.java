/*
 * Gson target for one profile question, mapping each JSON key to a public field; absent booleans
 * read false and an absent size reads 0.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import com.google.gson.annotations.SerializedName;

public class PunchhProfileFieldQuestion {

    @SerializedName("question")
    public String question;

    @SerializedName("answer_options")
    public String answerOptions;

    @SerializedName("updatable")
    public boolean updatable;

    @SerializedName("mandatory")
    public boolean mandatory;

    @SerializedName("data_type")
    public String dataType;

    @SerializedName("hint")
    public String hint;

    @SerializedName("upf")
    public String upf;

    @SerializedName("size")
    public int size;
}
