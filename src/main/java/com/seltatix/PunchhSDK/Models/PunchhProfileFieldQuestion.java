/*
 * Describes one profile field question: its upf key, question text, size, whether it is editable
 * or required, data type, hint and answer options.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;

public class PunchhProfileFieldQuestion {
    @SerializedName("upf")
    public String upf;

    @SerializedName("question")
    public String question;

    @SerializedName("size")
    public int size;

    @SerializedName("updatable")
    public boolean updatable;

    @SerializedName("mandatory")
    public boolean mandatory;

    @SerializedName("data_type")
    public String dataType;

    @SerializedName("hint")
    public String hint;

    /**
     * All answer options arrive as one string rather than a list.
     */
    @SerializedName("answer_options")
    public String answerOptions;
}
