package com.seltatix.apps.NomNomStock.Model;

import org.parceler.Parcel;

/**
 * One FAQ question with its answer. Gson fills the fields by name; FaqsQuestionAnswer$$Parcelable
 * passes it to the help screen.
 */
@Parcel
public class FaqsQuestionAnswer {
    private String question;
    private String answer;

    /**
     * No-argument constructor used by Gson and by FaqsQuestionAnswer$$Parcelable.read.
     */
    public FaqsQuestionAnswer() {

    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
