/*
 * Stores a survey question as a Realm row of plain columns and converts it in both directions. The
 * SurveyQuestion constructor flattens the answer option array into one pipe-joined string and the
 * data type enum into its value string. surveyQuestion() then rebuilds a new SurveyQuestion by
 * splitting and parsing those strings. The two methods mirror each other field by field, so a
 * column added here needs a line in both.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import android.text.TextUtils;

import com.seltatix.apps.NomNomStock.Model.SurveyQuestion;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import io.realm.RealmObject;

public class RealmSurveyQuestion extends RealmObject {
    String question;
    boolean mandatory;
    private String dataType;
    private String hint;
    private int size;
    private String answerOptions;
    private String upf;
    private boolean updatable;

    /**
     * Realm creates rows through this public no-argument constructor, so it must stay even though
     * it sets nothing; a row made this way has a null answerOptions until one is set.
     */
    public RealmSurveyQuestion() {
    }

    public RealmSurveyQuestion(SurveyQuestion surveyQuestion) {
        // Joins with a literal pipe, so two options such as Yes and No become the single column
        // value Yes|No.
        setAnswerOptions(TextUtils.join("|", surveyQuestion.getAnswerOptions()));
        setDataType(surveyQuestion.getDataType().value);
        setHint(surveyQuestion.getHint());
        setMandatory(surveyQuestion.isMandatory());
        setQuestion(surveyQuestion.getQuestion());
        setSize(surveyQuestion.getSize());
        setUpf(surveyQuestion.getUpf());
        setUpdatable(surveyQuestion.isUpdatable());
    }

    public String getAnswerOptions() {
        return answerOptions;
    }

    public void setAnswerOptions(String answerOptions) {
        this.answerOptions = answerOptions;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getUpf() {
        return upf;
    }

    public void setUpf(String upf) {
        this.upf = upf;
    }

    public boolean isUpdatable() {
        return updatable;
    }

    public void setUpdatable(boolean updatable) {
        this.updatable = updatable;
    }

    public SurveyQuestion surveyQuestion() {
        SurveyQuestion surveyQuestion = new SurveyQuestion();
        // String.split treats PipeSeparator as a regular expression and needs a non-null
        // answerOptions. A stored empty string comes back as one empty option rather than none,
        // and Yes|No only returns as two options when PipeSeparator splits on the pipe the
        // constructor joined with.
        surveyQuestion.setAnswerOptions(this.getAnswerOptions().split(NomNomCoreUtils.PipeSeparator));
        surveyQuestion.setDataType(SurveyQuestion.SurveyQuestionFieldType.fromString(this.getDataType()));
        surveyQuestion.setHint(this.getHint());
        surveyQuestion.setMandatory(this.isMandatory());
        surveyQuestion.setQuestion(this.getQuestion());
        surveyQuestion.setSize(this.getSize());
        surveyQuestion.setUpf(this.getUpf());
        surveyQuestion.setUpdatable(this.isUpdatable());
        return surveyQuestion;
    }
}
